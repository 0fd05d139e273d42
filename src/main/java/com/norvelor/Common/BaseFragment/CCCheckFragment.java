/*
 * Base fragment that adds a lazily built action bar, show and hide control over its own root view,
 * and paired logger start and stop calls on resume and pause. Subclasses choose where the action
 * bar comes from by overriding useDefaultActionBar. Any subclass that calls getCYDoctorActivity
 * must be hosted by a CCSupportActivity.
 */
package com.norvelor.Common.BaseFragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.applog.agent.AppLogger;
import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.View.ActionBarView;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.HealthCheck.R;

public class CCCheckFragment extends G7Fragment {

    private ActionBarView mChongActionBar = null;

    /**
     * Casts the host activity. Any other host throws IllegalAccessError instead of returning null,
     * including no host at all, because instanceof is false when getActivity returns null.
     */
    protected CCSupportActivity getCYDoctorActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CCSupportActivity) {
            return (CCSupportActivity) activity;
        } else {
            throw new IllegalAccessError("Parent activity class mush be CCSupportActivity");
        }
    }

    /**
     * Builds the bar on the first call. If ActionBarView reports that its view was not
     * initialised, the field is reset, so this call returns null and the next call tries again.
     */
    public ActionBarView getChongActionBar() {
        if (mChongActionBar == null) {
            if (useDefaultActionBar()) {
                mChongActionBar = new ActionBarView(this);
            } else {
                mChongActionBar = new ActionBarView(this, getActivity().findViewById(R.id.action_bar));
            }
            if (!mChongActionBar.isViewInited()) {
                mChongActionBar = null;
            }
        }
        return mChongActionBar;
    }

    public void hide() {
        if (getView() != null)
            getView().setVisibility(View.GONE);

    }

    public boolean isShow() {
        return getView() != null && getView().isShown();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppLogger.setDebug(false);
        AppLogger.logStop("fragment start");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.setDebug(false);
        AppLogger.logStart("fragment start");
    }

    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    protected boolean useDefaultActionBar() {
        return true;
    }
}
