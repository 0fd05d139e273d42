/*
 * Counts steps from the normalised acceleration norm by finding local extremes and pairing them.
 * onAccelerometerChanged pushes each norm into a 9-sample MinMaxBuffer and keeps centre extremes
 * that pass amplitude thresholds. addPeak merges close or repeated extremes into a 100-slot ring,
 * and each new maximum triggers detectSteps. detectSteps hands maxima to onIregularStepFilter, a
 * walking/non-walking state machine that decides whether each one adds to the total. A timestamp
 * jump over 1000 or a NaN norm resets the detector, including the total.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.peakdetect;

import android.os.Build;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

public class PeakStepDetector implements StepAlgorithm {
    private static final String TAG                           = "CCStep";
    public static final int     kPeakBufferSize               = 100;                             //缓存的峰值个数
    public static final long    TIME_INTERVAL_TWO_PEAK        = 1200;                            // 相邻峰值的最大间隔(毫秒)
    public static final int     MINIMUM_PEAK_NUM              = 8;                               // 触发步行模式需要的最少峰值个数
    public static final long    TIME_INTERVAL_TWO_STEPS       = 220;
    /**
     * Maxima closer together than this are merged into one; reset sets it to 200.
     */
    private long                minPeakIntervalSameStep;                                         //有效峰值的最小间隔时间

    private int                 _totalStep;
    /**
     * Peaks gathered while not walking; reaching MINIMUM_PEAK_NUM credits them all at once.
     */
    private int                 _pendingPeakNum;
    private WalkingMode         _walkingMode;
    private long                _lastPeakUpTime;                                                 //最新的有效峰值时间

    private Peak[]              _peaks                        = new Peak[kPeakBufferSize];
    /**
     * Slot of the newest stored peak, and slot of the last peak consumed by detectSteps; both are
     * -1 after reset.
     */
    private int                 _lastPeakPos;
    private int                 _lastCountedPos;

    private MinMaxBuffer        _minMaxQueue;
    
    private StepListener listener = null;
    
    /**
     * 结合 thresholdPeak 和 前一极小值，判断极大值的有效性
     */
    static float                lastLocalMinValue             = 0;
    /**
     * This field and lastLocalMinValue are static, so every detector instance shares them.
     */
    static float                lastLocalMaxValue             = 0;
    static final float          MAX_LOCAL_MIN                 = 0;

    /**
     * Rise from the last minimum that a weak maximum needs, chosen by walking mode; a value at or
     * above thresholdPeak is accepted outright. The constructor raises all three thresholds for
     * some devices.
     */
    float thresholdWalking            = 0.065f;
    float thresholdNonWalking         = 0.08f;
    float thresholdPeak = 0.03f;

    private long lastAccelerateTime = 0;
    private int lastStepCount = 0;
    private boolean mDidDetectNewStep = false;


    public PeakStepDetector() {
        _minMaxQueue = new MinMaxBuffer(9);
        for (int i = 0; i < _peaks.length; i++) {
            _peaks[i] = new Peak();
        }
        // Must come after _minMaxQueue is created, because reset clears that buffer.
        reset();
        
        // 按设备型号和厂商调整门限
        if (android.os.Build.MODEL != null && android.os.Build.MODEL.startsWith("NU")) {
            thresholdPeak = 0.1f;
            thresholdWalking = 0.2f;
            thresholdNonWalking = 0.22f;
        }
        else if ("BBK".equals(android.os.Build.MANUFACTURER)) {
            thresholdPeak = 0.08f;
            thresholdWalking = 0.16f;
            thresholdNonWalking = 0.2f;
        }
    }

    private void addPeak(float val, long time, PeakType peakState) {
        PedometerManager.sharedInstance().increaseLastPeakNum();
        Peak peakTemp = null;
        if (_lastPeakPos >= 0) {
            peakTemp = _peaks[_lastPeakPos];
        }

        if (null != peakTemp) {
            // 同步状态的峰值合并
            if (peakState == PeakType.UP) {
                // Two maxima within minPeakIntervalSameStep keep the higher one, and two minima in
                // a row keep the lower one whatever their times. Neither case stores a new slot or
                // counts a step.
                if (peakTemp.peakType == PeakType.UP && time - peakTemp.time < minPeakIntervalSameStep) {
                    if (val > peakTemp.magnitude) {
                        // 合并峰值
                        peakTemp.set(time, peakState, val);
                    }
                    return;
                }
            } else {
                if (peakTemp.peakType == PeakType.DOWN) {
                    if (val < peakTemp.magnitude) {
                        peakTemp.set(time, peakState, val);
                    }
                    return;
                }
            }
        }
        
        // 此处只处理极大值，即步数。极小值暂认为在合理范围
        if (peakState == PeakType.UP) {
            // 新的满足合并条件的峰值的合并
            if (_lastPeakPos >= 0) {
                // Searches back for the newest stored maximum, passing over minima; any older
                // maximum ends the search. If it is less than 220 ms older, it takes the new time
                // and value, and _lastPeakPos moves back to it so later slots are overwritten.
                // Example: UP at 1000, DOWN at 1100, then UP at 1150 rewrites the 1000 slot and
                // drops the DOWN.
                for (int i = 0; i < kPeakBufferSize; i++) {
                    int index = _lastPeakPos - i;
                    if (index < 0) {
                        index += kPeakBufferSize;
                    }
                    Peak peakData = _peaks[index];
                    if (peakData.peakType == PeakType.UP) {
                        if (time - peakData.time < TIME_INTERVAL_TWO_STEPS) {
                            // 合并峰值
                            _lastPeakPos = index;
                            peakTemp = _peaks[_lastPeakPos];
                            peakTemp.time = time;
                            peakTemp.magnitude = val;
                            peakTemp.peakType = peakState;
                            peakTemp.isCounted = false;
                            return;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        

        // Appends into the next ring slot, overwriting whatever was there; only a new maximum
        // triggers counting.
        _lastPeakPos++;
        if (_lastPeakPos >= kPeakBufferSize) {
            _lastPeakPos -= kPeakBufferSize;
        }

        peakTemp = _peaks[_lastPeakPos];
        peakTemp.set(time, peakState, val);
        peakTemp.isCounted = false;

        if (peakState == PeakType.UP) {
            detectSteps();
        }
    }
    
    /**
     * Consumes stored peaks in pairs from _lastCountedPos + 2 up to, but not including, the newest
     * slot, so each maximum is counted one maximum later. Example with widely spaced DOWN, UP,
     * DOWN, UP in slots 0 to 3: after slot 3 arrives, end is 3. Then i = 1 pairs slots 1 and 0,
     * counts slot 1 and sets _lastCountedPos to 1, while slot 3 waits.
     */
    private void detectSteps() {
        int end = _lastPeakPos;
        // If the counted position is ahead of the newest slot, the ring has wrapped. end is then
        // raised by one ring length, and the indexes are folded back below.
        if (_lastCountedPos > _lastPeakPos) {
            end += kPeakBufferSize;
        }
        
        int start = _lastCountedPos + 2;
        Peak peakData1;
        Peak peakData2;
        int i = start;
        while (i < end) {
            int index1;
            if (i >= kPeakBufferSize) {
                index1 = i - kPeakBufferSize;
            } else {
                index1 = i;
            }
            
            int index2;
            if (i - 1 >= kPeakBufferSize) {
                index2 = i - 1 - kPeakBufferSize;
            } else {
                index2 = i - 1;
            }
            
            peakData1 = _peaks[index1];
            peakData2 = _peaks[index2];
            
            // 两个不同状态的峰值构成一个Peak
            if (peakData1.peakType != peakData2.peakType) {
                if (peakData1.peakType == PeakType.UP) {
                    onGenerateNewStep(peakData1);
                } else {
                    onGenerateNewStep(peakData2);
                }
                
                _lastCountedPos = index1;
                i += 2;
            } else {
                if (peakData2.peakType == PeakType.UP) {
                    onGenerateNewStep(peakData2);
                }
                _lastCountedPos = index2;
                i += 1;
            }
        }
    }

    private void onGenerateNewStep(Peak arg1) {
        mDidDetectNewStep = true;
        onIregularStepFilter(arg1);
    }

    // 在获取到新的步数时，剔除不规则情况
    private void onIregularStepFilter(Peak peak) {
        
        
        // While walking, a gap over 2000 since the previous maximum drops back to non-walking,
        // keeps this peak pending and adds no step; otherwise each maximum adds one step.
        if (_walkingMode == WalkingMode.WALKING) {
            if (peak.time - this._lastPeakUpTime > 2000) {// 相邻步之间的间隔超过2秒，则切换为站立
                // 步行状态切换到站立状态：
                _pendingPeakNum = 1;
                _walkingMode = WalkingMode.NON_WALKING;
                lastStepCount = 1;
            } else {
                _totalStep++;
                lastStepCount++;
                if( listener != null ) {
                    listener.onStep(peak, _totalStep);
                }
            }
        } else {
            // 站立状态
            if (peak.time - _lastPeakUpTime <= TIME_INTERVAL_TWO_PEAK) {// 满足两次峰值之间的间隔
                // 切换到步行状态
                _pendingPeakNum++;
                // notify person moving
                if (_pendingPeakNum >= MINIMUM_PEAK_NUM) {// 累积步到一定数量触发步行模式
                
                    _walkingMode = WalkingMode.WALKING;

                    // 连续的有效峰值计步
                    for (int i = 0; i < _pendingPeakNum; i++) {
                        _totalStep++;
                        if( listener != null ) {
                            listener.onStep(null, _totalStep);
                        }
                    }
                    lastStepCount = _pendingPeakNum;
                    _pendingPeakNum = 0;
                }
            } else {
                // 站立状态：一个新的峰值对提供的不足以进入步行模式
                _pendingPeakNum = 1;
                lastStepCount = 1;
            }
        }
        // Updated for every peak this method receives, counted or not; after reset it is 0.
        _lastPeakUpTime = peak.time;
    }
    
    /**
     * Read-and-clear: reports whether any step candidate arrived since the previous call.
     */
    public boolean didDetectNewStep() {
        boolean ret = mDidDetectNewStep;
        mDidDetectNewStep = false;
        return ret;
    }

    @Override
    public int getStepCount() {
        return _totalStep;
    }

    /**
     * Walking mode cannot be turned off: this always returns true, and the setter below does
     * nothing.
     */
    @Override
    public boolean useWalkingMode() {
        return true;
    }

    @Override
    public void setUseWalkingMode(boolean useWalkingMode) {
    }
    
    public void onAccelerometerChanged(long accTime, float filterDiffX, float filterDiffY, float filterDiffZ,
            float accelerateNorm) {
        // 重置：时间跳变超过1s
        if (Math.abs(accTime - lastAccelerateTime) > 1000 || Float.isNaN(accelerateNorm) == true) {
            reset();
        }
        lastAccelerateTime = accTime;

        _minMaxQueue.addNorm(accelerateNorm, accTime);

        long time;
        float val;
        PeakType stateValue = _minMaxQueue.centerPeakType();
        // Peak_Detection_Core1 step1: 波峰波谷检出
        if (stateValue != PeakType.NONE) {// 满足波峰或波谷条件
            Sample item = _minMaxQueue.centerItem();
            if (stateValue == PeakType.DOWN) {
                // 判定为极小值
                lastLocalMinValue = item.value;
                // 是否满足极小值条件
                if (item.value < 0.005 && item.value > -0.005) {// 空过极小值
                    return;
                }
            } else {
                boolean isMax = false;
                // 是否满足极大值条件
                float diffAmp = item.value - lastLocalMinValue;
                // Example in walking mode: 0.02 is under thresholdPeak 0.03, but after a minimum
                // of -0.05 the rise is 0.07, which is above 0.065, so it is accepted. When not
                // walking, 0.07 fails the 0.08 threshold.
                if (item.value >= thresholdPeak) {
                    isMax = true;
                } else {
                    float threshold = thresholdWalking;
                    if (_walkingMode == WalkingMode.NON_WALKING) {
                        threshold = thresholdNonWalking;
                    }
                    if (diffAmp > threshold) {
                        isMax = true;
                    }
                }
                
                if (isMax == false) {
                    return;
                }
                // 判定为极大值
                lastLocalMaxValue = item.value;
                lastLocalMinValue = 0;
            }
            val = item.value;
            time = item.time;

          
            // Peak_Detection_Core2 step1: 波峰成对pop入列表
            addPeak(val, time, stateValue);
        }
    }

    /**
     * 手动校准步数接口
     * 
     * @param newStepCount
     *            校准后的总步数
     */
    @Override
    public void setStepCount(int newStepCount) {
        _totalStep = newStepCount;
    }

    @Override
    public void reset() {
        // Clears counting state and the MinMaxBuffer fill; peak slots, the listener, the static
        // minimum and lastAccelerateTime are left as they are.
        _lastPeakPos = -1;
        _lastCountedPos = -1; // invaild pos at the peak array
        minPeakIntervalSameStep = 200;

        _walkingMode = WalkingMode.NON_WALKING;
        _lastPeakUpTime = 0;
        _pendingPeakNum = 0;

        _totalStep = 0;
        _minMaxQueue.reset();
    }

    @Override
    public void setStepListener(StepListener stepListener) {
        listener = stepListener;
    }
}
