package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

/**
 * Keeps running sums over the last 50 and the last 500 values so a baseline can be read in
 * constant time. Each addData advances both ring indices, subtracts the value about to be
 * overwritten once a buffer is full, and adds the new value. getAverage returns the larger of the
 * two averages, never below zero.
 */
public class MovingAverage {
    private int     _shortIdx;
    private int    	_shortSize;
    private double  _shortSum;
    private double[] _shortBuffer;

    private int                  _longIdx;
    private int                  _longSize;
    private double               _longSum;
    private double[]             _longBuffer;
    
    public MovingAverage() {
    	this._shortBuffer = new double[50];
        this._longBuffer = new double[500];
    }

    public void addData(double data)
    {
    	// The index moves before the write, so the first value lands in slot 1. Once the buffer is
    	// full, that next slot holds the oldest value, which is the one subtracted.
    	this._shortIdx++;
        if (this._shortIdx >= this._shortBuffer.length)
        {
        	this._shortIdx = 0;
        }
        if (this._shortSize >= this._shortBuffer.length)
        {
        	this._shortSum -= this._shortBuffer[this._shortIdx];
        }
        else
        {
        	this._shortSize++;
        }
        this._shortSum += data;
        this._shortBuffer[this._shortIdx] = data;

        this._longIdx++;
        if (this._longIdx >= this._longBuffer.length)
        {
        	this._longIdx = 0;
        }
        if (this._longSize >= this._longBuffer.length)
        {
        	this._longSum -= this._longBuffer[this._longIdx];
        }
        else
        {
        	this._longSize++;
        }
        this._longSum += data;
        this._longBuffer[this._longIdx] = data;
    }
    
    public double getAverage()
    {
        double result = 0.0d;
        // Both sizes grow together, so a nonzero short size means the long size is nonzero too.
        // With no data the result is 0.
        if (this._shortSize != 0)
        {
            double shortAverage = this._shortSum / this._shortSize;
            double longAverage = this._longSum / this._longSize;
            result = Math.max(Math.max(shortAverage, longAverage), 0);
        }
         
        return result;
    }
    
    public void reset() {
        this._shortIdx = 0;
        this._shortSize = 0;
        this._shortSum = 0;

        this._longIdx = 0;
        this._longSize = 0;
        this._longSum = 0;
    }
}
