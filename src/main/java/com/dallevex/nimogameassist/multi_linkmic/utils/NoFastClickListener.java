/*
 * Passes a click on to onNoFastClick only when more than DOUBLE_CLICK_INTERVAL milliseconds have
 * gone by since the last click that was passed on. Dropped clicks do not move the timer.
 */
package com.dallevex.nimogameassist.multi_linkmic.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoFastClickListener implements View.OnClickListener {

    public static final int DOUBLE_CLICK_INTERVAL = 1000;
    /**
     * Because this starts at 0, the first click on a fresh listener gets through.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > DOUBLE_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onNoFastClick(view);
        }
    }

    // 执行带过滤条件的"点击"操作
    protected abstract void onNoFastClick(View v);
}
