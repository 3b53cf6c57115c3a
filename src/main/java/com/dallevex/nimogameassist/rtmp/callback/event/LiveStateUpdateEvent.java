package com.dallevex.nimogameassist.rtmp.callback.event;

import android.graphics.Point;

/**
 * Posted when the capture's state changes; state 1 carries the size the screen is captured at.
 */
public class LiveStateUpdateEvent extends Event {
    private int state;
    private Point captureSize;

    public LiveStateUpdateEvent(int state, Point captureSize) {
        this.state = state;
        this.captureSize = captureSize;
    }

    public int getState() {
        return state;
    }

    public Point getCaptureSize() {
        return captureSize;
    }
}
