/*
 * JSON-mapped record of what to share. Each public string field is tied by @JSONDict to one key:
 * type, url, title, image or content.
 */
package com.norvelor.Common.BaseActivity;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class ShareContent extends JSONableObject {

    @JSONDict(key = "type")
    public String mType;

    @JSONDict(key = "url")
    public String mUrl;

    @JSONDict(key = "title")
    public String mTitle;

    @JSONDict(key = "image")
    public String mImageUrl;

    @JSONDict(key = "content")
    public String mContent;
}
