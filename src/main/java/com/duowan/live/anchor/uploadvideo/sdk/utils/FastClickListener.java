/*
 * Forwards a click to onFastClick only when more than one second has passed since the last
 * forwarded click, so quick repeats are dropped.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.view.View;

import java.util.Calendar;

public abstract class FastClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    public abstract void onFastClick(View view);

    @Override
    public void onClick(View v) {

        long timeMillis = Calendar.getInstance().getTimeInMillis();
        if ((timeMillis - lastClickTime) > 1000) {
            // The time is stamped before the callback, so a callback that throws still starts the
            // one-second wait.
            lastClickTime = timeMillis;
            onFastClick(v);
        }
    }
}
