/*
 * Collects per-frame durations and, once per report interval (10 seconds by default), logs their
 * average together with the number of frames recorded since the previous report. The durations
 * list is created on the first recordFrame and cleared after each log, so averageDuration covers
 * one window at a time.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;

import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.Iterator;

public class FpsCounter {
    private final String tag;
    private ArrayList frameDurations;
    private long reportInterval = 10_000;
    private long lastReportTime = 0;
    private long frameWindowCount = 0;
    private long frameCount = 0;

    public FpsCounter(String tag) {
        this.tag = tag + "_FpsCounter";
    }

    /**
     * Integer mean of the stored durations, or 0 when none are stored. For example, 16, 17 and 18
     * give 51 / 3 = 17.
     */
    private int averageDuration() {
        int size = null != frameDurations ? frameDurations.size() : 0;
        if (0 == size) {
            return 0;
        }
        int sum = 0;
        Iterator itr = frameDurations.iterator();
        while (itr.hasNext()) {
            Long data = (Long) itr.next();
            sum = (int) (sum + data);
        }
        return (int) (sum * 1.0f / size);
    }

    public void recordFrame(long duration) {
        long now = SystemClock.uptimeMillis();
        if (null == frameDurations) {
            frameDurations = new ArrayList();
        }
        frameDurations.add(duration);
        if (now - lastReportTime >= reportInterval) {
            //有效才日志
            if (lastReportTime > 0) {
                MintLog.info(tag, ",avg=" + averageDuration() + ", fps=" + frameCount);
                //清楚下次重新记录
                frameDurations.clear();
            }
            //重置最后的时间
            lastReportTime = now;
            // Reset to 0 here, then the increment below counts the current frame in the new
            // window.
            frameCount = 0;
        }
        ++frameCount;
    }

    /**
     * 设置输出日志间隔时间
     */
    public void setReportInterval(long reportInterval) {
        this.reportInterval = reportInterval;
    }
}
