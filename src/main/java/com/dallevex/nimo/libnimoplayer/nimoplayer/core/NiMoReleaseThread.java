/*
 * A named HandlerThread that builds a Handler on its own looper once the looper is prepared;
 * mHandler stays null until start() reaches that point.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;
import android.os.HandlerThread;

public class NiMoReleaseThread extends HandlerThread {

    private Handler mHandler;

    /**
     * Allocates a new {@code HandlerThread} object.
     */
    public NiMoReleaseThread(String name) {
        super(name);

    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        mHandler = new Handler(getLooper());
    }
}
