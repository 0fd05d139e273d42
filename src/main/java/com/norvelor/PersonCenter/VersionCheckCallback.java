/*
 * Applies a manual version check to the user-center fragment's update row. A failed request is
 * ignored, and a response whose status is not "success" shows an error toast. Otherwise the app's
 * and server's version strings are compared as integers, the status marker and button text are
 * set, and the button gets a listener that calls IntentUtil.openAppInMarket.
 */
package com.norvelor.PersonCenter;

import android.view.View;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.request.ManualVersionResult;

class VersionCheckCallback implements OperationCallback
{
    final UserCenterFragment fragment;

    VersionCheckCallback(UserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Left empty, so a network failure leaves the update row as it was.
     */
    @Override
    public void operationExecutedFailed(ApiRequest request, Exception ex)
    {
    	
    }

    @Override
    public void operationExecutedSuccess(ApiRequest request,
            OperationResult result)
    {
        try
        {
            ManualVersionResult data = (ManualVersionResult) result.getData();

            if (!"success".equals(data.status))
            {
            	this.fragment.showToast(fragment.getString(R.string.cc_setting_check_version_error));
            } else
            {
                String app_version = AppVersion.getShortApiVersion();
                String web_version = data.latest_version;

                // trim空格
                app_version = app_version.trim();
                web_version = web_version.trim();

                // 版本号去掉点
                app_version = app_version.replace(".", "");
                web_version = web_version.replace(".", "");

                // A null or non-numeric version string throws before any view changes, and the
                // catch below only prints the exception.
                if (Integer.parseInt(app_version) >= Integer
                        .parseInt(web_version))
                {
                    this.fragment.mCheckStatus.setVisibility(View.INVISIBLE);
                    this.fragment.mCheckVersionBtn
                            .setText(fragment.getString(R.string.cc_setting_curent_version_latest));
                } else
                {
                    this.fragment.mCheckStatus.setVisibility(View.VISIBLE);
                    // The shown version keeps its dots, because data.latest_version itself was
                    // never modified.
                    this.fragment.mCheckVersionBtn
                            .setText(fragment.getString(R.string.cc_setting_upgrade_to_latest)
                                    + " " + data.latest_version);
                }

                this.fragment.mCheckVersionBtn
                        .setOnClickListener(new OpenMarketClickListener(VersionCheckCallback.this));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
