/*
 * Video source that emits frame descriptors carrying no real image on a fixed timer. init stores
 * the size and frame interval and sends the first frame at once. drawFrame then reschedules itself
 * through TimerHandler on the supplied looper, so frames keep coming until stop removes the
 * pending message and clears the handler. Each frame carries textureId, which stays -1 in this
 * code, with the identity matrix and a System.nanoTime timestamp.
 */
package com.dallevex.mint.capture;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

//发送空帧

public class EmptyCapture extends IVideoCapture
{
    private static final String TAG = "EmptyCapture";

    private int textureId = -1;
    private int width = 0;
    private int height = 0;
    /**
     * Default 41 ms. init replaces it with 1000 / frameRate in integer division, so 30 fps gives
     * 33 ms, and a frame rate of 0 throws ArithmeticException.
     */
    private int frameInterval = 41;//24FPS --> 41ms

    private TimerHandler timerHandler;

    private static class TimerHandler extends Handler
    {
        private static final String TAG = "BitmapCapture.TimerHandler";

        private static final int MSG_DRAW_FRAME = 0;

        /**
         * Held weakly; a tick that arrives after the capture has been collected is logged and
         * dropped.
         */
        private final WeakReference<EmptyCapture> wrapper;

        private TimerHandler(Looper looper, EmptyCapture capture)
        {
            super(looper);
            wrapper = new WeakReference<EmptyCapture>(capture);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if( wrapper == null )
            {
                return;
            }

            EmptyCapture capture = wrapper.get();
            if( capture == null )
            {
                MintLog.error(TAG, "mWrapper.get() == null");
                return;
            }

            switch(msg.what)
            {
                case MSG_DRAW_FRAME:
                    capture.drawFrame();
                    break;
                default:
                    break;
            }
        }
    }

    public EmptyCapture(Looper looper)
    {
        timerHandler = new TimerHandler(looper, this);
    }

    @Override
    public boolean init(VideoCaptureConfig config)
    {
        width = config.width;
        height = config.height;
        frameInterval = 1000 / config.frameRate;

        // The first frame is sent synchronously on the caller's thread, and later frames arrive on
        // the looper's thread.
        drawFrame();

        return true;
    }

    /** Nothing to turn: the empty capture has no display orientation. */
    @Override
    public void start()
    {
    }

    public void stop()
    {
        if( timerHandler != null )
        {
            timerHandler.removeMessages(TimerHandler.MSG_DRAW_FRAME);
            // Clearing the handler stops any running drawFrame from rescheduling. Stopping is
            // final: a later init only logs and sends nothing.
            timerHandler = null;
        }
    }

    @Override
    public void release()
    {
        stop();
    }

    private void drawFrame()
    {
        TimerHandler handler = timerHandler;
        if( handler == null )
        {
            Log.e(TAG, "onDrawFrame, video has stop.");
            return;
        }
        // Measures how long the listener takes so that time can be subtracted from the next delay.
        long runTime = SystemClock.uptimeMillis();
        if( listener != null )
        {
            long timestampNs = System.nanoTime();
            FrameData frameData = new FrameData(textureId, GLES20.GL_TEXTURE_2D
                    , width, height
                    , GlUtil.IDENTITY_MATRIX, timestampNs);
            listener.onFrame2(frameData);
        }

        runTime = SystemClock.uptimeMillis() - runTime;
        // The next delay is the interval minus the time spent, floored at 0. With a 41 ms interval
        // and a 10 ms listener the next frame comes in 31 ms; at 50 ms it comes immediately.
        handler.sendEmptyMessageDelayed(TimerHandler.MSG_DRAW_FRAME, Math.max(frameInterval - runTime, 0));
    }
}
