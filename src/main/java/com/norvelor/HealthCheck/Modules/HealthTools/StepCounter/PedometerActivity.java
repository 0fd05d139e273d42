/*
 * Screen that hosts the pedometer. onContinueCreate builds the custom action bar with a
 * PedometerStateView and adds PedometerFunctionFragment. It then applies launch extras, shows
 * PedometerKarmaDialog while the BACKGROUND_SUPPORT preference is empty and may create a
 * home-screen shortcut. onNewIntent reapplies extras. onResume tells PedometerManager the activity
 * is shown and rewires the back button. mSelected holds the chosen tab, and getFunctionRes and
 * getCompetitionRes pick tab icons from it.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.Utility.ShortcutHelper;
import com.norvelor.Common.View.ActionBarBase;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.PedometerKarmaDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.PedometerFunctionFragment;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.view.PedometerStateView;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.MainPage.MainActivity;

@ContentView(id = R.layout.activity_pedometer)
public class PedometerActivity extends CCSupportActivity {

    private static final String BACKGROUND_TEST_DATE = "backgroundTestDate";
    private static final String BACKGROUND_TEST_VERSION = "backgroundTestVersion";
    public static final String TAG = "Pedometer";
    public static final String BACKGROUND_SUPPORT = "KEY_STEP_COUNTER_BACKGROUND_SUPPORT_NEW";
    public static final String COMPETITION_LEARNED = "COMPETITION_LEARNED";
    private PedometerFunctionFragment mFunctionFragment;
    private PedometerStateView mStateComponent;
    /**
     * When true, the function tab icon is highlighted. ToggleClickListener toggles it, and the
     * "att" extra sets it.
     */
    boolean mSelected = true;

    /**
     * Flips mSelected and calls replaceFragment.
     */
    private View.OnClickListener mListener = new ToggleClickListener(this);

    private void checkBackgroundSupport() {
        // The dialog appears on every launch for as long as the stored value stays empty.
        if (PreferenceUtils.get(this, BACKGROUND_SUPPORT, "").isEmpty()) {
            PedometerKarmaDialog dialog = new PedometerKarmaDialog();
            dialog.setData(this, true);
            showDialog(dialog, PedometerKarmaDialog.TAG);
        }
    }

    private void createShortcut() {
        // Controlled by a boolean resource, so builds can turn the shortcut off without code
        // changes.
        if (getResources().getBoolean(R.bool.enable_step_counter_shortcut)) {
            ShortcutHelper.createShortcut(this, "4Free Health Check\u6bcf\u5929\u4e94\u5343\u6b65", R.drawable.message_step, PedometerActivity.class);
        }
    }

    /**
     * Shared back path for the system back key and the action bar button. It calls
     * super.onBackPressed directly, because the overridden onBackPressed calls back into this
     * method and would recurse.
     */
    final void defaultBackPressed() {
        if (fromPush()) {
            NV.o(this, MainActivity.class, "f0", 1);
        }
        super.onBackPressed();
    }

    private boolean fromPush() {
        return false;
    }

    /**
     * Runs only when the "att" extra is present, and its value defaults to true. It writes to
     * mFunctionFragment, so it must run after initFragment.
     */
    private void getBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            if (bundle.containsKey("att")) {
                boolean isFunction = bundle.getBoolean("att", true);
                bundle.remove("att");
                if (bundle.containsKey("h12")) {
                    mFunctionFragment.date = bundle.getString("h12");
                    bundle.remove("h12");
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.norvelor.BloodApp.ACTION_APP_INIT"));

                getIntent().removeExtra("z4");

                // The fragment is swapped only when the requested selection differs from the
                // current one.
                if (isFunction != mSelected) {
                    mSelected = isFunction;
                    replaceFragment();
                }
            }
        }
    }

    /**
     * The checks run in order: an unselected state always gets the light icon. Otherwise the "new"
     * icon shows until COMPETITION_LEARNED is stored as true.
     */
    private int getCompetitionRes() {
        if (!mSelected)
            return R.drawable.pedometer_tab_competition_light;
        if (!((boolean) PreferenceUtils.get(this, COMPETITION_LEARNED, false)))
            return R.drawable.pedometer_tab_competition_new;
        return R.drawable.pedometer_tab_competition;
    }

    private int getFunctionRes() {
        if (mSelected)
            return R.drawable.pedometer_tab_function_light;
        return R.drawable.pedometer_tab_function;
    }

    /**
     * The state view is handed over before the fragment is added, so setActionbar must run first
     * to create mStateComponent.
     */
    private void initFragment() {
        mFunctionFragment = new PedometerFunctionFragment();
        mFunctionFragment.setStateComponent(mStateComponent);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.pedometer_fragment_content, mFunctionFragment, TAG);

        ft.commit();
    }

    final void replaceFragment() {
    }

    private void resetActionbar() {
    }

    private void setActionbar() {
        ActionBarBase ab = getCCSupportActionBar();

        mStateComponent = new PedometerStateView(this);

        ab.setCustomView(mStateComponent.getCustomView());
        ab.showBackBtn(true);

        ab.setTitle(getString(R.string.pedometer_title));
        setTitle(getString(R.string.pedometer_title));
    }

    @Override
    public ActionBarBase getCCSupportActionBar() {
        // Builds the bar lazily from the custom layout. If its view is not initialised, the field
        // is reset and null is returned, so the next call builds it again.
        if (mActionBar == null) {

            getSupportActionBar().setCustomView(R.layout.pedometer_action_bar);
            mActionBar = new ActionBarBase(this);
        }

        if (!mActionBar.isViewInited()) {
            mActionBar = null;
        }

        return mActionBar;
    }

    @Override
    public void onBackPressed() {
        defaultBackPressed();
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // Order matters: action bar and state view first, then the fragment that receives the
        // view, then the extras that write into the fragment.
        getCCSupportActionBar();
        setActionbar();
        initFragment();
        getBundle();
        checkBackgroundSupport();
        createShortcut();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getBundle would keep reading the extras of the launching intent.
        setIntent(intent);
        getBundle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        PedometerManager.sharedInstance().activityShown(this);
        // A new BackClickListener is attached on every resume.
        getCCSupportActionBar().setBackBtnListener(new BackClickListener(this));
        resetActionbar();
    }

}
