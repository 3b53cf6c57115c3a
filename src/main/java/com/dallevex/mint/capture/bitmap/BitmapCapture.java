/*
 * Turns one Bitmap into a repeating stream of GPU frames. init uploads the bitmap and draws it
 * once into an offscreen texture of the configured size through a framebuffer. It then starts a
 * self-rescheduling loop in which drawFrame hands that same texture to the listener and posts the
 * next MSG_DRAW to a TimerHandler on the constructor's looper. changeBitmap and release cancel
 * pending draws and delete the GL objects. The texture and framebuffer ids, the config and the
 * handler are state shared by these calls.
 */
package com.dallevex.mint.capture.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

public class BitmapCapture extends IVideoCapture {

    private static final String TAG = "BitmapCapture";

    /**
     * -1 means no output texture; init refuses to run while this holds any other value, so GL must
     * be released before re-initialising.
     */
    private int mTextureId = -1;
    private int mFrameBufferId = -1;

    private Bitmap mBitmap;
    private BitmapCaptureConfig mConfig;
    private int mTextureWidth = 0;
    private int mTextureHeight = 0;
    /**
     * The default interval is for 24 fps, truncated to 41 ms; init replaces it from the config.
     */
    private int mFrameIntervalMS = (int) (1000.0f / 24.0f);

    private TimerHandler mTimerHandler;

    public BitmapCapture(Looper looper) {
        mTimerHandler = new TimerHandler(looper, this);
    }

    /**
     * Only stores the reference; nothing is redrawn until init runs, whereas changeBitmap rebuilds
     * at once.
     */
    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public void changeBitmap(Bitmap bitmap){
        if (mConfig == null){
            MintLog.e(TAG, "changeBitmap, mConfig is null.");
            return;
        }
        if (mBitmap == bitmap){
            return;
        }

        mBitmap = bitmap;

        // Pending draws are removed first because init starts its own loop through drawFrame;
        // otherwise two loops would post frames.
        mTimerHandler.removeMessages(TimerHandler.MSG_DRAW);
        releaseGl();

        init(mConfig);
    }

    @Override
    public boolean init(VideoCaptureConfig videoCapture) {
        if (!(videoCapture instanceof BitmapCaptureConfig)) {
            MintLog.e(TAG, "start, config is not a BitmapCaptureConfig.");
            return false;
        }
        mConfig = (BitmapCaptureConfig) videoCapture;

        if (mTextureId != -1) {
            MintLog.e(TAG, "drawToTextureId, mTextureId != OpenGlUtils.NO_TEXTURE");
            return false;
        }

        drawToTexture(mConfig.secondaryFrameRect);
        // Integer division: a frame rate of 24 gives 41 ms and 30 gives 33 ms, while a frame rate
        // of 0 throws ArithmeticException.
        mFrameIntervalMS = 1000 / mConfig.frameRate;

        // Sends the first frame at once and schedules the rest, which is why start() is empty.
        drawFrame();

        MintLog.info(TAG, "startCapture");

        return true;
    }
    @Override
    public void start() {
    }

    private void drawToTexture(FullFrameRect frameRect){
        if (mBitmap == null || mBitmap.isRecycled()){
            MintLog.e(TAG, "drawToTextureId, mBitmap == null || mBitmap.isRecycled()");
            return;
        }

        int textureId = OpenGlUtils.loadTexture(mBitmap, -1, false);

        // The output texture is sized by the config, not the bitmap, and becomes the framebuffer's
        // colour attachment.
        mTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, mConfig.width, mConfig.height);
        mFrameBufferId = GlHelper.createFrameBuffer();
        GlHelper.bindFrameBufferTexture(GLES20.GL_FRAMEBUFFER, mFrameBufferId, GLES20.GL_TEXTURE_2D, mTextureId);

        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            GlHelper.deleteTexture(textureId);
            releaseGl();

            MintLog.e(TAG, "start, Framebuffer is not complete: " + Integer.toHexString(status));

            return;
        }

        //绑定图像宽高
        mTextureWidth = mBitmap.getWidth();
        mTextureHeight = mBitmap.getHeight();

        //绑定FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GlUtil.checkGlError("glBindFramebuffer mFrameBufferId");

        // Computes, from both sizes and fit mode 6, the sub-rectangle of the config-sized target
        // that the bitmap is drawn into.
        Rect rect = DrawUtil.calcViewport(mConfig.width, mConfig.height, mTextureWidth, mTextureHeight, 6, null);
        GLES20.glViewport(rect.left, rect.top, rect.width(), rect.height());

        MintLog.info(TAG, "glViewport textureWidth=%d,textureHeight=%d,x=%d,y=%d,w=%d,h=%d", mTextureWidth, mTextureHeight
                , rect.left, rect.top, rect.width(), rect.height());

        GlUtil.checkGlError("glViewport live2d draw frame");

        // Draws the temporary bitmap texture into the bound framebuffer through the secondary
        // frame rect that init passes in.
        frameRect.drawFrame(textureId, GlHelper.DEFAULT_TEXTURE_MATRIX, -1);

        GlHelper.deleteTexture(textureId);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void releaseGl(){
        // Each id is replaced by whatever GlHelper returns after deletion, so init's -1 check
        // depends on that value.
        mTextureId = GlHelper.deleteTexture(mTextureId);

        GlUtil.checkGlError("BitmapCapture stop deleteTexture");

        mFrameBufferId = GlHelper.deleteFrameBuffer(mFrameBufferId);

        GlUtil.checkGlError("BitmapCapture stop deleteFrameBuffer");
    }

    @Override
    public void release() {
        // Dropping the handler makes any later drawFrame call return without rescheduling, which
        // ends the loop.
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(TimerHandler.MSG_DRAW);
            mTimerHandler = null;
        }

        releaseGl();

        mTextureWidth = 0;
        mTextureHeight = 0;
        mConfig = null;
        mBitmap = null;

        MintLog.info(TAG, "stopCapture");
    }

    private void drawFrame() {
        TimerHandler handler = mTimerHandler;
        if (handler == null){
            Log.e(TAG, "onDrawFrame, video has stop.");
            return;
        }

        long start = SystemClock.uptimeMillis();

        if (listener != null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // Each frame carries the same texture id, the config size, an identity matrix and a
            // fresh nanosecond timestamp.
            long time = System.nanoTime();
            FrameData frameData = new FrameData(mTextureId, GLES20.GL_TEXTURE_2D, mConfig.width,
                    mConfig.height, GlUtil.IDENTITY_MATRIX, time);
            listener.onFrame2(frameData);
        }

        long end = SystemClock.uptimeMillis();
        // Time spent in the listener is subtracted from the interval: with 41 ms and a 10 ms
        // callback the next draw is posted after 31 ms, and a 50 ms callback gives 0.
        long timespan = end - start;

        handler.sendEmptyMessageDelayed(TimerHandler.MSG_DRAW, Math.max(mFrameIntervalMS - timespan, 0));
    }

    /**
     * Runs drawFrame on the given looper's thread and holds the capture weakly, so queued messages
     * do not keep it alive.
     */
    private static class TimerHandler extends Handler {
        private static final String TAG = BitmapCapture.TAG + ".TimerHandler";
        private final static int MSG_DRAW = 0;

        private final WeakReference<BitmapCapture> mWrapper;

        private TimerHandler(Looper looper, BitmapCapture wrapper) {
            super(looper);
            mWrapper = new WeakReference<>(wrapper);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            if (mWrapper == null){
                return;
            }
            BitmapCapture capture = mWrapper.get();
            if (capture == null) {
                MintLog.e(TAG, "mWrapper.get() == null");
                return;
            }

            int msgCode = inputMessage.what;
            switch (msgCode) {
                case MSG_DRAW:
                    capture.drawFrame();
                    break;
            }
        }

    }


}
