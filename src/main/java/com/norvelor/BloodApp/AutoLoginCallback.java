/*
 * Handles the response to the automatic login that BloodApp.tryLoginAuto sends. On a "success"
 * status it makes the returned user current, stores two of its fields in preferences and resyncs
 * the push registration id.
 */
package com.norvelor.BloodApp;

import android.content.Context;

import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.PersonCenter.net.request.LoginResult;
import com.norvelor.PersonCenter.push.MiRegIdSync;
import com.norvelor.user.model.CCUser;

class AutoLoginCallback extends ErrorToastCallback
{
    final BloodApp app;
    final String password;

    AutoLoginCallback(BloodApp app, Context context, String password) {
        super(context);
        this.app = app;
        this.password = password;
    }

    /**
     * The stored password is copied onto the returned user before setCCUser persists it. Any
     * exception, such as a failed cast or a null result, is printed and swallowed, and the
     * previously held user stays current.
     */
    public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
        try {
            final LoginResult data = (LoginResult) result.getData();
            if ("success".equals(data.status)) {
                CCUser info = data.res;
                info.setPassword(this.password);
                BloodApp.getInstance().setCCUser(info);
                PreferenceUtils.set(this.app, "cc3", info.Fix);
                PreferenceUtils.set(this.app, "cc4", info.FixTime);
                MiRegIdSync.trySyncMiRegID(this.app.getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty override, so failures are ignored here and the superclass's failure handling does not
     * run.
     */
    public void operationExecutedFailed(ApiRequest request, Exception e) {
    }
}
