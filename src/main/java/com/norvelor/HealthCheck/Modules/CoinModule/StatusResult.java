/*
 * JSON-mapped reply for StatusRequest. Each JSONDict field maps to its named key: the status and
 * msg strings plus the hasTopic, hasReply and hasComment flags. They start as empty strings and
 * false, and the object keeps the request that created it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class StatusResult extends JSONableObject {
    final StatusRequest statusRequest;

    public StatusResult(StatusRequest statusRequest) {
        this.statusRequest = statusRequest;
    }

    @JSONDict(key = "status")
    public String status = "";
    @JSONDict(key = "msg")
    public String msg = "";
    @JSONDict(key = "hasTopic")
    public boolean hasTopic = false;
    @JSONDict(key = "hasReply")
    public boolean hasReply = false;
    @JSONDict(key = "hasComment")
    public boolean hasComment = false;
}
