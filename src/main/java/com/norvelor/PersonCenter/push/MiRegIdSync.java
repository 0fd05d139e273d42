/*
 * Sends the logged-in user's name, the stored push registration id and the device id to the server
 * as a SyncRegIdRequest through a RequestScheduler. It does nothing when the name or the id is
 * missing.
 */
package com.norvelor.PersonCenter.push;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.Utility.DeviceInfo;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.SyncRegIdRequest;
import com.norvelor.user.model.CCUser;

/**
 * Tells the server which push registration id belongs to the logged-in user.
 */
public class MiRegIdSync {
	/** Preference holding the push registration id, once the push service has given one. */
	public static final String PREF_REG_ID = "mi_reg_id";

	public static void trySyncMiRegID(Context context) {
		CCUser user = BloodApp.getInstance().getCCUser();
		String regId = PreferenceUtils.get(context, PREF_REG_ID, "");
		// Both a logged-in user and a saved id are needed. If the preference has never been set,
		// the default leaves the id empty and the sync is skipped.
		if (TextUtils.isEmpty(user.Username) || TextUtils.isEmpty(regId)) {
			return;
		}
		SyncRegIdRequest request = new SyncRegIdRequest(user.Username, regId,
				DeviceInfo.getInstance(context).getDeviceId(), null);
		new RequestScheduler(context).sendOperation(request);
	}
}
