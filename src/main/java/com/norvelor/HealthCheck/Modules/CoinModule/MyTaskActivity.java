/*
 * Shows the daily task list and the user's coin balance. On every resume it writes the coin count
 * and, for each task row, reads today's checkup records through CheckupDataManager to pick one of
 * three states. It also attaches a listener that opens the matching screen. The listener classes
 * in this package hold this activity and call startActivity or gotoShareApp on it. Task rows use a
 * pair of record keys, one for the activity and one for the coin, both looked up under the current
 * yyyy-MM-dd date. State is read only in onResume, so rows refresh whenever the user comes back
 * from a launched screen.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.user.model.CCUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The layout comes from the ContentView annotation rather than a setContentView call, so every id
 * looked up later must exist in activity_my_task.
 */
@ContentView(id = R.layout.activity_my_task)
public class MyTaskActivity extends CCSupportNetworkActivity {

    /**
     * Holds the coin balance text, which is blank when the current user has no Username.
     */
    @ViewBinding(id = R.id.mytask_tv_coin_num)
    private TextView mTv_coin_num;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        this.setTitle(R.string.mytask_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both renders run on each resume, not once at creation, so a balance change or a task
        // finished in another screen shows on return.
        renderUserInfo();
        loadAndRenderTaskInfo();
    }

    private void renderUserInfo() {
        CCUser user = BloodApp.getInstance().getCCUser();

        // The user returned here must be non-null. With an empty or null Username the field is
        // cleared instead of showing Coin. Otherwise Coin is joined with an empty string to make
        // text, so 35 becomes "35".
        if (TextUtils.isEmpty(user.Username)) {
            mTv_coin_num.setText("");
        } else {
            mTv_coin_num.setText(user.Coin + "");
        }
    }

    /**
     * Builds the share message and shows it in a CChongShareDialogEn; it is protected so
     * ShareClickListener in this package can call it.
     */
    protected void gotoShareApp() {
        String share = getString(R.string.cc_measure_result_share_content);
        String suggest = getString(R.string.cc_measure_result_share_try);
        String url = "#FitApp# @fitapp\n";
        String mshThrLink = "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck";
        String dau = "Website: http://www.healthapp.example/health";
        // Five parts joined in order: share content, the try suggestion, the tag line (which
        // already ends in a newline), the store line and the website line, with newlines between
        // them.
        String info = share + "\n" + suggest + "\n" + url + mshThrLink + "\n" + dau;
        String titleName = getString(R.string.share);
        CChongShareDialogEn dShare = new CChongShareDialogEn();
        dShare.setData(this);
        // The dialog receives the title, the short share text and the full message as separate
        // arguments.
        dShare.setDauInfo(titleName, share, info);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Asks the package manager for every activity that accepts a plain-text ACTION_SEND, with
        // flags 0, and passes that list to the dialog through setResolveData.
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(shareIntent, 0);
        dShare.setResolveData(infos);
        // Shown through the base activity's showDialog under the tag "DAUshare".
        showDialog(dShare, "DAUshare");
    }

    /**
     * Attaches each row's click listener and sets each row's done mark and status text. Rows
     * follow one pattern. If the task is not done, the mark is INVISIBLE and the text is
     * mytask_task_unfinished. If it is done but the coin key is absent, the mark is INVISIBLE with
     * finished_no_take. If it is done and the coin key is present, the mark is VISIBLE with
     * finished_take. INVISIBLE rather than GONE keeps the mark's space, so the row does not shift
     * between states.
     */
    private void loadAndRenderTaskInfo() {
        // The share, HIIT, abs, ass and leg rows get their listeners here; their status is set
        // near the end of the method.
        findViewById(R.id.ly_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.ly_1).setOnClickListener(new BodyWaveClickListener(this));
        findViewById(R.id.ly_hiit).setOnClickListener(new SevenHIITClickListener(this));
        findViewById(R.id.ly_abs).setOnClickListener(new AbsExerciseClickListener(this));
        findViewById(R.id.ly_ass).setOnClickListener(new AssExerciseClickListener(this));
        findViewById(R.id.ly_leg).setOnClickListener(new LegExerciseClickListener(this));

        View mDoneTv_1 = findViewById(R.id.done_1);
        TextView mUnDoneTv_1 = (TextView) findViewById(R.id.undo_1);
        // Measurement rows use hasCheckToday for both keys. Any non-empty stored value counts, so
        // a reading of any size marks the task done.
        if (hasCheckToday("bloodPressure")) {
            if (hasCheckToday("bloodPressureCoin")) {
                mDoneTv_1.setVisibility(View.VISIBLE);
                mUnDoneTv_1.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_1.setVisibility(View.INVISIBLE);
                mUnDoneTv_1.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_1.setVisibility(View.INVISIBLE);
            mUnDoneTv_1.setText(getString(R.string.mytask_task_unfinished));
        }

        // Same three-state pattern as the first row, keyed on visionValue and visionValueCoin.
        findViewById(R.id.ly_2).setOnClickListener(new VisionValueClickListener(this));
        View mDoneTv_2 = findViewById(R.id.done_2);
        TextView mUnDoneTv_2 = (TextView) findViewById(R.id.undo_2);
        if (hasCheckToday("visionValue")) {
            if (hasCheckToday("visionValueCoin")) {
                mDoneTv_2.setVisibility(View.VISIBLE);
                mUnDoneTv_2.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_2.setVisibility(View.INVISIBLE);
                mUnDoneTv_2.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_2.setVisibility(View.INVISIBLE);
            mUnDoneTv_2.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_3).setOnClickListener(new HeartRateClickListener(this));
        View mDoneTv_3 = findViewById(R.id.done_3);
        TextView mUnDoneTv_3 = (TextView) findViewById(R.id.undo_3);
        if (hasCheckToday("heartRate")) {
            if (hasCheckToday("heartRateCoin")) {
                mDoneTv_3.setVisibility(View.VISIBLE);
                mUnDoneTv_3.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_3.setVisibility(View.INVISIBLE);
                mUnDoneTv_3.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_3.setVisibility(View.INVISIBLE);
            mUnDoneTv_3.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_4).setOnClickListener(new LungsBreatheClickListener(this));
        View mDoneTv_4 = findViewById(R.id.done_4);
        TextView mUnDoneTv_4 = (TextView) findViewById(R.id.undo_4);
        if (hasCheckToday("lungsBreath")) {
            if (hasCheckToday("lungsBreathCoin")) {
                mDoneTv_4.setVisibility(View.VISIBLE);
                mUnDoneTv_4.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_4.setVisibility(View.INVISIBLE);
                mUnDoneTv_4.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_4.setVisibility(View.INVISIBLE);
            mUnDoneTv_4.setText(getString(R.string.mytask_task_unfinished));
        }

        PedometerManager manager = PedometerManager.sharedInstance();
        manager.getDataToday();

        findViewById(R.id.ly_5).setOnClickListener(new PedometerClickListener(this));
        View mDoneTv_5 = findViewById(R.id.done_5);
        TextView mUnDoneTv_5 = (TextView) findViewById(R.id.undo_5);
        // The step task gives no coins
        mUnDoneTv_5.setText(getString(R.string.mytask_task_finished_no_take));
        // Nothing is read for this row, so the mark stays hidden and the text stays fixed however
        // many steps are recorded.
        mDoneTv_5.setVisibility(View.INVISIBLE);

        findViewById(R.id.ly_6).setOnClickListener(new VisionTrainExerciseClickListener(this));
        View mDoneTv_6 = findViewById(R.id.done_6);
        TextView mUnDoneTv_6 = (TextView) findViewById(R.id.undo_6);
        // Training rows use hasDoneToday for the activity key, so the stored value must be a count
        // above zero: "0" leaves the row unfinished while "2" marks it done. The coin key still
        // needs only a non-empty value.
        if (hasDoneToday("visionTrain1")) {
            if (hasCheckToday("visionCoin1")) {
                mDoneTv_6.setVisibility(View.VISIBLE);
                mUnDoneTv_6.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_6.setVisibility(View.INVISIBLE);
                mUnDoneTv_6.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_6.setVisibility(View.INVISIBLE);
            mUnDoneTv_6.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_7).setOnClickListener(new VisionTrainRandomBallClickListener(this));
        View mDoneTv_7 = findViewById(R.id.done_7);
        TextView mUnDoneTv_7 = (TextView) findViewById(R.id.undo_7);
        if (hasDoneToday("visionTrain4")) {
            if (hasCheckToday("visionCoin4")) {
                mDoneTv_7.setVisibility(View.VISIBLE);
                mUnDoneTv_7.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_7.setVisibility(View.INVISIBLE);
                mUnDoneTv_7.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_7.setVisibility(View.INVISIBLE);
            mUnDoneTv_7.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_8).setOnClickListener(new VisionTrainLeftRightBallClickListener(this));
        View mDoneTv_8 = findViewById(R.id.done_8);
        TextView mUnDoneTv_8 = (TextView) findViewById(R.id.undo_8);
        if (hasDoneToday("visionTrain5")) {
            if (hasCheckToday("visionCoin5")) {
                mDoneTv_8.setVisibility(View.VISIBLE);
                mUnDoneTv_8.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_8.setVisibility(View.INVISIBLE);
                mUnDoneTv_8.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_8.setVisibility(View.INVISIBLE);
            mUnDoneTv_8.setText(getString(R.string.mytask_task_unfinished));
        }

        findViewById(R.id.ly_9).setOnClickListener(new VisionTrainFocusClickListener(this));
        View mDoneTv_9 = findViewById(R.id.done_9);
        TextView mUnDoneTv_9 = (TextView) findViewById(R.id.undo_9);
        if (hasDoneToday("visionTrain6")) {
            if (hasCheckToday("visionCoin6")) {
                mDoneTv_9.setVisibility(View.VISIBLE);
                mUnDoneTv_9.setText(getString(R.string.mytask_task_finished_take));

            } else {
                mDoneTv_9.setVisibility(View.INVISIBLE);
                mUnDoneTv_9.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_9.setVisibility(View.INVISIBLE);
            mUnDoneTv_9.setText(getString(R.string.mytask_task_unfinished));
        }

        View mDoneTv_7mins = findViewById(R.id.done_hiit);
        TextView mUnDoneTv_7mins = (TextView) findViewById(R.id.undo_hiit);
        // The 7-minute, abs, ass and leg rows follow the training pattern; their listeners were
        // attached at the top of the method.
        if (hasDoneToday("sevenMinitesTrain")) {
            if (hasCheckToday("sevenMinitesCoin")) {
                mDoneTv_7mins.setVisibility(View.VISIBLE);
                mUnDoneTv_7mins.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_7mins.setVisibility(View.INVISIBLE);
                mUnDoneTv_7mins.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_7mins.setVisibility(View.INVISIBLE);
            mUnDoneTv_7mins.setText(getString(R.string.mytask_task_unfinished));
        }

        View mDoneTv_abs = findViewById(R.id.done_abs);
        TextView mUnDoneTv_abs = (TextView) findViewById(R.id.undo_abs);
        if (hasDoneToday("workoutABSTrain")) {
            if (hasCheckToday("workoutABSCoin")) {
                mDoneTv_abs.setVisibility(View.VISIBLE);
                mUnDoneTv_abs.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_abs.setVisibility(View.INVISIBLE);
                mUnDoneTv_abs.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_abs.setVisibility(View.INVISIBLE);
            mUnDoneTv_abs.setText(getString(R.string.mytask_task_unfinished));
        }
        View mDoneTv_ass = findViewById(R.id.done_ass);
        TextView mUnDoneTv_ass = (TextView) findViewById(R.id.undo_ass);
        if (hasDoneToday("workoutASSTrain")) {
            if (hasCheckToday("workoutASSCoin")) {
                mDoneTv_ass.setVisibility(View.VISIBLE);
                mUnDoneTv_ass.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_ass.setVisibility(View.INVISIBLE);
                mUnDoneTv_ass.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_ass.setVisibility(View.INVISIBLE);
            mUnDoneTv_ass.setText(getString(R.string.mytask_task_unfinished));
        }
        View mDoneTv_leg = findViewById(R.id.done_leg);
        TextView mUnDoneTv_leg = (TextView) findViewById(R.id.undo_leg);
        if (hasDoneToday("workoutLegTrain")) {
            if (hasCheckToday("workoutLegCoin")) {
                mDoneTv_leg.setVisibility(View.VISIBLE);
                mUnDoneTv_leg.setText(getString(R.string.mytask_task_finished_take));
            } else {
                mDoneTv_leg.setVisibility(View.INVISIBLE);
                mUnDoneTv_leg.setText(getString(R.string.mytask_task_finished_no_take));
            }
        } else {
            mDoneTv_leg.setVisibility(View.INVISIBLE);
            mUnDoneTv_leg.setText(getString(R.string.mytask_task_unfinished));
        }

        View mDoneTv_share = findViewById(R.id.done_share);
        TextView mUnDoneTv_share = (TextView) findViewById(R.id.undo_share);
        // Share has no activity key, so it has only two states. With shareCoin recorded it shows
        // as taken, otherwise finished_no_take, and it never shows the unfinished text.
        if (hasCheckToday("shareCoin")) {
            mDoneTv_share.setVisibility(View.VISIBLE);
            mUnDoneTv_share.setText(getString(R.string.mytask_task_finished_take));
        } else {
            mDoneTv_share.setVisibility(View.INVISIBLE);
            mUnDoneTv_share.setText(getString(R.string.mytask_task_finished_no_take));
        }

    }

    /**
     * Whether a value of this type is recorded for today.
     */
    private boolean hasCheckToday(String type) {
        // The item from getTijianItemByDay is dereferenced directly, so it must be returned even
        // when nothing is stored; a null or empty value yields false.
        return !TextUtils.isEmpty(CheckupDataManager.getInstance(this).getTijianItemByDay(getCurrentDate(), type).getValue());
    }

    /**
     * Reads the same record as hasCheckToday but requires a positive integer. Empty or null gives
     * false, "3" gives true, and "0" or "-1" gives false. A value that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    private boolean hasDoneToday(String type) {
        String value = CheckupDataManager.getInstance(this).getTijianItemByDay(getCurrentDate(), type).getValue();
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value) > 0;
        }
        return false;
    }

    /**
     * Formats the current moment as a zero-padded yyyy-MM-dd string in the device's default time
     * zone. This string is the day key for every record lookup above, and it is formatted again on
     * each call.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(date);
        return currentDate;
    }

}
