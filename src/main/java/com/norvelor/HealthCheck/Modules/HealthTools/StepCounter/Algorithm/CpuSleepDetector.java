/*
 * Infers that the CPU slept from gaps between sensor events: each pushData compares the wall-clock
 * time with the previous call and marks the CPU as off when more than one second has passed.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm;

import android.hardware.SensorEvent;

public class CpuSleepDetector {
    private boolean isCPUOFF = false;

    /** 上次收到伴随感应事件的时间 */
    private long lastEventTime = 0;

    public CpuSleepDetector() {
        reinit();
    }

    /**
     * 返回CPU是否已经休眠
     *
     * @return 返回CPU是否已经休眠
     */
    public boolean isCPUOff() {
        return isCPUOFF;
    }

    /**
     * 传入加速度事件来判断CPU是否已经休眠
     *
     * @param event
     *            加速度事件
     */
    public void pushData(SensorEvent event) {
        if (lastEventTime == 0) {
            lastEventTime = System.currentTimeMillis();
            isCPUOFF = false;
        }

        // Example: calls at 10000 ms and then 11500 ms give a 1500 ms gap, so the result is true.
        // The first call after reinit always gives false, because the gap is zero.
        isCPUOFF = (System.currentTimeMillis() - lastEventTime > 1000);
        lastEventTime = System.currentTimeMillis();
    }

    public void reinit() {
        lastEventTime = 0;
        isCPUOFF = false;
    }
}
