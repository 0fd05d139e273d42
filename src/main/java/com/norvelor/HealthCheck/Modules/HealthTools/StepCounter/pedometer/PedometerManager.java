/*
 * Tracks the current day's step count as a process-wide singleton, which sharedInstance(Context)
 * creates and loads through PedometerFileManager after migrating a legacy file. Each step enters
 * addRecordStep. It lets checkDataToday roll over to a new date, which saves, uploads and
 * best-checks the finished day. It then writes the running total into a half-hour slot, saves at
 * most every 15 seconds and broadcasts the change. mCurrentStep and mDataToday hold today for
 * every reader, while earlier days are read from the file manager. Profile preferences feed the
 * calorie, streak, ranking and push-message text.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Pair;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Service.SV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.AppContext;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.OperationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class PedometerManager {
    public static final String STEP_COUNTER_PREF_NAME = "StepCounterManager";
    public static final String STEP_COUNTER_FILE = "StepCounterManager";
    /**
     * Daily goal; getDayOf5000 counts consecutive days at or above it.
     */
    public static final int STEP_COUNTER_GOAL_STEP = 5000;
    /**
     * Minimum gap, 15,000 ms, between disk saves and local data-store writes in addRecordStep;
     * steps in between live only in memory until the next save.
     */
    public static final int TEN_SECONDS_IN_MILLIS = 15 * 1000;
    /**
     * Step count that getDefeat maps to exactly 50%; its curve takes a different form on each
     * side.
     */
    public static final int MIDDLE_STEP = 2500;
    private static PedometerManager sInstance;

    /**
     * Today's running total, resynced from mDataToday by checkDataToday and forceCheckDataToday,
     * and ahead of the saved file between throttled saves.
     */
    protected int mCurrentStep = 0;
    /**
     * Handed to every upload request by UploadTask, so server replies are ignored.
     */
    OperationCallback callback = new EmptyOperationListener(this);
    /**
     * Time of the last save in addRecordStep; 0 makes the first step after start or clearData save
     * at once.
     */
    protected long mLastRecordTime = 0;
    protected int mLastRecordStep = 0;
    private PedometerFileManager mManager;
    private int mIndexToday;
    /**
     * Record for the date being counted; its date field decides when checkDataToday rolls over.
     */
    private DailySteps mDataToday;
    private long mLastPeakNum = 0;
    private long mLastUploadTime = 0;
    private long mLastUploadStep = 0;
    private static final long UPLOAD_INTERVAL = 3 * 60 * 1000;

    /**
     * One day in milliseconds, the divisor in isSameDay.
     */
    protected static final long ONE_DAY = 24 * 60 * 60 * 1000;

    private File getMainAppFile() {
        return FileUtils.getDataFile(STEP_COUNTER_FILE);
    }

    /**
     * Must run before other methods, since nearly all of them dereference mManager or mDataToday;
     * sharedInstance(Context) calls it once.
     */
    public void initPedometerData(Context context) {
        AppContext.setContext(context.getApplicationContext());
        mManager = PedometerFileManager.getPedometerFileManager(context);
        // No per-day files means a first start with only the old single JSON file, which is
        // converted into per-day files unless fromJSONString returns null.
        if (mManager.getFileCount() == 0) {
            // migrate
            File source = getMainAppFile();
            String content = FileUtils.getStringFromFile(source);
            StepHistory old = (StepHistory) new StepHistory().fromJSONString(content);
            if (old != null) {
                mManager.formatOldData(context, old);
            }
        }

        // validate current date:
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        // mCurrentStep starts from the stored total, so counting resumes from the last save.
        mDataToday = mManager.getDailySteps(today);
        mCurrentStep = mDataToday.getStep();
        // A new day gets its file written at once and the file names re-sorted, as checkDataToday
        // also does after creating a day.
        if (!mManager.fileExist(today)) {
            saveData();
            mManager.resortFileNames();
        }

        // check ALL max values!
        mManager.exploreMaxStep(context);
    }

    /**
     * Stores the visit time in milliseconds under key wsc18 and tells in-app listeners the step
     * screen was opened.
     */
    public void activityShown(Context context) {
        PreferenceUtils.setTo(context, STEP_COUNTER_PREF_NAME, "wsc18", Calendar.getInstance().getTimeInMillis());
        Intent intent = new Intent();
        intent.setAction("STEP_COUNTER_STEPS_VISITED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void addRecordStep(Context context) {
        //check the date:
        checkDataToday(context);

        // Debug builds add 10 per detected step.
        if(BloodApp.DEBUG)
            mCurrentStep+=10;
        else
            mCurrentStep++;

        // Slot 0..47, two per hour; 14:45 gives 14*2 + 45/30 = 29, and the minute conversion below
        // yields 29 again.
        int indexInDailySteps = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 2
                + Calendar.getInstance().get(Calendar.MINUTE) / 30;
        int indexInMinutes = indexInDailySteps * 30;
        int index = indexInMinutes / 30;
        // The value written is the running day total, not the steps within that half hour.
        mDataToday.setStep(index, mCurrentStep);// half-hour slot of the day

        // Throttles disk and data-store writes; at one step every half second, about 30 steps
        // build up between saves.
        if (Calendar.getInstance().getTimeInMillis() - mLastRecordTime > TEN_SECONDS_IN_MILLIS) {
            saveData();
            // Local-only write; the server receives the day's final value from checkDataToday at
            // rollover.
            CheckupDataManager.updateDataWithExtra_Local(context, "stepCounterValue", "" + mCurrentStep, "type:mobile;");
            mLastRecordStep = mCurrentStep;
            mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        }

        Intent intent = new Intent();
        intent.setAction("STEP_COUNTER_STEPS_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // The home-screen widget is a manifest receiver, which only global broadcasts reach.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }


    public void uploadData(Context context) {
    }

    /**
     * True when the two instants are under 24 hours apart in either direction, because integer
     * division truncates toward zero; 23 hours across midnight counts as the same day, exactly 24
     * hours does not.
     */
    protected boolean isSameDay(Calendar c1, Calendar c2) {
        long diff = c1.getTimeInMillis() - c2.getTimeInMillis();
        return (diff / ONE_DAY) == 0;
    }


    public int calculateCalories() {
        return 0;
    }

    /**
     * Resets to an empty today: the legacy file, all per-day files through mManager, and the save
     * throttle, so the next step saves immediately.
     */
    public void clearData() {
        FileUtils.getDataFile(STEP_COUNTER_FILE).delete();
        mCurrentStep = 0;
        mManager.clear();
        mDataToday = mManager.getDailySteps(DateUtils.getServerStrYMD(Calendar.getInstance()));
        mLastRecordTime = 0;
        mLastRecordStep = 0;
    }

    /**
     * Writes today's record whole each time; addRecordStep limits this to once per 15 seconds.
     */
    public void saveData() {
        // each time save the whole file.
        mManager.saveData2File(mDataToday);
    }

    /**
     * Returns null until sharedInstance(Context) has run.
     */
    public static PedometerManager sharedInstance() {
        return sInstance;
    }

    /**
     * Creates and loads the singleton on the first call; later calls ignore the context.
     */
    public static PedometerManager sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PedometerManager();
            sInstance.initPedometerData(context);
        }
        return sInstance;
    }

    /**
     * Produces exactly 49 comma-separated numbers, padding a short list with its last value and
     * dropping entries past the 49th; [3, 5] becomes "3,5,5,...,5", and null or empty gives "".
     */
    private String transformData(ArrayList<Integer> original) {
        String result = "";
        if (original != null && original.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(original.get(0)));
            // pad missing slots with the last known value
            int temp = original.get(0);
            for (int i = 1; i < 49; i++) {
                if (i >= original.size()) {
                    stringBuilder.append(",").append(temp);
                    continue;
                }
                temp = original.get(i);
                stringBuilder.append(",").append(original.get(i));
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * steps × 3.330416666666667e-6 × weight × height, times 0.85 for gender 2, truncated; 10000
     * steps at 65 kg and 170 cm give 368.01 → 368, or 312 for gender 2. getStep supplies today's
     * live count.
     */
    public int getCalories(String name, Context context) {
        // calories scale with weight and height; a lower factor for gender 2
        double stepCalories = getStep(name) * (3.330416666666667e-06 * getWeight(context));
        double total = getHeight(context) * stepCalories;
        double weight = 1;
        if (getGender(context) == 2) {
            weight = 0.85;
        }
        return (int) (weight * total);
    }

    /**
     * 3 is the unset default that isDataSet tests for.
     */
    public int getGender(Context context) {
        return PreferenceUtils.getFrom(context, STEP_COUNTER_PREF_NAME, "w11", 3);
    }

    /**
     * Reads today's stature record, dropping any fractional part ("172.5" becomes 172); falls back
     * to the height set in the user info dialog, else 170. A non-numeric value throws
     * NumberFormatException.
     */
    public int getHeight(Context context) {

        int height = PreferenceUtils.getFrom(context, STEP_COUNTER_PREF_NAME, "w12", 170);
        CheckupDataManager manager = CheckupDataManager.getInstance(context);
        String heightString = manager.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "stature").getValue_multilang(context);
        if (!TextUtils.isEmpty(heightString)) {
            int dot = heightString.indexOf(".");
            // Only a dot after at least one character is cut, so a value starting with "." is
            // parsed whole.
            if (dot > 0) {
                heightString = heightString.substring(0, dot);
            }
            height = Integer.parseInt(heightString);
        }

        return height;
    }

    /**
     * Same parsing as getHeight for the weight record, falling back to the dialog's weight, else 65.
     */
    public int getWeight(Context context) {

        int weight = PreferenceUtils.getFrom(context, STEP_COUNTER_PREF_NAME, "w13", 65);
        CheckupDataManager manager = CheckupDataManager.getInstance(context);
        String heightString = manager.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "weight").getValue_multilang(context);
        if (!TextUtils.isEmpty(heightString)) {
            int dot = heightString.indexOf(".");
            if (dot > 0) {
                heightString = heightString.substring(0, dot);
            }
            weight = Integer.parseInt(heightString);
        }
        return weight;
    }

    /**
     * Rollover happens lazily: nothing runs at midnight, and the next caller notices that today
     * differs from mDataToday.date. Either way mCurrentStep ends equal to mDataToday's total.
     */
    public void checkDataToday(Context context) {
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        if (!today.equals(mDataToday.date)) {
            // store previous data into server:
            CheckupDataManager.writeDataWithExtra_OnlyServer(context, "stepCounterValue", "" + mCurrentStep, "type:mobile;");
            mManager.saveData2File(mDataToday);
            // Must run before mDataToday is replaced: storeData2Server stamps the record with
            // mDataToday.date, so later placement would file the old day's slots under the new
            // date.
            storeData2Server(context, mDataToday);

            // save as previous best if OK
            int bestRecord = mManager.getPreviousMaxStep(context);
            if (mDataToday.getStep() > bestRecord) {
                mManager.setPreviousMaxStep(context, mDataToday.getStep());
            }

            // update new data;
            mDataToday = mManager.getDailySteps(today);
            mManager.saveData2File(mDataToday);
            mManager.resortFileNames();

            // initialize timestamps
            mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        }

        mCurrentStep = mDataToday.getStep();
    }

    /**
     * Saves and re-sorts without the date comparison or any upload, then resyncs mCurrentStep from
     * the record.
     */
    public void forceCheckDataToday(Context context) {
        // this is not saved to server.
        mManager.saveData2File(mDataToday);
        mManager.resortFileNames();


        // initialize timestamps
        mLastRecordTime = Calendar.getInstance().getTimeInMillis();
        mCurrentStep = mDataToday.getStep();

    }

    public int getDateIndex(String date) {
        return mManager.getIndexByDate(date);
    }

    public int getCurrentDateIndex() {
        return mManager.getTodayIndex();
    }

    /**
     * Day count, taking today's index as zero-based.
     */
    public int getRecordStepCount() {
        return mManager.getTodayIndex() + 1;
    }

    public boolean hasNewBadge(Context context) {
        return true;
    }

    /**
     * Today is not folded into the stored best until rollover, so its live count is compared here.
     */
    public int getMaxStep(Context context) {
        int best = mManager.getPreviousMaxStep(context);
        return mCurrentStep > best ? mCurrentStep : best;
    }

    public void setGender(int gender, Context context) {
        PreferenceUtils.setTo(context, STEP_COUNTER_PREF_NAME, "w11", gender);
    }

    public void setWeight(int weight, Context context) {
        PreferenceUtils.setTo(context, STEP_COUNTER_PREF_NAME, "w13", weight);
    }

    public void setHeight(int height, Context context) {
        PreferenceUtils.setTo(context, STEP_COUNTER_PREF_NAME, "w12", height);
    }

    /**
     * Today's value comes from memory, up to 15 seconds ahead of the file; other dates are read
     * through the file manager.
     */
    public int getStep(String date) {
        return mDataToday.date.equals(date) ? mCurrentStep : mManager.getDailyStep(date);
    }

    public String getStepRecordDate(int index) {
        return mManager.getDateByIndex(index);
    }


    /**
     * Reads through the file manager and does not consult mDataToday, even for today.
     */
    public ArrayList<Integer> getHourRecord(String date) {
        DailySteps model = mManager.getDailySteps(date);
        return model.stepArray;
    }

    public boolean isRunning(Context context) {
        // Defaults to true, so counting is on until turned off.
        return PreferenceUtils.getFrom(context, STEP_COUNTER_PREF_NAME, "w14", true);
    }

    public void toggleRunning(Context context) {
        // Announces the new state under extra hw27 both in-app and to this package's manifest
        // receivers, and asks SV to start the "pedometer" service whether counting was turned on
        // or off.
        boolean running = !isRunning(context);
        PreferenceUtils.setTo(context, STEP_COUNTER_PREF_NAME, "w14", running);
        Intent intent = new Intent();
        intent.setAction("STEP_COUNTER_RUNNING_STATE_CHANGED");
        intent.putExtra("hw27", running);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        SV.startService(context, "pedometer");
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    public DailySteps getDailyData(String date, Context context) {
        // Rolling over first means that, just after midnight, a request for the new date gets the
        // live record rather than a file read.
        checkDataToday(context);
        return date.equals(mDataToday.date) ? mDataToday : mManager.getDailySteps(date);
    }

    public void setGoldTaken() {
        // Memory only; persisted with the next saveData or rollover.
        mDataToday.goldTaken = true;
    }

    public boolean getGoldTaken(String date) {
        return date.equals(mDataToday.date) ? mDataToday.goldTaken : mManager.getDailySteps(date).goldTaken;
    }


    public void storeData2Server(Context context, DailySteps data) {

        // here: check data:
        if (data.getStep() > 0) {

            StringBuilder builder = new StringBuilder(data.goldTaken ? "1" : "0");
            for (Integer i : data.stepArray) {
                builder.append(",");
                builder.append(i);
            }
            DataRecord r = new DataRecord();
            r.setValue(builder.toString());
            r.setUserName(BloodApp.getInstance().getCCUser().Username);
            r.setDay(mDataToday.date);
            // spread uploads over up to an hour
            int delay = new Random().nextInt(3600);
            new Handler().postDelayed(new UploadTask(this, r, context), delay * 1000);
        }
    }

    public boolean needStart(Context context) {
        return isRunning(context);
    }

    /**
     * Increment-only; nothing here resets it during the process's life.
     */
    public void increaseLastPeakNum() {
        mLastPeakNum++;
    }

    public long getLastPeakNum() {
        return mLastPeakNum;

    }

    public int getDayOf5000(boolean dryRun, Context context) {
        // Length of the run of days at or above the goal ending today, within a window; 0 when
        // today's count is under the goal or when w15 already holds today's date.
        if (mCurrentStep < STEP_COUNTER_GOAL_STEP) {
            return 0;
        }
        String lastTrigger = PreferenceUtils.getFrom(context, "StepCounterManager", "w15", "");
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        if (today.equals(lastTrigger)) {
            return 0;
        }

        // earliest is four days back from now, moved to the day after the date in w17 when that is
        // later; an unparseable w17 keeps four days back.
        String lastValid = PreferenceUtils.getFrom(context, "StepCounterManager", "w17", "");
        Calendar earliest;
        if (TextUtils.isEmpty(lastValid)) {
            earliest = Calendar.getInstance();
            earliest.add(Calendar.DAY_OF_MONTH, -4);
        } else {
            earliest = Calendar.getInstance();
            earliest.add(Calendar.DAY_OF_MONTH, -4);
            Calendar lastCalendar = DateUtils.getCalendarFromYMD(lastValid);
            if (lastCalendar == null) {
                lastCalendar = earliest;
            } else {
                lastCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            if (lastCalendar.before(earliest)) {
                // out of range. reset.
                lastCalendar = earliest;
            }
            earliest = lastCalendar;
        }

        // iterate back over at most 5 days, starting today.
        Calendar yesterday = Calendar.getInstance();
        // Starts a day ahead because the loop subtracts before checking, so iteration i examines
        // today minus i days. If today and the two previous days reach 5000 and the day before has
        // 3000, the result is 3. Five qualifying days meet earliest, under 24 h from four days
        // back, at i = 4 and return 5.
        yesterday.add(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 5; i++) {
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            String dateString = DateUtils.getServerStrYMD(yesterday);

            // Passing the start of the window without a break or a same-day match gives 0.
            if (yesterday.before(earliest)) {
                return 0;
            }

            int step = getStep(dateString);
            if (step < STEP_COUNTER_GOAL_STEP) {
                return i;
            } else if (isSameDay(yesterday, earliest)) {
                return i + 1;
            }
        }

        return 0;
    }

    public String getPushMessage(Context context) {
        String output;
        // A new-record message takes precedence; otherwise the streak length picks the text, and
        // with no streak the calorie figure appears only when a gender has been set.
        String recordBreaking = getRecordBreakingPushMessage(context);
        if (TextUtils.isEmpty(recordBreaking)) {
            int dayOf5000 = getDayOf5000(false, context);
            switch (dayOf5000) {
                case 5:
                    output = String.format(Locale.getDefault(), "今天走了%d步，连续5天步行5000步目标达成！", getCurrentStep());
                    break;
                case 2:
                case 4:
                case 3:
                    output = String.format(Locale.getDefault(), "今天走了%d步，连续第%d天步行超过5000步了，持续5天有惊喜哦。", getCurrentStep(), dayOf5000);
                    break;
                case 1:
                    output = String.format(Locale.getDefault(), "今天走了%d步，超过了5000步！", getCurrentStep());
                    break;
                default:
                    // A zero count gets an invitation instead of a number.
                    if (mCurrentStep == 0) {
                        output = "今天走了多少步呢？快来看看吧！";
                    } else {
                        if (isDataSet(context)) {
                            output = String.format(Locale.getDefault(), "今天走了%d步，消耗了%d卡路里！", getCurrentStep(), getCalories(getCurrentStep(), context));
                        } else {
                            output = String.format(Locale.getDefault(), "今天走了%d步，快来看看吧！", getCurrentStep());
                        }
                    }
                    break;
            }
        } else {
            output = recordBreaking;
        }
        return output;
    }


    /*
    Called by service
     */
    public String getNewPushMessage(Context context) {
        String output;
        // Same precedence as getPushMessage, but the record text adds calories, a food comparison
        // and the defeat percentage, and the default branch does not special-case zero steps.
        String recordBreaking = getNewRecordBreakingPushMessage(context);
        if (TextUtils.isEmpty(recordBreaking)) {
            int dayOf5000 = getDayOf5000(false, context);
            switch (dayOf5000) {
                case 5:
                    output = String.format("今天走了%d步，连续5天步行5000步目标达成！", getCurrentStep());
                    break;
                case 2:
                case 4:
                case 3:
                    output = String.format("今天走了%d步，连续第%d天步行超过5000步了。", getCurrentStep(), dayOf5000);
                    break;
                case 1:
                    output = String.format("今天走了%d步，每日5000步目标达成！", getCurrentStep());
                    break;
                default:
                    if (isDataSet(context)) {
                        output = String.format("今天走了%d步，消耗了%d卡路里%s!", getCurrentStep(), getCalories(getCurrentStep(), context), countCalories(context));
                    } else {
                        output = "今天走了多少步呢？看看消耗了多少热量，赢取了多少健康币吧";
                    }
                    break;
            }
        } else {
            output = recordBreaking;
        }
        return output;
    }

    private String getNewRecordBreakingPushMessage(Context context) {
        // previous record
        String output = "";
        // Non-empty only when getPreviousRecordDate finds today ahead of the previous best.
        if (!TextUtils.isEmpty(getPreviousRecordDate(false, context))) {
            if (isDataSet(context)) {
                int calories = getCalories(getCurrentStep(), context);
                output = String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！消耗了%d卡路里%s，打败了%.1f的用户！", getCurrentStep(), calories, countCalories(context),
                        getDefeat());
            } else {
                output = String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！打败了%.1f的用户！", getCurrentStep(), getDefeat());
            }
        }
        return output;
    }

    private String getRecordBreakingPushMessage(Context context) {
        // previous record
        String output = "";
        if (!TextUtils.isEmpty(getPreviousRecordDate(false, context))) {
            output = String.format(Locale.getDefault(), "今天走了%d步，创造了新纪录！", getCurrentStep());
        }
        return output;
    }

    private String countCalories(Context context) {
        // A food-equivalent suffix for the current calories, or "" when FoodCalorieInfo reports no
        // doubled count above 0.
        int totalCalories = getCalories(mCurrentStep, context);
        FoodCalorieInfo info = new FoodCalorieInfo();
        info.setCalories(totalCalories);
        int doubleAmount = info.getDoubledCount();
        String text = "";
        if (doubleAmount > 0) {
            text = String.format("，约等于%s", info.getChineseCount() + info.getChineseName());
        }
        return text;
    }

    public float getDefeat() {
        // calculate defeat
        float defeat = 1;

        float stepCount = mDataToday.getStep();
        if (mDataToday.getStep() > MIDDLE_STEP) {
            // more than half of mankind is defeated!
            stepCount -= MIDDLE_STEP;
            defeat = (float) Math.pow(0.9995d, stepCount);
            defeat = 0.5f + 0.5f * (1 - defeat);
            defeat = 100 * defeat;
            if (defeat > 99.9f) {
                defeat = 99.9f;
            }
        } else if (mDataToday.getStep() < 20) {
            defeat = 0;
        } else {
            defeat = (float) Math.pow(0.9950d, (MIDDLE_STEP - stepCount));
            defeat = 0.5f * defeat;
            defeat = 100 * defeat;
        }
        return defeat;
    }

    public String getPreviousRecordDate(boolean standalone, Context context) {
        // Date of the previous best when today's live count beats it, else null; also null when
        // today has no earlier recorded day or w16 already holds today's date. Callers'
        // TextUtils.isEmpty treats null as empty.
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());

        // no earlier day recorded yet
        if (TextUtils.isEmpty(getPreviousDay(today))) {
            return null;
        }
        String lastTrigger = (String) PreferenceUtils.getFrom(context, "StepCounterManager", "w16", "");
        if (today.equals(lastTrigger)) {
            return null;
        }
        mManager.checkMaxStep(context);

        // today's steps beat the previous best
        Pair<String, Integer> previousMax = mManager.getPreviousMaxSteps(context);
        return previousMax != null && previousMax.second < mCurrentStep ? previousMax.first : null;
    }

    public String getNextDay(String date) {
        // The next recorded date by index, or "" at or after today's index.
        int index = mManager.getIndexByDate(date);
        if (index < getCurrentDateIndex()) {
            return mManager.getDateByIndex(index + 1);
        } else {
            return "";
        }
    }

    public String getPreviousDay(String date) {
        // The previous recorded date, or "" at index 0; getPreviousRecordDate reads "" as no
        // earlier day.
        int index = mManager.getIndexByDate(date);
        if (index == 0) {
            return "";
        } else {
            return mManager.getDateByIndex(index - 1);
        }
    }

    public boolean isDataSet(Context context) {
        // True once a gender other than the default 3 has been stored.
        return getGender(context) != 3;
    }

    @Deprecated
    public float getCalorieRiceAmount(int totalStepCount, Context context) {
        // Calories divided by 116.
        return getCalories(totalStepCount, context) / 116f;
    }

    public DailySteps getDataToday() {
        return mDataToday;
    }


    public int getCalories(int stepCount, Context context) {
        // calories scale with weight and height; a lower factor for gender 2
        double stepCalories = 3.330416666666667e-06 * getWeight(context) * stepCount;
        double total = getHeight(context) * stepCalories;
        double weight = 1;
        if (getGender(context) == 2) {
            weight = 0.85;
        }
        return (int) (weight * total);
    }

}
