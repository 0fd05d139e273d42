/*
 * Keeps a JSON-mapped list of per-day DailyStepRecord entries plus an overall maximum step, with
 * lookups by date for totals, hourly values, gold flags and neighbouring days. Accessors such as
 * getStep, getHourRecord, getDateIndex and setStep first go through getRecordStepCount. That call
 * creates the list if needed and, once per calendar day, makes sure a zero-step record for today
 * sits at its place in the list. getDateIndex returns 0 for an absent date, so getGoldTaken,
 * setGoldTaken and getHourRecord then act on the first record. PedometerFileManager.formatOldData
 * moves these records into per-date files.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import android.text.TextUtils;
import android.util.Pair;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

@Deprecated
public class StepHistory extends JSONableObject
{

    @JSONDict(key = "steps")
    protected ArrayList<DailyStepRecord> mSteps;

    @JSONDict(key = "max_step")
    protected int mMaxStep = -1;

    private String mToday = "";

    /**
     * Walks back from the end. At the first record whose day interval to today is positive, the
     * new record goes right after it. An interval of 0 means today already exists, so nothing is
     * added. If no record qualifies, the new record goes at the front, and an empty list just gets
     * it appended. mToday is set first so this check is not repeated the same day.
     */
    private void checkTodayRecordExist(String todayDateStr)
    {
        this.mToday = todayDateStr;
        if (this.mSteps.size() != 0)
        {
            int i = this.mSteps.size() - 1;
            Calendar localCalendar = DateUtils.getCalendarFromYMD(todayDateStr);
            while (i >= 0)
            {
                int j = DateUtils.getDayInterval(DateUtils.getCalendarFromYMD(((DailyStepRecord) this.mSteps.get(i)).getDate()), localCalendar);
                if (j > 0)
                {
                    int k = i + 1;
                    if (this.mSteps.size() == k)
                    {
                        this.mSteps.add(new DailyStepRecord(todayDateStr, 0));
                        return;
                    }
                    this.mSteps.add(k, new DailyStepRecord(todayDateStr, 0));
                    return;
                }
                if (j == 0)
                    break;
                i -= 1;
            }
            if (i < 0)
            {
                this.mSteps.add(0, new DailyStepRecord(todayDateStr, 0));
            }
            return;
        }
        this.mSteps.add(new DailyStepRecord(todayDateStr, 0));
    }

    public int getDateIndex(String dateStr)
    {
        // The loop bound calls getRecordStepCount on each pass, which may insert today's record
        // before the scan reaches it.
        for (int i = 0; i < getRecordStepCount(); i++)
        {
            if (((DailyStepRecord) this.mSteps.get(i)).getDate().equals(dateStr))
                return i;
        }
        return 0;
    }

    public boolean getGoldTaken(String dateStr)
    {
        return ((DailyStepRecord) this.mSteps.get(getDateIndex(dateStr))).mGoldTaken;
    }

    public ArrayList<Integer> getHourRecord(String dateStr)
    {
        getRecordStepCount();
        int i = getDateIndex(dateStr);
        return ((DailyStepRecord) this.mSteps.get(i)).mDataLineChart;
    }

    public int getMaxStep()
    {
        return this.mMaxStep;
    }

    public String getNextDay(String dateStr)
    {
        getRecordStepCount();
        // Stops one short of the end, so the last record or an absent date gives an empty string.
        for (int i = 0; i < this.mSteps.size() - 1; i++)
        {
            if (!dateStr.equals(((DailyStepRecord) this.mSteps.get(i)).getDate()))
                continue;
            String dd = ((DailyStepRecord) this.mSteps.get(i + 1)).getDate();
            return dd;
        }
        return "";
    }

    public String getPreviousDay(String dateStr)
    {
        getRecordStepCount();
        // Stops above 0, so the first record or an absent date gives an empty string.
        for (int i = -1 + this.mSteps.size(); i > 0; i--)
        {
            if (!dateStr.equals(((DailyStepRecord) this.mSteps.get(i)).getDate()))
                continue;
            String dd = ((DailyStepRecord) this.mSteps.get(i - 1)).getDate();
            return dd;
        }
        return "";
    }

    /**
     * Walks the records in list order, keeping the largest total among those dated before dateStr;
     * ties go to the later record. It returns at the first record not before that date, so only
     * the leading run of earlier records counts. Records with unparsable dates are skipped, and an
     * unparsable dateStr gives null.
     */
    public Pair<String, Integer> getPreviousMaxStepsInfo(String dateStr)
    {
        Pair info = null;
        Calendar todayCalendar = DateUtils.getCalendarFromYMD(dateStr);
        if (todayCalendar == null)
        {
            info = null;
            return info;
        }
        Iterator i = getSteps().iterator();
        for (;;)
        {
            if (!i.hasNext())
                break;
            DailyStepRecord record = (DailyStepRecord) i.next();
            Calendar recordtTime = DateUtils.getCalendarFromYMD(record.getDate());
            if (recordtTime == null)
                continue;

            if (todayCalendar.after(recordtTime))
            {
                if ((info == null) || (record.getStep() >= ((Integer) info.second).intValue()))
                    info = new Pair(record.getDate(), Integer.valueOf(record.getStep()));
                continue;
            }
            return info;
        }
        return info;
    }

    /**
     * Besides returning the size, this caches today's date in mToday, so the insertion check runs
     * once per calendar day. Several accessors call it just for that side effect.
     */
    public int getRecordStepCount()
    {
        if (this.mSteps == null)
            this.mSteps = new ArrayList();
        String date = DateUtils.getServerStrYMD(Calendar.getInstance());

        if (!this.mToday.equals(date))
            checkTodayRecordExist(date);
        return this.mSteps.size();
    }

    /**
     * Returns the total of the first record with this date, or 0 when the date is empty or not
     * found.
     */
    public int getStep(String dateStr)
    {
        int i = 0;
        if (!TextUtils.isEmpty(dateStr))
        {
            getRecordStepCount();
            Iterator s = this.mSteps.iterator();
            while (s.hasNext())
            {
                DailyStepRecord nextRecord = (DailyStepRecord) s.next();
                if (dateStr.equals(nextRecord.getDate()))
                {
                    i = nextRecord.getStep();
                    break;
                }
            }
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Does no bounds check and no getRecordStepCount call, so the index must be within the current
     * list.
     */
    public String getStepRecordDate(int index)
    {
        return ((DailyStepRecord) this.mSteps.get(index)).getDate();
    }

    public ArrayList<DailyStepRecord> getSteps()
    {
        if (this.mSteps == null)
            this.mSteps = new ArrayList();
        return this.mSteps;
    }

    public void setGoldTaken(String dateStr)
    {
        int i = getDateIndex(dateStr);
        ((DailyStepRecord) this.mSteps.get(i)).mGoldTaken = true;
    }

    /**
     * getHourRecord returns the record's own list, so these changes land on the stored record.
     * Inside the list, the entry is set to step even if lower, and later entries are raised to at
     * least step. Past the end, the list is padded with its last value, and the entry is raised
     * only if step is larger. For example, [100, 200, 250] with index 1 and step 220 gives [100,
     * 220, 250]; with index 4 and step 300 it gives [100, 200, 250, 250, 300].
     */
    public void setHourRecord(String todayStr, int index, int step)
    {
        int ydayStep =0;
        int max = step;
        ArrayList ydayRecord = getHourRecord(todayStr);
        if (ydayRecord.size() > 0)
            ydayStep = ((Integer) ydayRecord.get(ydayRecord.size() - 1)).intValue();
        int i = index;
        if (ydayRecord.size() > i) {
            ydayRecord.set(index, step);
            i += 1;
            while (i < ydayRecord.size())
            {
                max = Math.max(step, ((Integer) ydayRecord.get(i)).intValue());
                ydayRecord.set(i, max);
                i += 1;
            }
        } else {
            while (ydayRecord.size() <= index) {
                ydayRecord.add(ydayStep);
            }

            if (step > ((Integer) ydayRecord.get(index)).intValue()){
                ydayRecord.set(index, step);
            }
        }
    }

    public void setMaxStep(int maxStep)
    {
        this.mMaxStep = maxStep;
    }

    /**
     * Raises mMaxStep if needed and sets step on every record with this date. When none matched, a
     * new record is appended at the end regardless of its date order.
     */
    public void setStep(String dateStr, int step)
    {
        DailyStepRecord todayRecord = null;
        if (step > this.mMaxStep)
            this.mMaxStep = step;
        getRecordStepCount();
        Iterator s = this.mSteps.iterator();
        for (;;)
        {
            if (s.hasNext())
            {
                DailyStepRecord nextRecord = (DailyStepRecord) s.next();
                if (!dateStr.equals(nextRecord.getDate()))
                    continue;
                nextRecord.setStep(step);
                todayRecord = nextRecord;
                continue;
            }
            if (todayRecord == null)
            {
                DailyStepRecord record = new DailyStepRecord(dateStr, step);
                this.mSteps.add(record);
            }
            return;
        }
    }
}
