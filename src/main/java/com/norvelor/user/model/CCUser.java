/*
 * Maps the server's user fields onto public fields through JSONDict keys for JSONableObject to
 * fill. String fields start empty rather than null, and numbers start at 0, so a fresh instance
 * reads as logged out. Photo helpers turn a relative photo path into a full URL.
 */
package com.norvelor.user.model;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ServerConfig;

/**
 * The app's user as the server returns it ("res" of a login or register answer). An empty
 * Username means nobody is logged in.
 */
public class CCUser extends JSONableObject {

    @JSONDict(key = "Username")
    public String Username = "";

    @JSONDict(key = "Password")
    public String Password = "";

    @JSONDict(key = "Coin")
    public int Coin;

    @JSONDict(key = "Sex")
    public String Sex = "";

    @JSONDict(key = "Age")
    public int Age;

    @JSONDict(key = "Nickname")
    public String Nickname = "";

    @JSONDict(key = "Photo")
    public String Photo = "";

    @JSONDict(key = "Type")
    public String Type = "";

    @JSONDict(key = "Fix")
    public String Fix = "";

    @JSONDict(key = "FixTime")
    public String FixTime = "";

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Saves the name and password that BloodApp's auto-login reads back (cc1, cc2).
     */
    public void savePref(Context context) {
        // The password is written exactly as this object holds it, so whatever setPassword last
        // stored is what auto-login reads.
        PreferenceUtils.set(context, "cc1", Username, "cc2", Password);
    }

    public String getUsablePhoto() {
        return getUsablePhoto(Photo);
    }

    /**
     * A photo path the server gave (e.g. from an upload) becomes a full URL on the online host;
     * a full URL is kept.
     */
    public static String getUsablePhoto(String photo) {
        // Null, empty and anything starting with "http" (which includes "https") are returned
        // unchanged. The check is case-sensitive.
        if (TextUtils.isEmpty(photo) || photo.startsWith("http")) {
            return photo;
        }
        // Otherwise the online host is prefixed to the media URL that ServerConfig builds from the
        // path.
        return ServerConfig.getInstance(BloodApp.getAppContext()).onlineHost()
                + ServerConfig.getMediaImageUrl(photo);
    }

    /**
     * The username is not used: every user gets the same default drawable.
     */
    public static int getDefaultUserPhoto(String username) {
        return R.drawable.icon_default_user_photo;
    }
}
