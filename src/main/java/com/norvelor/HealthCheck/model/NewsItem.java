/*
 * Model object whose name and type fields are bound to the JSON keys "name" and "news_types"
 * through JSONDict annotations on a JSONableObject subclass.
 */
package com.norvelor.HealthCheck.model;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class NewsItem extends JSONableObject {
    private static final String NEWS_NAME  = "name";
    private static final String NEWS_TYPES = "news_types";
    @JSONDict(key = NEWS_NAME)
    private String              mName;
    @JSONDict(key = NEWS_TYPES)
    private String              mType;

    public NewsItem() {
        super();
    }

    /**
     * Sets both fields directly, without going through JSON.
     */
    public NewsItem(String type, String name) {
        super();
        mType = type;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }
}
