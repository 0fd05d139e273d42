/*
 * Represents one day's step counts as parsed from a pedometer file, with one cumulative value per
 * hour in stepArray. The day total is the last hourly value. When the list is empty or its last
 * value is not positive, the total falls back to the value stored in the checkup database for the
 * same date. setStep pads the hourly list and raises it so that entries from the given hour onward
 * are at least the new reading.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.HealthCheck.database.CheckupDataManager;

import java.util.ArrayList;

public class DailySteps
{
    public String date = "";
    public boolean goldTaken = false;
    public ArrayList<Integer> stepArray = new ArrayList();

    private int getDBStep()
    {
        if (this.mContext != null)
        {
            // Reads the stored item for this date. A missing context, an empty value or a value
            // that fails to parse yields 0.
            String str = CheckupDataManager.getInstance(this.mContext).getTijianItemByDay(this.date, "stepCounterValue").getValue();
            if (!TextUtils.isEmpty(str))
            try
            {
                int i = Integer.parseInt(str);
                return i;
            }
            catch (Exception localException)
            {
            }
        }
        return 0;
    }

    public int getStep()
    {
        int j;
        if (this.stepArray.size() == 0)
        {
            j = getDBStep();
        } else {
            j = ((Integer) this.stepArray.get(-1 + this.stepArray.size())).intValue();
            if (j <= 0)
                j = getDBStep();
        }
        return j;
    }

    public void setStep(int hour, int step)
    {
        int defaultStep = getStep();
        // Padding uses the current total. With [100, 200] and setStep(4, 300), the list becomes
        // [100, 200, 200, 200, 200] before entry 4 is raised to 300; setStep(1, 150) changes
        // nothing, since 200 is already larger.
        while (this.stepArray.size() <= hour)
            this.stepArray.add(defaultStep);
        int i = hour;
        while (i < this.stepArray.size())
        {
            if (step > ((Integer) this.stepArray.get(i)).intValue())
                this.stepArray.set(i, step);
            i += 1;
        }
    }

    protected DailySteps(Context context) {
        this.mContext = context;
    }

    public Context mContext;
}
