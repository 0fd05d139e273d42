/*
 * Holds a user-center response read from JSON: each annotated field takes the value under its key
 * and starts as an empty string, false or zero. The owning request is stored alongside the parsed
 * values.
 */
package com.norvelor.PersonCenter;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class UserCenterResult extends JSONableObject
{
    final UserCenterRequest request;

    @JSONDict(key = "status")
    public String status = "";

    @JSONDict(key = "msg")
    public String msg = "";
    
    @JSONDict(key = "hasNewMsg")
    public boolean hasNewMsg = false;
    
    @JSONDict(key = "hasNewReply")
    public boolean hasNewReply = false;

    @JSONDict(key = "hasNewSetting")
    public boolean hasNewSetting = false;
    
    @JSONDict(key = "coinNum")
    public int coinNum = 0;

    public UserCenterResult(UserCenterRequest request)
    {
        this.request = request;
    }
}
