/*
 * Moves face detection off the caller's thread: each public call becomes a message for
 * AsyncHandler on a private HandlerThread, and that handler owns the HYFaceDetect that does the
 * work. Results come back on the worker thread through onFaceDetected and are posted to
 * mainHandler before they reach the listener. init must run first, because settings and frames
 * sent while handler is null are dropped rather than queued. release drains the queue, joins the
 * worker and clears the thread, so a later init builds a new one.
 */
package com.dallevex.mint.aidetect.hyfacedetect;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.facedetect.IFaceDetect;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

/**
 * 在独立的HandlerThread中执行人脸检测
 */
public class AsyncFaceDetect extends IFaceDetect {
    private static final String TAG = "AsyncFaceDetect";

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so that
     * thread needs a Looper, and listener callbacks run there.
     */
    private Handler mainHandler = new Handler();

    private HandlerThread thread;
    private AsyncHandler handler;

    @Override
    public void init(Context context) {
        // Repeated init is a no-op until stop or release clears the flag. After either, init
        // queues MSG_START again.
        if (detecting) {
            return;
        }
        detecting = true;

        MintLog.info(TAG, "start");

        // The worker thread survives stop and init cycles, and only release nulls these fields, so
        // a restart reuses the same thread and the same HYFaceDetect.
        if (thread == null || handler == null) {
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new AsyncHandler(thread.getLooper(), this);
        }

        // The Context rides in msg.obj, and the worker builds its HYFaceDetect the first time it
        // handles MSG_START.
        handler.sendMessage(Message.obtain(handler, AsyncHandler.MSG_START, context));
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        // The boolean is boxed into msg.obj and unboxed in handleMessage. Messages queue in order,
        // so this setting takes effect after any MSG_START already sent.
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, AsyncHandler.MSG_EXTRA, enabled));
        }
    }

    @Override
    public void setDetectMode(int detectMode) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, AsyncHandler.MSG_FACE_LIMIT, detectMode));
        }
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        // Only a posted MSG_STOP is needed here: the worker clears its listener and stops
        // HYFaceDetect but keeps the instance for the next MSG_START.
        if (detecting) {
            MintLog.info(TAG, "stop");
            detecting = false;
            handler.sendEmptyMessage(AsyncHandler.MSG_STOP);
        }
    }

    @Override
    public void release() {
        if (handler == null) {
            MintLog.e(TAG, "stop, mHandler == null");
            return;
        }

        MintLog.info(TAG, "release");

        // MSG_RELEASE goes behind any frames already queued, and quitSafely lets those messages
        // run before the looper exits. join then blocks the caller until the worker has released
        // HYFaceDetect.
        handler.sendEmptyMessage(AsyncHandler.MSG_RELEASE);

        try {
            thread.quitSafely();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // These fields are cleared even if join was interrupted, so init after release always
        // starts a new thread.
        thread = null;
        handler = null;
        detecting = false;
    }

    @Override
    public void detect(byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int format, int width, int height) {
        if (handler == null) {
            Log.e(TAG, "detect, mHandler == null");
            return;
        }

        // Each call queues its own message and frames are not merged. The Object[] holds the
        // caller's array itself, not a copy, so writes to that buffer before the worker runs reach
        // the detector. The element order here must match the casts in handleMessage.
        handler.sendMessage(Message.obtain(handler, AsyncHandler.MSG_DETECT, new Object[]{data, dataFormatType, format, width, height}));
    }

    private void dispatchResult(final HYDetectInfo info, final byte[] data, final int bufferId) {
        // The listener is read when the Runnable runs, not when it is posted, so a listener
        // cleared in between gets nothing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFaceDetected(info, data, bufferId);
                }
            }
        });
    }

    /**
     * Runs on the worker looper and also serves as HYFaceDetect's listener. It holds the outer
     * object weakly so queued messages don't keep it alive. Once that object has been collected,
     * every message, release included, is ignored.
     */
    private static class AsyncHandler extends Handler implements Listener {
        private static final int MSG_START = 0;
        private static final int MSG_STOP = 1;
        private static final int MSG_DETECT = 2;
        private static final int MSG_RELEASE = 3;
        private static final int MSG_EXTRA = 4;
        private static final int MSG_FACE_LIMIT = 5;

        private final WeakReference<AsyncFaceDetect> wrapper;
        private HYFaceDetect faceDetect;

        private AsyncHandler(Looper looper, AsyncFaceDetect wrapper) {
            super(looper);
            this.wrapper = new WeakReference<>(wrapper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (wrapper.get() == null) {
                MintLog.e(TAG, "DetectHandler handleMessage mWrapper.get() == null");
                return;
            }

            switch (msg.what) {
                case MSG_START:
                    start((Context) msg.obj);
                    break;
                case MSG_STOP:
                    stop();
                    break;
                case MSG_DETECT:
                    Object[] objects = (Object[]) msg.obj;
                    // The casts unbox in the same order detect packed them: data, format type,
                    // format, width, height.
                    detect((byte[]) objects[0], (HYDetectCommonNative.DataFormatType) objects[1], (int) objects[2], (int) objects[3], (int) objects[4]);
                    break;
                case MSG_RELEASE:
                    release();
                    break;
                case MSG_EXTRA:
                    setExtraEnabled((boolean) msg.obj);
                    break;
                case MSG_FACE_LIMIT:
                    setFaceLimit((int) msg.obj);
                    break;
                default:
                    break;
            }
        }

        private void start(Context context) {
            if (faceDetect == null) {
                faceDetect = new HYFaceDetect();
            }

            // The listener is set again on each start because stop clears it.
            faceDetect.setListener(this);
            faceDetect.init(context);
        }

        private void setExtraEnabled(boolean enabled) {
            if (faceDetect != null) {
                faceDetect.setTrackingEnabled(enabled);
            }
        }

        private void setFaceLimit(int detectMode) {
            if (faceDetect != null) {
                faceDetect.setDetectMode(detectMode);
            }
        }

        private void stop() {
            if (faceDetect == null) {
                MintLog.e(TAG, "mFaceDetect has already stop.");
                return;
            }

            // The listener is cleared first, so frames still queued behind MSG_STOP are passed to
            // the detector but their results are not dispatched until the next MSG_START.
            faceDetect.setListener(null);
            faceDetect.stop();
        }

        private void release() {
            if (faceDetect != null) {
                faceDetect.release();
                // Nulling the field makes a later MSG_START on this handler create a new
                // HYFaceDetect.
                faceDetect = null;
            }
        }

        private void detect(byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int format, int width, int height) {
            if (faceDetect != null) {
                faceDetect.detect(data, dataFormatType, format, width, height);
            }
        }

        @Override
        public void onFaceDetected(HYDetectInfo info, byte[] data, int bufferId) {
            if (wrapper.get() != null) {
                wrapper.get().dispatchResult(info, data, bufferId);
            }
        }
    }
}
