/*
 * Holds one tab's type string together with resource ids for its label, its image and its image in
 * the selected state.
 */
package com.norvelor.HealthCheck.model;

public class TabInfo {
    private String mType;

    private int    mStrResID;

    private int    mImgResID;

    private int    mSelImgResID;

    public TabInfo() {
    }

    /**
     * Leaves both image ids at 0, the default value for an int.
     */
    public TabInfo(String type, int strResId) {
        mType = type;
        mStrResID = strResId;
    }

    public TabInfo(String type, int strResId, int imgResId, int selImgResId) {
        mType = type;
        mStrResID = strResId;
        mImgResID = imgResId;
        mSelImgResID = selImgResId;
    }

    public int getImgResID() {
        return mImgResID;
    }

    public int getSelImgResID() {
        return mSelImgResID;
    }

    public int getStrResID() {
        return mStrResID;
    }

    public String getType() {
        return mType;
    }

}
