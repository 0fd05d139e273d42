/*
 * Stores daily step data as one text file per date in the pedometer directory, each holding a
 * leading 0/1 flag followed by comma-separated hourly step values. A single shared instance writes
 * these files from DailySteps or from migrated DailyStepRecord entries. It reads them back into
 * DailySteps by date or by position in the sorted file-name list. That list is cached by
 * getSortedFileNames and refreshed only by resortFileNames, so index lookups see new files only
 * after a resort. The highest step count seen is kept as a preference under pref_max_step.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class PedometerFileManager
{
    public static final String PREF_MAX_STEP = "pref_max_step";
    public static final String DIRECTORY_NAME = ".stepCounter";
    private static PedometerFileManager sInstance;
    private boolean mMakeSuccess;
    private File mDirectory;
    private Context mContext;
    private String[] mFileNames;

    private PedometerFileManager(Context context)
    {
        this.setDirectory();
        mContext = context;
    }

    private File getDirectory() {
        if (mDirectory == null)
            setDirectory();
        return mDirectory;
    }

    /**
     * Lazily created singleton: the context passed on the first call is kept, and later contexts
     * are ignored.
     */
    public static PedometerFileManager getPedometerFileManager(Context paramContext) {
        if (sInstance == null)
            sInstance = new PedometerFileManager(paramContext);
        return sInstance;
    }

    /**
     * Creates the directory with its parents when missing, and replaces a plain file at that path
     * with a directory; the outcome of creation goes to mMakeSuccess.
     */
    private void setDirectory() {
        mDirectory = FileUtils.getPedometerDirectory();
        if (!mDirectory.exists()) {
            mMakeSuccess = mDirectory.mkdirs();
            return;
        }
        if (!mDirectory.isDirectory()) {
            mDirectory.delete();
            mMakeSuccess = mDirectory.mkdir();
        }
    }

    public void appendData2File(int steps) {
    }

    /**
     * Recomputes the maximum only while the stored value is still 0, so a nonzero stored maximum
     * is left alone.
     */
    public void checkMaxStep(Context paramContext) {
        if (getPreviousMaxStep(paramContext) == 0)
            exploreMaxStep(paramContext);
    }

    public void clear() {
        File[] files = getFiles();
        for (File file : files)
            file.delete();
        getDirectory().delete();
    }

    /**
     * Field 0 is the flag, with "1" meaning gold taken, and the remaining fields are hourly steps.
     * An empty input gives an empty DailySteps. If a field fails to parse, the values before it
     * are kept and the rest are dropped.
     */
    public DailySteps convertStringToData(String in) {
        DailySteps d;
        if (TextUtils.isEmpty(in)) {
            d = new DailySteps(mContext);
            return d;
        }
        String[] arrayOfString = in.split(",");
        if (arrayOfString.length == 0) {
            d = new DailySteps(mContext);
            return d;
        }
        d = new DailySteps(mContext);
        d.goldTaken = arrayOfString[0].equals("1");
        try {
            d.stepArray = new ArrayList();
            for (int i = 1; i < arrayOfString.length; i++)
                d.stepArray.add(Integer.valueOf(arrayOfString[i]));
        } catch (Exception localException) {
        }
        return d;
    }

    /**
     * Scans positions min(fileCount, 30) - 1 down to 0 of the cached sorted names and keeps the
     * largest day total. It starts from the stored maximum, so the stored value can only grow: for
     * example, a stored 8000 with days of 5000 and 9000 stores 9000.
     */
    public void exploreMaxStep(Context paramContext) {
        int j;
        if (getFileCount() <= 30)
            j = getFileCount();
        else
            j = 30;
        int max = getPreviousMaxStep(paramContext);
        j -= 1;
        for (; j >= 0; j--) {
            DailySteps ds = getDailySteps(j);
            // An index outside the cached name list yields an empty date and thus a null result,
            // which is skipped here.
            if (ds != null && ds.getStep() > max)
                max = ds.getStep();
        }
        setPreviousMaxStep(paramContext, max);
    }

    public boolean fileExist(String name) {
        return getFileByName(name).exists();
    }

    /**
     * Migrates each history record into its own file, then overwrites the stored maximum with the
     * largest record total, replacing any earlier stored value.
     */
    public void formatOldData(Context paramContext, StepHistory history) {
        int currentMaxStep = 0;
        List<DailyStepRecord> steps = history.getSteps();
        for (DailyStepRecord record : steps) {
            if (record.getStep() > currentMaxStep)
                currentMaxStep = record.getStep();
            saveData2File(record);
        }
        setPreviousMaxStep(paramContext, currentMaxStep);
    }

    /**
     * Returns the last comma field, the latest cumulative hourly value, or 0 when the file content
     * is empty.
     */
    public int getDailyStep(String name) {
        String dailyStepInfo = FileUtils.getStringFromFile(getFileByName(name));
        if (TextUtils.isEmpty(dailyStepInfo)) {
            return 0;
        }
        String[] arrayOfString = dailyStepInfo.split(",");
        if (arrayOfString.length == 0) {
            return 0;
        }
        return Integer.valueOf(arrayOfString[(arrayOfString.length - 1)]);
    }

    public DailySteps getDailySteps(int index) {
        return getDailySteps(getDateByIndex(index));
    }

    /**
     * Returns null for an empty date. Otherwise the date is set on the result, because the parser
     * does not receive it.
     */
    public DailySteps getDailySteps(String dateStr) {
        DailySteps s;
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        s = convertStringToData(FileUtils.getStringFromFile(getFileByName(dateStr)));
        s.date = dateStr;
        return s;
    }

    /**
     * With no files this returns today's date. An index outside the cached list throws inside the
     * try and yields an empty string.
     */
    public String getDateByIndex(int index) {
        String date = "";
        try {
            String[] arrayOfString = getSortedFileNames();
            if ((arrayOfString != null) && (arrayOfString.length != 0)) {
                date = getSortedFileNames()[index];
                return date;
            }
            date = DateUtils.getServerStrYMD(Calendar.getInstance());
            return date;
        } catch (Exception ignored) {
        }
        return date;
    }

    public File getFileByName(String name) {
        File file = null;
        if (!TextUtils.isEmpty(name))
            file = new File(getDirectory(), name);
        return file;
    }

    public int getFileCount() {
        return getFileNames().length;
    }

    public String[] getFileNames() {
        String[] arrayOfString = getDirectory().list();
        if (arrayOfString == null) {
            arrayOfString = new String[0];
        }
        Arrays.sort(arrayOfString);
        return arrayOfString;
    }

    public File[] getFiles() {
        File[] arrayOfFile = getDirectory().listFiles();
        if (arrayOfFile == null) {
            arrayOfFile = new File[0];
        }
        return arrayOfFile;
    }

    /**
     * Searches from the end and returns 0 when the date is absent, the same value as a match at
     * the first position.
     */
    public int getIndexByDate(String dateStr) {
        String[] arrayOfString = getSortedFileNames();
        for (int i = arrayOfString.length - 1;; i--) {
            if (i < 0) {
                return 0;
            }
            if (dateStr.equals(arrayOfString[i])) {
                return i;
            }
        }
    }

    public int getPreviousMaxStep(Context paramContext) {
        return PreferenceUtils.get(paramContext, "pref_max_step", Integer.valueOf(0)).intValue();
    }

    /**
     * Returns null while no maximum is stored; otherwise it returns the stored maximum paired with
     * a fixed label string rather than a date.
     */
    public Pair<String, Integer> getPreviousMaxSteps(Context paramContext) {
        int i = getPreviousMaxStep(paramContext);
        Pair pair = null;
        if (i != 0) {
            pair = new Pair("fake day", Integer.valueOf(i));
        }
        return pair;
    }

    /**
     * Builds the cache on first use only; files added later appear only after resortFileNames.
     */
    public String[] getSortedFileNames() {
        if (mFileNames == null) {
            mFileNames = getFileNames();
            Arrays.sort(mFileNames);
        }
        return mFileNames;
    }

    public int getTodayIndex() {
        return getIndexByDate(DateUtils.getServerStrYMD(Calendar.getInstance()));
    }

    public void resortFileNames() {
        mFileNames = getFileNames();
        Arrays.sort(mFileNames);
    }

    /**
     * Writes the gold flag as 1 or 0, then each hourly value after a comma. For example, gold
     * taken with [120, 300] gives 1,120,300, the format convertStringToData reads.
     */
    public void saveData2File(DailySteps data) {
        File file = getFileByName(data.date);
        StringBuilder sb = new StringBuilder(data.goldTaken ? "1" : "0");
        Iterator iterator = data.stepArray.iterator();
        while (true) {
            Integer step;
            if (!iterator.hasNext()) {
                FileUtils.saveStringToFile(file, sb.toString());
                return;
            }
            step = (Integer) iterator.next();
            sb.append(",");
            sb.append(step);
        }
    }

    public void saveData2File(DailyStepRecord record) {
        // The date is parsed and re-formatted with getServerStrYMD, so the file name uses the same
        // format as the other lookups. The leading flag here comes from mDataSend rather than the
        // gold flag.
        File file = getFileByName(DateUtils.getServerStrYMD(DateUtils.getCalendarFromYMD(record.getDate())));
        StringBuilder sb = new StringBuilder(record.mDataSend ? "1" : "0");
        Integer lastStep = Integer.valueOf(0);
        // Hourly values are written as a running maximum
        for (Integer oneStep : record.mDataLineChart) {
            sb.append(",");
            // Example: hourly values [300, 200, 500] are written as 0,300,300,500 when mDataSend
            // is false.
            if (lastStep > oneStep)
                sb.append(lastStep.toString());
            else {
                lastStep = oneStep;
                sb.append(lastStep.toString());
            }
        }
        FileUtils.saveStringToFile(file, sb.toString());
    }

    public void setPreviousMaxStep(Context paramContext, int paramInt) {
        PreferenceUtils.set(paramContext, "pref_max_step", paramInt);
    }
}
