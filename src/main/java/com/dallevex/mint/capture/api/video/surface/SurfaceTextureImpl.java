/*
 * Turns camera preview frames into regular 2D textures. The camera writes into a SurfaceTexture
 * over an OES texture, and each frame-available callback is moved onto the thread that called
 * init. That thread latches the image, draws it through the config's frameRect into an offscreen
 * framebuffer, and hands the result to the listener as FrameData. init needs a thread with a
 * Looper and a current GL context, and updateSize computes the viewport used for drawing. One
 * output texture and framebuffer are reused for every frame, so each FrameData names the same
 * texture id.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.SystemUI;

import java.io.IOException;

public class SurfaceTextureImpl extends ISurface implements SurfaceTexture.OnFrameAvailableListener {
    public static final String TAG = "SurfaceTextureImpl";

    private SurfaceTexture surfaceTexture;//texture for Camera Preview
    private int oesTextureId = -1;
    private int outputTextureId = -1;
    private int framebufferId = -1;
    private SurfaceConfig config;
    private Handler handler;//handler for surfaceTexture .

    /**
     * The texture sizes are the camera buffer size after the portrait swap, while the output sizes
     * come from the config and size the output texture.
     */
    private int textureWidth = 0;
    private int textureHeight = 0;
    private int outputWidth = 0;
    private int outputHeight = 0;
    private Rect viewport;


    @Override
    public void init(SurfaceConfig config) {
        this.config = config;
        if (this.config != null) {
            this.outputWidth = this.config.width;
            this.outputHeight = this.config.height;
        }
        // new Handler() binds to the calling thread's Looper, and frames are later posted there,
        // so init's thread is also where GL drawing happens.
        handler = new Handler();
        /*create oes texture and Surface*/
        oesTextureId = OpenGlUtils.createOesTexture();
        surfaceTexture = new SurfaceTexture(oesTextureId);
        surfaceTexture.setOnFrameAvailableListener(this);

        // Sizes the output texture from outputWidth and outputHeight, which both stay 0 when
        // config is null.
        setupFramebuffer();
    }

    private void setupFramebuffer() {
        if (outputTextureId == -1 && framebufferId == -1) {
            outputTextureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D,outputWidth,outputHeight);
            framebufferId = GlHelper.createFramebuffer();

            GlHelper.attachTextureToFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId, GLES20.GL_TEXTURE_2D, outputTextureId);
        }
    }

    private void releaseFramebuffer() {
        outputTextureId = GlHelper.deleteTexture(outputTextureId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteTexture");

        framebufferId = GlHelper.deleteFramebuffer(framebufferId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteFrameBuffer");
    }

    @Override
    public void updateSize(int width, int height) {
        if (surfaceTexture == null) {
            MintLog.e(TAG, "mSurfaceTexture == null");
            return;
        }

        // A zero output size means init had no usable config, and no viewport could be fitted to
        // it.
        if (outputWidth == 0 || outputHeight == 0) {
            MintLog.e(TAG, "mOutputWidth == 0 || mOutputHeight == 0");
            return;
        }

        surfaceTexture.setDefaultBufferSize(width, height);

        // In portrait, width and height are swapped: a 1280x720 buffer gives textureWidth 720 and
        // textureHeight 1280, while landscape keeps 1280 and 720.
        boolean needSwitchSize = SystemUI.isPortrait(config.contextRef != null ? config.contextRef.get() : null);
        textureWidth = needSwitchSize ? height : width;
        textureHeight = !needSwitchSize ? height : width;
        // Fits the texture into the output rectangle; drawToTexture applies the result before
        // every draw.
        viewport = DrawUtil.calcViewport(outputWidth, outputHeight, textureWidth, textureHeight, 6, null);
        MintLog.i(TAG, "glViewport needSwitchSize=%b,textureWidth=%d,textureHeight=%d," +
                        "x=%d, y=%d,w=%d, h=%d",
                needSwitchSize, textureWidth, textureHeight, viewport.left, viewport.top, viewport.width(), viewport.height());
    }

    @Override
    public void release() {
        // Once handler is null, onFrameAvailable drops new callbacks, and runnables already posted
        // find surfaceTexture null and return.
        handler =null;
        config=null;

        try {
            if (surfaceTexture != null) {
                surfaceTexture.detachFromGLContext();
                surfaceTexture.release();
                surfaceTexture = null;
            }

            oesTextureId = GlHelper.deleteTexture(oesTextureId);
            releaseFramebuffer();
        }catch (Exception e){
            // A failure during teardown is logged rather than thrown, and the steps after the
            // failing one do not run.
            MintLog.e(TAG,e);
        }
    }

    @Override
    public Surface createSurface() {
        return new Surface(surfaceTexture);
    }

    @Override
    public Class getSurfaceClass() {
        return SurfaceTexture.class;
    }

    @Override
    public void bindCamera1Preview(Camera camera) {
        if (camera == null) {
            MintLog.e(TAG, "setCamera1Preview camera == null");
            return;
        }

        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            MintLog.e(TAG, "setCamera1Preview IOException e=%s", e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // While valid is false, frames are neither latched nor drawn.
        if (!valid) {
            MintLog.e(TAG, "onFrameAvailable !mValid");
            return;
        }

        // The field is read once, so a release that clears it cannot null the handler between the
        // check and the post.
        final Handler frameHandler = handler;
        if (frameHandler == null) {
            MintLog.e(TAG, "onFrameAvailable mHandler == null");
            return;
        }
        
        // Callbacks on the handler's thread run inline, and others are posted so that latching and
        // drawing stay on init's thread.
        if (isOnHandlerThread()) {
            handleFrame(surfaceTexture);
        } else {
            frameHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleFrame(surfaceTexture);
                }
            });
        }
    }

    private boolean isOnHandlerThread() {
        return handler != null && handler.getLooper() == Looper.myLooper();
    }

    private void handleFrame(SurfaceTexture surfaceTexture) {
        if (this.surfaceTexture == null) {
            MintLog.e(TAG, "onFrameAvailable mSurfaceTexture == null");
            return;
        }

        // Ignores callbacks from an older SurfaceTexture, such as one replaced by a later init.
        if (this.surfaceTexture != surfaceTexture) {
            MintLog.e(TAG, "onFrameAvailable mSurfaceTexture != surfaceTexture");
            return;
        }

        if (listener != null) {
            listener.onTextureUpdated();
        }

        try {
            this.surfaceTexture.updateTexImage();

            float[] mat;
            // With no override, the SurfaceTexture's own transform for the latched frame is used.
            if (transformMatrix == null) {
                mat = new float[GlUtil.IDENTITY_MATRIX.length];
                this.surfaceTexture.getTransformMatrix(mat);
            } else {
                mat = transformMatrix;
            }

            //此处传递时间戳为纳秒
            long nanoTime = System.nanoTime();
            // The timestamp is the moment of latching, not the SurfaceTexture's frame timestamp.
            if (listener != null) {
                // With no listener the frame is latched but never drawn.
                final int outputTextureId = drawToTexture(mat);

                // The transform was applied while drawing, so FrameData carries an identity matrix
                // and the output size rather than the camera size.
                FrameData frameData = new FrameData(outputTextureId, GLES20.GL_TEXTURE_2D,
                        outputWidth, outputHeight, GlUtil.IDENTITY_MATRIX, nanoTime);
                frameData.frameBufferId=framebufferId;
                VideoCollect videoCollect = new VideoCollect();
                // Capture time uses the uptime clock in milliseconds, separate from the nanosecond
                // timestamp.
                videoCollect.captureTimeMs = SystemClock.uptimeMillis();
                frameData.collector=videoCollect;

                listener.onFrame(frameData);
            }
        }catch (Exception e){
            MintLog.e(TAG,e);
        }
    }

    private int drawToTexture(float[] mat) {
        // After release, config is null, so nothing is drawn and -1 is returned in place of a
        // texture id.
        if (config == null) {
            MintLog.e(TAG, "drawToTextureId, config is null");
            return -1;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // Without a viewport, because updateSize has not run or returned early, the current GL
        // viewport is used.
        if (viewport != null) {
            GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
        }
        config.frameRect.drawFrame(oesTextureId, GlUtil.IDENTITY_MATRIX, mat);

        // Restores the default framebuffer so later drawing on this context does not land in the
        // output texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        return outputTextureId;
    }
}
