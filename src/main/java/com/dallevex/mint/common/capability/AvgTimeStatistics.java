/*
 * Averages int samples over windows of about one second of uptime, and logs the mean and the
 * sample count under a tag built from the given name.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;

/**
 * 计算一段时间之内的平均时间
 */
public class AvgTimeStatistics {

    private static final String TAG = "AvgTimeStatistics";

    private final String logTag;

    private long mCurrTime = 0;//时间戳
    private long mSumTime = 0;//时间
    private long mFps = 0;//帧率

    public AvgTimeStatistics(String name) {
        logTag = name + "_" + TAG;
    }

    public void addSample(int time) {
        long now = SystemClock.uptimeMillis();
        // A window closes at the first sample that comes 1000 ms or more after it opened. For
        // example, samples 16, 17 and 18 followed by a late sample log time=17, mFps=3, and the
        // late sample starts the next window.
        if (now - mCurrTime >= 1000) {
            if (mCurrTime > 0) {
                Log.d(logTag, String.format(Locale.US, "time=%d, mFps=%d", (mSumTime / mFps), mFps));
            }
            mCurrTime = now;
            mSumTime = 0;
            mFps = 0;
        }
        mFps++;
        mSumTime += time;
    }
}
