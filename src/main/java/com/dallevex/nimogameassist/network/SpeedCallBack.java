/*
 * Receives speed test events: start, error codes, per-interval speed and a final total.
 */
package com.dallevex.nimogameassist.network;

/***
 * callback
 */
public interface SpeedCallBack {
    void onStart();
    void onError(int code);
    void onProgress(long bytes, long duration);
    void onSpeedUpdate(long bytes, long duration, long speed);
}
