/*
 * Java side of a native bandwidth measurement. The constructor loads the rtspuser library and
 * creates a native object whose pointer is kept in mNativeObject. start, stop and release forward
 * to that object, and the nativeCallback methods re-post measurement events to mCallbackHandler.
 * If the library fails to load or release has run, the pointer is zero and every public call
 * except setCallback returns early. Calls go in the order construct, optionally setCallback,
 * start, then stop and release; finalize also calls release.
 */
package com.dallevex.rtspuer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BandwidthMeasurer {

    private static final String TAG = "BandwidthMeasurer";

    /**
     * Loader owned by this class; the library is loaded on the first availability check and the
     * result is cached.
     */
    private static final LibraryLoader LOADER = new LibraryLoader("rtspuser");

    private long mNativeObject;
    private Handler mCallbackHandler;
    private Runnable mCallbackTask;
    private MeasureBandwidthCallback mCallback;

    /**
     * Limits the load-failure message to one log line per instance.
     */
    private boolean mFirstLoadFailTips = false;

    public BandwidthMeasurer() {
        this(null);
    }

    /**
     * Without the library, construction returns with no native object and no handler. A null
     * handler means callbacks run on the main thread.
     */
    public BandwidthMeasurer(Handler handler) {
        if (!isAvailable0()) {
            return;
        }
        mNativeObject = nativeSetup();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        mCallbackHandler = handler;
    }

    public boolean start(String url, int maxMeasureTimeMS, int maxMeasureSending) {
        if (!isAvailable()) {
            return false;
        }

        return nativeStart(mNativeObject, url, maxMeasureTimeMS, maxMeasureSending);
    }

    public void stop() {
        if (!isAvailable()) {
            return;
        }

        nativeStop(mNativeObject);
    }

    /**
     * Removes a still-pending callback and zeroes the pointer, so a second release, including the
     * one from finalize, returns early.
     */
    public void release() {
        if (!isAvailable()) {
            return;
        }

        nativeRelease(mNativeObject);
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mNativeObject = 0;
    }

    public void setCallback(MeasureBandwidthCallback callback) {
        this.mCallback = callback;
    }

    private boolean isAvailable() {
        boolean result = LOADER.isAvailable();
        if (!result && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }

        // Requires both a loaded library and a live native object. isAvailable0 below checks only
        // the library, for use before nativeSetup has run.
        return result && mNativeObject != 0;
    }

    private boolean isAvailable0() {
        boolean result = LOADER.isAvailable();
        if (!result && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }
    private void nativeCallbackMeasureStart() {
        if (mCallback == null || mNativeObject == 0) {
            return;
        }
        // mCallbackTask holds only one task, so each new event cancels the previous task if it has
        // not run yet. The runnable checks mCallback again because setCallback may clear it before
        // the handler runs it.
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onMeasureStart(BandwidthMeasurer.this);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private void nativeCallbackReportBandwidth(final int beginTime, final int endTime, final int bps) {
        if (mCallback == null || mNativeObject == 0) {
            return;
        }
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onReportBandwidth(BandwidthMeasurer.this, beginTime, endTime, bps);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private void nativeCallbackMeasureStop(final int costTime, final int bps) {
        if (mCallback == null || mNativeObject == 0) {
            return;
        }
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onMeasureStop(BandwidthMeasurer.this, costTime, bps);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private void nativeCallbackMeasureError(final int code) {
        if (mCallback == null || mNativeObject == 0) {
            return;
        }
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onMeasureError(BandwidthMeasurer.this, code);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private native long nativeSetup();

    private native void nativeRelease(long ptr);

    private native boolean nativeStart(long ptr, final String url, final int maxMeasureTimeMS, final int maxMeasureBytes);

    private native void nativeStop(long ptr);

}
