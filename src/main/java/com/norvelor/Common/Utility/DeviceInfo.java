/*
 * Holds one process-wide instance bound to the application context, so no activity is kept alive
 * by it. Each value is read fresh from system services at every call. Every lookup falls back to a
 * fixed string rather than returning null: "none", "mobile", the secure id, or an empty string.
 */
package com.norvelor.Common.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Identifiers of this device and its network, as sent with each request's statistics. Every
 * value is a non-null string.
 */
public class DeviceInfo {
	/**
	 * Created on the first getInstance call. That method is synchronized, so concurrent first
	 * calls build one instance.
	 */
	private static DeviceInfo sInstance;

	private final Context mContext;

	private DeviceInfo(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized DeviceInfo getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DeviceInfo(context);
		}
		return sInstance;
	}

	/**
	 * "wifi", "mobile" (or the mobile network's subtype, e.g. "LTE"), or "none" without a
	 * connection.
	 */
	public String getConnectionType() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as no connection.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// Any connected network other than Wi-Fi reports its subtype name when it has one.
		return TextUtils.isEmpty(info.getSubtypeName()) ? "mobile" : info.getSubtypeName();
	}

	/**
	 * The phone's IMEI where the system still gives it out, else the secure id.
	 */
	public String getDeviceId() {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			id = tm == null ? null : tm.getDeviceId();
		} catch (SecurityException e) {
			// newer systems refuse the IMEI to apps
		}
		// An empty or refused IMEI falls back to the secure id, which may itself be empty.
		return TextUtils.isEmpty(id) ? getSecureId() : id;
	}

	public String getMacAddress() {
		WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wm == null ? null : wm.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		// An empty string stands for no Wi-Fi connection info.
		return mac == null ? "" : mac;
	}

	public String getSecureId() {
		String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * When the app was first installed, in milliseconds since 1970.
	 */
	public String getInstallTime() {
		try {
			return String.valueOf(mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).firstInstallTime);
		} catch (Exception e) {
			return "";
		}
	}
}
