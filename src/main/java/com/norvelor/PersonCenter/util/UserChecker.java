/*
 * Returns true when the app's current user has a non-empty Username. Otherwise it opens the login
 * activity through NV.o and returns false, so callers should stop their action on false.
 */
package com.norvelor.PersonCenter.util;

import android.app.Activity;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

/**
 * Lets an action go on only for a logged-in user; otherwise the login screen opens.
 */
public class UserChecker {
	public static boolean checkUser(Activity activity) {
		if (!TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			return true;
		}
		NV.o(activity, CChongLoginActivity40.class, "j8", false);
		return false;
	}
}
