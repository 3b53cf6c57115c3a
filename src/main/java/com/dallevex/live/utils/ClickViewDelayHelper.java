/*
 * Throttles clicks across the whole app through one static timestamp. A call within 1000 ms of the
 * last accepted one returns false and keeps that timestamp, so calls at 5000, 5600 and 6000 ms
 * give true, false, true.
 */
package com.dallevex.live.utils;

import android.os.SystemClock;

public abstract class ClickViewDelayHelper {

    private static long lastClickTime;

    /**
     * 尝试获取点击，做频次控制
     * @return true获取成功，可以正常点击，false则复频繁点击
     */
    public static boolean tryAcquireClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return false;
        } else {
            lastClickTime = now;
            return true;
        }
    }
}
