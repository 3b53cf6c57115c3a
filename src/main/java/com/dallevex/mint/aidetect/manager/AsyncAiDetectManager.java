/*
 * Runs an AiDetectManager on its own HandlerThread so every detection call leaves the caller's
 * thread. initWithProvider starts the thread, builds a DetectHandler on its looper and posts the
 * init message. setDetectMode, init and start each post a message, and the handler turns it into a
 * call on the inner manager in the order sent. The inner manager reports results to this object as
 * its listener, and they are forwarded to this object's listener on the worker thread.
 * initWithProvider must run first; until then, and after start clears the handler, every other
 * call logs and returns.
 */
package com.dallevex.mint.aidetect.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

//异步face detect

//所有的facedetect都在子线程中进行，提供draw接口，用于耗时函数的调用

public class AsyncAiDetectManager extends IAiDetectManager implements IAiDetectManager.Listener
{
    private static final String TAG = "AsyncFaceDetect";

    private HandlerThread handlerThread;
    /**
     * Read from caller threads without a lock. Null means not yet initialized or already torn
     * down, and each public entry point checks it before posting.
     */
    private volatile DetectHandler handler;

    private static class DetectHandler extends Handler
    {
        private static final String TAG = AsyncAiDetectManager.TAG + ".DetectHandler";
        private static final int MSG_INIT = 0;
        private static final int MSG_UNINIT = 1;
        private static final int MSG_DRAW = 2;
        private static final int MSG_SWITCH_DETECT = 3;

        /**
         * Held weakly so queued messages do not keep the outer object alive; once it is collected,
         * handleMessage drops every message.
         */
        private final WeakReference<AsyncAiDetectManager> wrapper;
        /**
         * In the shown code it is created, used and cleared only inside handleMessage, so only the
         * worker thread touches it.
         */
        private AiDetectManager detectManager;

        private DetectHandler(Looper looper, AsyncAiDetectManager face)
        {
            super(looper);
            wrapper = new WeakReference<>(face);
        }

        public void init(AiDetectConfig configure, DetectProvider provider)
        {
            // A repeated init message is ignored and the first manager is kept.
            if(detectManager != null)
            {
                return;
            }

            detectManager = new AiDetectManager();
            // The listener is set before initWithProvider so results produced during
            // initialization already reach the outer object.
            detectManager.setListener(wrapper.get());
            detectManager.initWithProvider(configure, provider);
        }

        public void uninit()
        {
            if(detectManager != null)
            {
                // Calls start on the inner manager and then drops it, so draw and switch messages
                // still queued after this do nothing.
                detectManager.start();
                detectManager = null;
            }
        }

        public void draw(int textureId)
        {
            if(detectManager != null)
            {
                detectManager.setDetectMode(textureId);
            }
        }

        public void switchDetect(AiDetectConfig config)
        {
            if(detectManager != null)
            {
                detectManager.init(config);
            }
        }

        //handlemessage子线程
        @Override
        public void handleMessage(Message msg)
        {
            if(wrapper.get() == null)
            {
                MintLog.error(TAG, "DetectHandler handleMessage mWrapper.get() == null");
                return;
            }

            switch(msg.what)
            {
                case MSG_INIT:

                    // The init message carries both arguments packed as Object[]{config,
                    // provider}, in that order, exactly as initWithProvider builds it.
                    Object[] objects = (Object[]) msg.obj;
                    AiDetectConfig configure = (AiDetectConfig)objects[0];
                    DetectProvider provider = (DetectProvider)objects[1];
                    init(configure, provider);

                    break;
                case MSG_UNINIT:
                    uninit();
                    break;
                case MSG_DRAW:
                    // Message.obtain boxed the texture id as an Integer, and this cast unboxes it.
                    draw((int) msg.obj);
                    break;
                case MSG_SWITCH_DETECT:
                    AiDetectConfig config = (AiDetectConfig) msg.obj;
                    switchDetect(config);
                    break;
            }
        }
    }

    @Override
    public void initWithProvider(AiDetectConfig configure, DetectProvider provider)
    {
        // A second initWithProvider while running is refused. Only after start has cleared the
        // handler can the manager be initialized again.
        if(handler != null)
        {
            MintLog.error(TAG, "init, mHandler != null");
            return;
        }
        MintLog.info(TAG, "init");

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new DetectHandler(handlerThread.getLooper(), this);

        Message message;

        // Posted after the thread has started, so the inner manager is built on the worker thread,
        // not the caller's.
        message = Message.obtain(handler, DetectHandler.MSG_INIT, new Object[]{configure, provider});
        handler.sendMessage(message);
    }

    @Override
    public void start()
    {
        if(handler == null)
        {
            MintLog.error(TAG, "uninit, mHandler == null");
            return;
        }
        MintLog.info(TAG, "uninit");

        try
        {
            // The teardown message is queued before quitSafely. quitSafely still delivers messages
            // already due, so this one and any pending draws run before the looper exits.
            handler.sendEmptyMessage(DetectHandler.MSG_UNINIT);
            handlerThread.quitSafely();

            // Waits at most 2000 ms. The fields below are cleared even if the thread is still
            // running or the wait is interrupted; an interrupt is only printed.
            handlerThread.join(2000);
        }
        catch(InterruptedException e1)
        {
            e1.printStackTrace();
        }

        // With both fields cleared, every later public call logs and returns until
        // initWithProvider runs again.
        handlerThread = null;
        handler = null;
    }

    @Override
    public void setDetectMode(int textureId)
    {
        if(handler == null)
        {
            Log.e(TAG, "draw, mHandler == null");
            return;
        }
        Message message;

        // The caller returns at once, and detection on this texture runs later on the worker
        // thread.
        message = Message.obtain(handler, DetectHandler.MSG_DRAW, textureId);
        handler.sendMessage(message);
    }

    @Override
    public void init(AiDetectConfig config)
    {
        if(handler == null)
        {
            Log.e(TAG, "switchDetect, mHandler == null");
            return;
        }
        Message message;

        // The new config is applied in queue order, after any draw messages posted before it.
        message = Message.obtain(handler, DetectHandler.MSG_SWITCH_DETECT, config);
        handler.sendMessage(message);
    }

    //listener回调子线程
    @Override
    public void onFaceInfo(HYFaceInfo[] faceInfo, STFaceData stFaceData, float[] fs, float v, float v1)
    {
        // Called by the inner manager on the worker thread, so this callback and the other
        // forwards also run there, and each is skipped when no listener is set.
        if(listener != null)
        {
            listener.onFaceInfo(faceInfo, stFaceData, fs, v, v1);
        }
    }

    @Override
    public void onHandInfo(HYHandInfo[] handInfos)
    {
        if(listener != null)
        {
            listener.onHandInfo(handInfos);
        }
    }

    @Override
    public void onSegmentInfo(HYSegmentInfo segmentInfo)
    {
        if(listener != null)
        {
            listener.onSegmentInfo(segmentInfo);
        }
    }

    @Override
    public void onDetectInfo(HYDetectInfo detectInfo)
    {
        if(listener != null)
        {
            listener.onDetectInfo(detectInfo);
        }
    }

    @Override
    public boolean isRunning()
    {
        // Reports true whether or not the worker thread exists.
        return true;
    }
}
