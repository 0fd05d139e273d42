/*
 * Holds process-wide server settings in a lazily created singleton. The first getInstance call
 * reads the on_test resource flag to pick either the online or the test host pair. It also builds
 * the statistics query string from device, version and vendor data. ApiRequest reads the host and
 * that string for every URL and calls chooseNextHost after each failure. The static helpers turn
 * media paths into URLs or local file names.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.Utility.DeviceInfo;
import com.norvelor.HealthCheck.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

/**
 * 服务器配置类
 */
public class ServerConfig {

    private static ServerConfig mInstance = null;
    private boolean mOnTest = false; // 是否测试状态
    private String mHost = null; // 服务器地址
    private String mSslHost = null; // 服务器安全证书地址
    private String mStatInfo = null; // 统计信息
    /**
     * Advanced by chooseNextHost and kept in the range 0 to 19.
     */
    private static int hostId = 0; // SERVER地址ID
    /**
     * DEFAULT_VENDOR is a compile-time constant, so it is available here although it is declared
     * below. initStatInfo replaces this value with the first line of assets/vendor.txt when that
     * line is non-empty.
     */
    public static String Vendor = ServerConfig.DEFAULT_VENDOR; // 软件缺省供应商
    public static final String DEFAULT_VENDOR = "ziyou"; // 供应商名称
    public static final int DownloadTimeOut = 1000 * 9; // 下载超时时间

    // 媒体文件的路径前缀
    private static final String MediaPath = "/media/";
    // 统计信息
    private static final String STAT_INFO_STR = "app=%s&platform=android&systemVer=%s&version=%s&app_ver=%s&imei=%s&device_id=%s&mac=%s&secureId=%s&installId=%s&phoneType=%s_by_%s&vendor=";

    /** 切换到下一个可用的HOST服务器 */
    public static void chooseNextHost() {
        hostId++;
        // For example, from 19 the increment gives 20, which wraps to 0.
        if (hostId >= 20) { // 已超出最大可用HOST
            hostId = 0;
        }
    }

    public static ServerConfig getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ServerConfig(context);
        }
        return mInstance;
    }

    /**
     * 获取媒体文件的本地文件名
     */
    public static String getLocalMediaFileName(String url) {
        // URL-encoding turns slashes and colons into escapes, so the whole URL fits in one file
        // name; the leading dot makes it a hidden file.
        return "." + URLEncoder.encode(url);
    }

    /**
     * 获取媒体图片的缩略图URL
     */
    public static String getMediaImageThumbUrl(String url) {
        int idx = url.lastIndexOf("/");
        if (url.startsWith("http://")) {
            return String.format("%ss_%s", url.substring(0, idx + 1),
                    url.substring(idx + 1));
        } else {
            url = String.format("%s%ss_%s", MediaPath, url.substring(0, idx + 1),
                    url.substring(idx + 1));
            return url;
        }
    }

    /**
     * 获取媒体图片的URL
     */
    public static String getMediaImageUrl(String url) {
        if (!url.startsWith("http://")) {
            url = MediaPath + url;
        }
        return url;
    }

    private ServerConfig(Context context) {
        mOnTest = context.getResources().getBoolean(R.bool.on_test);
        // An on_test value of true selects the test hosts and false selects the online ones.
        switchHost(context, !mOnTest);
        initStatInfo(context);
    }

    public String getStatInfo() {
        return mStatInfo;
    }

    public void initStatInfo(Context context) {
        // 通过读取assets目录下的vendor.txt来获取厂商信息
        try {
            // Only the first line of vendor.txt is read; an empty first line leaves Vendor
            // unchanged.
            InputStream is = context.getAssets().open("vendor.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));
            String s = reader.readLine();
            if (!TextUtils.isEmpty(s)) {
                Vendor = s;
            }
            reader.close();
        } catch (IOException e) { // 读取失败时使用默认供应商
            Vendor = DEFAULT_VENDOR;
        }
        DeviceInfo info = DeviceInfo.getInstance(context);

        // The app id and Build.VERSION.RELEASE go in unencoded, while every other value is
        // URL-encoded.
        mStatInfo = String.format(
                STAT_INFO_STR,
                BloodApp.getInstance().appId(), // app
                Build.VERSION.RELEASE, // system version
                URLEncoder.encode(AppVersion.getShortApiVersion()), // version
                URLEncoder.encode(AppVersion.getShortAppVersion()), // app_ver
                URLEncoder.encode(info.getDeviceId()), // imei
                URLEncoder.encode(info.getDeviceId()), // device_id
                URLEncoder.encode(info.getMacAddress()), // mac address
                URLEncoder.encode(info.getSecureId()), // secure id
                URLEncoder.encode(info.getInstallTime()), // install time
                URLEncoder.encode(Build.MODEL),
                URLEncoder.encode(Build.MANUFACTURER));
        // The vendor is appended unencoded after "vendor=".
        mStatInfo += Vendor;

    }

    public final String onlineHost() {
        return mHost;
    }

    public final String sslHost() {
        return mSslHost;
    }

    /**
     * 切换服务器状态
     * 
     * @param useOnline
     *            是否使用正式站
     */
    public void switchHost(Context context, boolean useOnline) {
        if (useOnline) {
            mHost = context.getString(R.string.online_host);
            mSslHost = context.getString(R.string.online_ssl_host);
        } else {
            mHost = context.getString(R.string.test_host);
            mSslHost = context.getString(R.string.test_ssl_host);
        }
    }

}
