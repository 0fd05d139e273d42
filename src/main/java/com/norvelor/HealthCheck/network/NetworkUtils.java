/*
 * Reads connectivity state from the Android ConnectivityManager. getNetType returns a NetType only
 * for a mobile connection with a non-empty default proxy host, filled in with that proxy, its port
 * and the wap flag; every other case returns null. getNetworkState reports whether any active
 * network exists.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

public class NetworkUtils {
    /**
     * 获取网络类型
     * 
     * @return 网络类型
     */
    public static NetType getNetType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return null;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return null;
            } else {
                String type = info.getTypeName();
                // Wi-Fi, any type other than MOBILE, and mobile without a proxy all end in null.
                if (type.equalsIgnoreCase("WIFI")) {
                    return null;
                } else if (type.equalsIgnoreCase("MOBILE")) {
                    String proxyhost = Proxy.getDefaultHost();
                    if (proxyhost != null && !proxyhost.equals("")) {
                        NetType netType = new NetType();
                        netType.setProxy(proxyhost);
                        netType.setPort(Proxy.getDefaultPort());
                        netType.setWap(true);
                        return netType;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取网络连接状态
     * 
     * @return true：正常；false:网络未连接
     */
    public static boolean getNetworkState(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only that an active network is present, not its type or whether it is connected.
        return connectivity.getActiveNetworkInfo() != null;
    }
}
