/*
 * Forwards a click to onFastClick only when more than intervalMillis, 450 ms by default, has
 * passed since the last forwarded click.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.view.View;

public abstract class SuperFastClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    public long intervalMillis = 450;

    public abstract void onFastClick(View view);

    @Override
    public void onClick(View v) {
        long timeMillis = System.currentTimeMillis();
        if ((timeMillis - lastClickTime) > intervalMillis) {
            // Calls back before stamping the time, so if onFastClick throws, the next click is not
            // blocked.
            onFastClick(v);
            lastClickTime = timeMillis;
        }
    }

    public SuperFastClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public SuperFastClickListener() {
    }
}
