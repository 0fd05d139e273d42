/*
 * Drives the personal-center screen. On each resume it rebinds the name and photo listeners,
 * recomputes today's unfinished task count, switches between logged-in and logged-out views
 * depending on whether the current user has a username, and sends a version check whose callback
 * updates the update row. Click handlers log out, change password or PIN, show unit and language
 * dialogs, and open task and history screens. A data restore sends one request per data type and
 * shares mManager and mDoneNumber with RestoreDataCallback, which closes the progress dialog when
 * every response is counted.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.AppVersion;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.Common.BaseFragment.CCCheckNetworkFragment;
import com.norvelor.Common.Utility.ClickNavigator;
import com.norvelor.Common.Utility.IntentUtil;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.DataRecorder.MPChart.HistoryGrapActivity;
import com.norvelor.DataRecorder.sync.GetDataByTimeRequest;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.CoinModule.MyTaskActivity;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.request.ManualVersionCheck;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.PersonCenter.Account.ModifyPasswordActivity;
import com.norvelor.PersonCenter.Account.RegisterActivity40;
import com.norvelor.user.model.CCUser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心主界面
 */
@ContentView(id = R.layout.fragment_user_center)
public class UserCenterFragment extends CCCheckNetworkFragment
{
    /**
     * RestoreDataCallback dismisses the dialog with the literal "restore_data", so this tag and
     * that literal must change together.
     */
    private static final String RESTORE_DATA_DIALOG = "restore_data";

    @ViewBinding(id = R.id.usercenter_iv_photo)
    private WebImageView mPhotoView;

    @ViewBinding(id = R.id.coin_usercenter_unfinished_task_num)
    private TextView mUnfinishedTaskNumView;

    @ViewBinding(id = R.id.coin_usercenter_coin_num)
    private TextView mCoinNumView;

    @ViewBinding(id = R.id.user_center_text_view_facebook)
    private View mAddFacebook;

    /**
     * Assigned in restoreData before any request is sent, because the step-counter branch of
     * RestoreDataCallback writes day files through it.
     */
    PedometerFileManager mManager;
    
    /**
     * Number of restore responses handled so far. restoreData resets it to zero, and
     * RestoreDataCallback increments it.
     */
    int mDoneNumber;

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, so the task count, login state and version row
        // reflect changes made elsewhere, such as logging in.
        refreshViews();
    }

    private void refreshViews()
    {
        findViewById(R.id.usercenter_tv_name).setOnClickListener(new NameClickListener(this));
        findViewById(R.id.usercenter_iv_photo).setOnClickListener(new PhotoClickListener(this));
        int sum = getNoTaskNumber();
        // The count is 10 minus completed items, clamped to keep the display from going negative.
        if (sum < 0)
            sum = 0;
        mUnfinishedTaskNumView.setText(sum + ""); // 显示未完成任务数
        showLoginView();
        updateLogoutBtn();

        // A new version request goes out on every refresh, including the one triggered by logout.
        checkUpdate();
    }

    /**
     * True only when today's stored value parses as a positive integer. An empty value counts as
     * not done, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private boolean hasDoneToday(String item)
    {
        String value = CheckupDataManager.getInstance(getActivity()).getTijianItemByDay(getCurrentDate(), item).getValue();
        return !TextUtils.isEmpty(value) && Integer.parseInt(value) > 0;
    }

    /**
     * Unlike hasDoneToday, any non-empty value counts, so a stored reading of zero still marks the
     * check as done today.
     */
    private boolean hasCheckToday(String item)
    {
        String value = CheckupDataManager.getInstance(getActivity()).getTijianItemByDay(getCurrentDate(), item).getValue();
        return !TextUtils.isEmpty(value);
    }

    /**
     * 获取今天的日期
     */
    private String getCurrentDate()
    {
        Date date = new Date();
        // Builds the day key passed to getTijianItemByDay: a four-digit year, two-digit month and
        // two-digit day joined by hyphens, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String day = formatter.format(date);
        return day;
    }

    /**
     * Ten tasks are tested. Four self-checks count if they have any value today, four vision
     * trainings and one weight training need a positive count, and walking needs at least 5000
     * steps. For example, a blood-pressure reading plus 6000 steps gives 10 - 2 = 8 unfinished.
     */
    private int getNoTaskNumber()
    {
        int number = 0;
        if (hasCheckToday("bloodPressure")) {
             //血压自测次数+1
            number++;
        }
        if (hasCheckToday("heartRate")) {
             //心跳自测次数+1
            number++;
        }
        if (hasCheckToday("visionValue")) {
             //视力自测次数+1
            number++;
        }
        if (hasCheckToday("lungsBreath")) {
             //肺部功能自测次数+1
            number++;
        }
        if (hasDoneToday("visionTrain1")) {
             //眼睛训练次数+1
            number++;
        }
        if (hasDoneToday("visionTrain4")) {
             //眼睛训练次数+1
            number++;
        }
        if (hasDoneToday("visionTrain5")) {
             //眼睛训练次数+1
            number++;
        }
        if (hasDoneToday("visionTrain6")) {
             //眼睛训练次数+1
            number++;
        }
        // weight
        if (hasDoneToday("weightTrain1")) {
             //体重训练次数+1
            number++;
        }
        // stepCount
        int stepCount = PedometerManager.sharedInstance().getDataToday().getStep();
        // The boundary is inclusive: 5000 steps completes the task, while 4999 leaves it
        // unfinished.
        if (stepCount >= 5000) {
             //走路次数+1
            number++;
        }
        return 10 - number;
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // All setup steps share one try block, so an exception in any step skips every step after
        // it and is only printed.
        try
        {
            ClickNavigator.cr(getActivity(), R.id.user_center_linear_layout_login_button,
                    0, CChongLoginActivity40.class, "j8", false);
            ClickNavigator.cr(getActivity(), R.id.user_center_linear_layout_register_button,
            		0, RegisterActivity40.class);
            
            // Registers the same drawable that showLoginView sets when no user is logged in.
            mPhotoView.setDefaultResourceId(R.drawable.icon_default_user_photo);
         
            ((TextView)findViewById(R.id.settings_text_view_version)).setText(AppVersion.getVendoredAppVersion());
            
            ClickNavigator.c(getActivity(), R.id.settings_text_view_help, CommonWebViewActivity40.class, "z5", "http://www.healthapp.example/health/help.htm", "z6", getString(R.string.help));
            
            ClickNavigator.c(getActivity(), R.id.settings_text_view_team, CommonWebViewActivity40.class, "z5", "http://www.healthapp.example/aboutus.htm", "z6", getString(R.string.cc_about_app));
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @ViewBinding(id = R.id.user_center_button_logout)
    private View mLogoutButton;

    private void updateLogoutBtn()
    {
        // A user counts as logged in exactly when the current CCUser has a non-empty Username. The
        // same test drives showLoginView, modifyPWD and restoreData.
        boolean isLogin = !TextUtils.isEmpty(BloodApp.getInstance()
                .getCCUser().Username) ? true : false;
        if (!isLogin)
        {
        	mLogoutButton.setVisibility(View.GONE);
        } else {
        	mLogoutButton.setVisibility(View.VISIBLE);
        } 
    }

    @ViewBinding(id = R.id.usercenter_tv_name)
    protected TextView mNameText;

    @ViewBinding(id = R.id.user_center_linear_layout_logout)
    protected View mLogoutLayout;

    /**
     * With no username, shows mLogoutLayout, the placeholder nickname, an empty coin count and the
     * default photo. Otherwise it hides that layout and fills the name, coin count and photo URL
     * from the user.
     */
    protected void showLoginView()
    {
        CCUser user = BloodApp.getInstance().getCCUser();
        
        if (TextUtils.isEmpty(user.Username)) {
            mLogoutLayout.setVisibility(View.VISIBLE);
            mNameText.setText(getString(R.string.usercenter_no_nickname));
            mCoinNumView.setText("");
            mPhotoView.setImageResource(R.drawable.icon_default_user_photo);
        } else {
            mLogoutLayout.setVisibility(View.GONE);
            mNameText.setText(user.Username);
            mCoinNumView.setText(user.Coin + "");
          mPhotoView.setImageURL(user.getUsablePhoto(), getActivity());
        }
    }

    /**
     * Installs a fresh CCUser and blanks four stored preference values, then calls refreshViews so
     * the screen switches to its logged-out state at once.
     */
    @ClickResponder(id = R.id.user_center_button_logout)
    protected void logout(View v)
    {
        CCUser newUser = new CCUser();
        BloodApp.getInstance().setCCUser(newUser);

        // The four preference keys are overwritten with empty strings rather than removed.
        PreferenceUtils.set(this.getActivity().getApplication(), "cc1", "");
        PreferenceUtils.set(this.getActivity().getApplication(), "cc2", "");

        PreferenceUtils.set(this.getActivity().getApplication(), "cc3", "");
        PreferenceUtils.set(this.getActivity().getApplication(), "cc4", "");

        refreshViews();
    }

    @ClickResponder(id = R.id.user_center_text_view_facebook)
    protected void gotoFB(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.facebook.com/example-app/"));
        getActivity().startActivity(intent);
    }

    @ClickResponder(id = R.id.user_center_text_view_rate)
    protected void gotoRateApp(View v)
    {
        IntentUtil.openAppInMarket(getActivity());
    }

    @ClickResponder(id = R.id.settings_text_view_modify_password)
    protected void modifyPWD(View v)
    {
    	// Without a username, RegisterActivity40 is passed to NV.o instead of
    	// ModifyPasswordActivity.
    	if (TextUtils.isEmpty(BloodApp.getInstance()
                .getCCUser().Username)) {
	    	   NV.o(getActivity(), RegisterActivity40.class);
    	} else {
    	    NV.o(getActivity(), ModifyPasswordActivity.class); 
    	}
     
    }

    @ClickResponder(id = R.id.settings_text_view_local_password)
    protected void gotoPinCode(View v)
    {
        NV.o(getActivity(), PinCodeActivity.class);
    }

    @ClickResponder(id = R.id.settings_text_view_chg_unit)
    protected void gotoChgUnit(View v)
    {
        showDialog(new UnitChgDialogFragment(), "ChgUnit");
    }

    @ClickResponder(id = R.id.settings_text_view_chg_lang)
    protected void gotoChgLang(View v)
    {
        showDialog(new LangChgDialogFragment(), "ChgLang");
    }

    @ClickResponder(id = R.id.coin_usercenter_task_info_layout)
    protected void gotoTaskInfo(View v)
    {
        NV.o(getActivity(), MyTaskActivity.class);
    }

    @ClickResponder(id = R.id.history_data_layout)
    protected void gotoHistoryData(View v)
    {
        HistoryGrapActivity.openHistoryGrapActivity_MeasureData(getActivity()); 
    }
    
    @ClickResponder(id = R.id.user_redtore_data)
    private void restoreData(View v)
    {
        try
        {
        	// Reset before any request goes out, so RestoreDataCallback counts this run's
        	// responses from zero.
        	mDoneNumber = 0;
        	
            CCUser user = BloodApp.getInstance().getCCUser();
            // Each request is keyed by the username, so without one no request is sent and
            // RegisterActivity40 is passed to NV.o instead.
            if (TextUtils.isEmpty(user.Username)) {
            	NV.o(getActivity(), RegisterActivity40.class);
            } else {
            	mManager = PedometerFileManager.getPedometerFileManager(getActivity());

            	// Nineteen data types are requested, and RestoreDataCallback compares the done
            	// count with this array's length. "stepCounter" is the one type it saves through
            	// mManager rather than CheckupDataManager.
            	String[] keys = new  String[] {"stature", "weight", "bmi", "temperature",
                        "visionValue", "visionSemang", "visonSeruo", "listen",
                        "bloodPressure", "heartRate", "breathRate", "lungsBreath",
                        "oxygen", "xinliKangya", "xinliYiyu", "xinliZibi",
                        "kkk", "emo", "stepCounter"}; //恢复的Key
            	            	
            	// One callback instance is shared by all requests, so every response is checked
            	// against the same key array.
            	RestoreDataCallback callBack = new RestoreDataCallback(this, getActivity(), keys);
            	
            	for (int i=0; i<keys.length; i++) {
            		GetDataByTimeRequest getDataByTime = new GetDataByTimeRequest(keys[i], user.Username, callBack);
            		getScheduler().sendOperation(getDataByTime);
            	}
                
               // The dialog is shown only after all requests are queued, under the tag the
               // callback later dismisses.
               showDialog(getString(R.string.cc_setting_syncing_data), RESTORE_DATA_DIALOG);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @ViewBinding(id = R.id.settings_text_view_local_password)
    protected TextView mLocalPassword;

    /**
     * Package-private so VersionCheckCallback can set its text and click listener after a version
     * check.
     */
    @ViewBinding(id = R.id.user_center_text_view_update)
    TextView mCheckVersionBtn;

    @ViewBinding(id = R.id.version_status)
    View mCheckStatus;

    private void checkUpdate()
    {
        // Each call sends a new ManualVersionCheck whose VersionCheckCallback writes its outcome
        // into mCheckStatus and mCheckVersionBtn.
        getScheduler().sendOperation(
                new ManualVersionCheck(new VersionCheckCallback(this)));
    }
}
