/*
 * Java wrapper around a native RTSP push session held by the pointer in mNativeObject. Callers
 * construct it, configure video and audio, start it with a URL and transport, push encoded buffers
 * with timestamps, then stop and release it. Enum arguments reach native code as ordinals, so the
 * order of the constants is part of the contract. Session start and stop events are re-posted to
 * mCallbackHandler, and library log lines go to one static LogCallback shared by all instances.
 * Without the library, all calls except setSessionCallback return early or return false.
 */
package com.dallevex.rtspuer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

public class Rtspuser {

    private static final String TAG = "Rtspuser";

    private static final LibraryLoader LOADER = new LibraryLoader("rtspuser");
    /**
     * Shared by all instances and set only through setLogCallback.
     */
    private static LogCallback sLogCallback;

    private long mNativeObject;
    private Handler mCallbackHandler;
    private Runnable mCallbackTask;
    private PushSessionCallback mSessionCallback;

    private boolean mFirstLoadFailTips = false;

    public Rtspuser() {
        this(null);
    }

    /**
     * If the library is missing, construction stops with a zero pointer and no handler. A null
     * handler is replaced by one on the main looper.
     */
    public Rtspuser(Handler handler) {
        if (!isAvailable0()) {
            return;
        }
        mNativeObject = nativeSetup();

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        mCallbackHandler = handler;
    }

    public void configureVideo(VideoEncodeType type, int fps) {
        if (!isAvailable()) {
            return;
        }

        // The sps, pps and vps buffers are always passed as null from here.
        nativeConfigureVideo(mNativeObject, type.ordinal(), fps, null, null, null);
    }

    public void configureAudio(int format, int sampleRate, int channelCount, int numBytesPerFrame, boolean has_stamp_per_frame) {
        if (!isAvailable()) {
            return;
        }

        nativeConfigureAudio(mNativeObject, format, sampleRate, channelCount, numBytesPerFrame, has_stamp_per_frame);

    }

    public boolean start(String rtspUrl) {
        // Uses QUIC as the default transport.
        return start(rtspUrl, TransType.QUIC);
    }

    public boolean start(String rtspUrl, TransType transType) {
        if (!isAvailable()) {
            return false;
        }

        return nativeStart(mNativeObject, rtspUrl, transType.ordinal());
    }

    public boolean pushData(StreamType type, ByteBuffer buffer, long stampMS) {
        if (!isAvailable()) {
            return false;
        }

        // Sends the bytes from position to limit without moving the position; for position 4 and
        // limit 100 that is offset 4 and length 96. An empty buffer returns false before it
        // reaches native code.
        if (buffer.limit() - buffer.position() <= 0) {
            return false;
        }

        return nativePushData(mNativeObject, type.ordinal(), buffer,
                buffer.position(),
                (buffer.limit() - buffer.position()),
                stampMS);
    }

    public void stop() {
        if (!isAvailable()) {
            return;
        }

        nativeStop(mNativeObject);
    }

    public boolean isRunning() {
        if (!isAvailable()) {
            return false;
        }

        return nativeIsRunning(mNativeObject);
    }

    public void setSessionCallback(PushSessionCallback callback) {
        this.mSessionCallback = callback;
    }

    public static void setLogCallback(LogCallback logCallback) {
        if (!LOADER.isAvailable()) {
            return;
        }
        // The callback is stored before native registration, so it is already in place when
        // registration happens. Nothing is stored if the library fails to load.
        sLogCallback = logCallback;

        nativeSetLogCallback();
    }

    public void release() {
        if (!isAvailable()) {
            return;
        }

        nativeRelease(mNativeObject);
        // Zeroing the pointer makes later calls, including the release from finalize, return
        // early.
        mNativeObject = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    private boolean isAvailable() {
        boolean result = LOADER.isAvailable();
        if (!result && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }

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

    private void nativeCallbackSessionStart(final int status) {
        if (mSessionCallback == null || mNativeObject == 0) {
            return;
        }
        // Replaces any pending session task, so a start event that has not run yet is dropped when
        // stop arrives first. The runnable checks the callback again because it may be cleared in
        // the meantime.
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mSessionCallback != null) {
                    mSessionCallback.onSessionStart(Rtspuser.this, status);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private void nativeCallbackSessionStop(final int status) {
        if (mSessionCallback == null || mNativeObject == 0) {
            return;
        }
        mCallbackHandler.removeCallbacks(mCallbackTask);
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (mSessionCallback != null) {
                    mSessionCallback.onSessionStop(Rtspuser.this, status);
                }
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    private static void nativeCallbackLog(String log) {
        // Reads the static field once, so a concurrent setLogCallback cannot swap it between the
        // null check and the call.
        LogCallback logCallback = sLogCallback;
        if (logCallback == null) {
            return;
        }

        logCallback.onLogCallback(log);
    }

    private native long nativeSetup();

    // nativeObject 为动态库内部开辟的一块内存指针
    private native void nativeRelease(long nativeObject);

    private native void nativeConfigureVideo(long nativeObject, int format, int fps, ByteBuffer sps, ByteBuffer pps, ByteBuffer vps);

    private native void nativeConfigureAudio(long nativeObject, int format, int sampleRate, int channelCount, int numBytesPerFrame, boolean has_stamp_per_frame);

    private native boolean nativeStart(long nativeObject, String rtspUrl, int transType);

    private native boolean nativePushData(long nativeObject, int streamType, ByteBuffer buffer, int offset, int length, long stampMS);

    private native void nativeStop(long nativeObject);

    private native boolean nativeIsRunning(long nativeObject);

    private static native void nativeSetLogCallback();
}
