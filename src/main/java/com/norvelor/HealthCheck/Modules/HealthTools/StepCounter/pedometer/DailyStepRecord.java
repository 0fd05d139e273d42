/*
 * Holds one day's step data as a JSON-mapped object: the date string, the day total, two flags and
 * a list of hourly values, each serialized under the key in its annotation. StepHistory keeps a
 * list of these, and PedometerFileManager.saveData2File writes one out as a per-date file.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

public class DailyStepRecord extends JSONableObject {

    @JSONDict(key = "date")
    protected String mDate;

    @JSONDict(key = "step")
    protected int mStep;

    @JSONDict(key = "g")
    public boolean mGoldTaken = false;
    @JSONDict(key = "p")
    public boolean mDataSend = false;
    @JSONDict(key = "r")
    public ArrayList<Integer> mDataLineChart = new ArrayList();

    public DailyStepRecord() {

    }

    public DailyStepRecord(String date, int step) {
        this.mDate = date;
        this.mStep = step;
    }

    public String getDate() {
        return mDate;
    }

    public int getStep() {
        return mStep;
    }

    public void setDataLineChart(ArrayList<Integer> array) {
        mDataLineChart = array;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setStep(int step) {
        mStep = step;
    }
}
