/*
 * Turns raw acceleration samples into a gravity-normalised magnitude with its baseline removed,
 * for peak detection. Each filter call first updates a one-off sample-rate estimate. It then
 * smooths x, y and z with a first-order low-pass whose constant depends on that rate, and divides
 * the vector length by the tracked gravity so that rest reads about 1.0. Finally it subtracts the
 * MovingAverage baseline, and getNorm returns the result.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.Sensors.GravityTracker;

public class LowPassFilter {
    private float                    _filterConstant;
    private float                    _filterConstant1Minus;
    
    private float                    dt, RC;
    
    private int _frameRateEstimate = 50;
    private long _last30FrameTime = 0;
    private int _frameIndex = 0;
    
    private MovingAverage           _averageFilter = new MovingAverage();
    
    private float                   _currentX = 0;
    private float                   _currentY = 0;
    private float                   _currentZ = 0;
    private double                  _norm;
    
    public LowPassFilter(){
        calculateFilterParameters();
    }
    

    private void calculateFilterParameters () {
        dt = 1.f / this._frameRateEstimate;
        RC = 0.2f;
        // Smoothing weight alpha = dt / (dt + RC). At the initial 50 Hz, dt = 0.02 and alpha =
        // 0.02 / 0.22 ≈ 0.091.
        _filterConstant = dt / (dt + RC);
        _filterConstant1Minus = 1.0f - _filterConstant;
    }
    
    private void updateAverageAndFs (long time) {
        
    	try{
    		// The rate is measured only once. Call 1 records the time, calls 2 to 30 count up, and
    		// call 31 divides 29000 by the elapsed time; after that the index stays at 60. With 20
    		// ms between calls the span is 600, which gives 48.
    		if (_frameIndex == 0) {
        	      _last30FrameTime = time;
      	        _frameIndex = 1;
            } else if (_frameIndex == 30) {
            	// Equal timestamps make this a long division by zero. The exception is caught
            	// below and the index stays at 30, so the next call retries.
            	_frameRateEstimate = Math.max(1, (int)(29000 / (time - _last30FrameTime)));
            	calculateFilterParameters();
            	
            	_last30FrameTime = time;
            	_frameIndex = 60;
            }else if(_frameIndex == 60){
            	// 频率已估计完成，保持不变
            } else {
            	_frameIndex++;
            }
              
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    public void filter (long time, float x, float y, float z) {
        // 频率估计
        updateAverageAndFs(time);

        // 低通滤波
        _currentX = _filterConstant * x + _filterConstant1Minus * _currentX;
        _currentY = _filterConstant * y + _filterConstant1Minus * _currentY;
        _currentZ = _filterConstant * z + _filterConstant1Minus * _currentZ;
        
        // 合加速度
        _norm = Math.sqrt(_currentX * _currentX + _currentY * _currentY + _currentZ * _currentZ);
        _norm = _norm * GravityTracker.getInstance().gravityInv();
        
        // 差值
        _averageFilter.addData(_norm);
        _norm -= _averageFilter.getAverage();
        
        // A NaN result clears the baseline and restarts rate estimation from the 50 Hz default.
        if(Double.isNaN(_norm)== true) {
        	_averageFilter.reset();
        	
        	_frameRateEstimate = 50;
        	_frameIndex = 0;
            calculateFilterParameters();
        }
    }
    
    public float getCurrentX () {
        return _currentX;
    }
    
    public float getCurrentY() {
        return _currentY;
    }
    
    public float getCurrentZ() {
        return _currentZ;
    }
    
    public int getFrameRateEstimate() {
    	return _frameRateEstimate;
    }
    
    public double getNorm(){
        return _norm;
    }
}
