/*
 * Keeps one shared EGL context, backed by a 1x1 offscreen surface, and an external OES texture
 * whose SurfaceTexture is wrapped in the Surface that initEgl returns, so a producer can draw
 * frames into it. Each new frame is latched into that texture by onFrameAvailable.
 * handleVideoConfig records the video size and recomputes the display rectangle. getScreenShot
 * renders the latched texture into a temporary framebuffer of video size and reads it back as a
 * Bitmap. initEgl must run first, because the draw helper, texture and matrices are created there,
 * and GL calls only work on the thread where that context is current.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import static android.opengl.GLES20.*;

public class NiMoOMXOffScreenSurface implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * Created lazily by getInstance; every caller shares this one object and the GL state it
     * holds.
     */
    private static NiMoOMXOffScreenSurface sInstance;

    /**
     * A 1x1 offscreen EGL surface made current in initEgl; screenshots draw into their own
     * framebuffer, not into this surface.
     */
    private EGLSurface mEglSurface;
    private NiMoEglCore mEglCore;
    private NiMoFullFrameRect mFullFrameRect;
    private IOMXOffScreenRenderListener mRenderListener;
    private SurfaceTexture mSurfaceTexture;
    private Surface mTextureSurface;
    private NiMoWindowSurface mWindowSurface;
    private Surface mSurface;
    private SurfaceScaleInfo mScaleInfo;
    /**
     * Name of the external texture behind mSurfaceTexture; -1 means none.
     */
    private int mTextureId = -1;
    /**
     * The video size comes from handleVideoConfig, and the display rectangle fields are filled by
     * applyScaleMatrix.
     */
    private NiMoVideoEntities.VideoSizes mVideoSizes = new NiMoVideoEntities.VideoSizes();

    private boolean mSurfacePaused = true;
    private boolean mRenderPending = false;

    /**
     * A vertical flip built in initEgl that maps y to 1 - y, so y = 0.25 becomes 0.75.
     */
    private float[] mFlipMatrix;
    /**
     * Starts as a copy of mFlipMatrix; applyScaleMatrix adds a rotation about the centre.
     */
    private float[] mRenderMatrix;
    private float[] mScratchMatrix;

    private NiMoOMXOffScreenSurface() {
    }

    // 36197 is GL_TEXTURE_EXTERNAL_OES
    private int createOesTexture() {
        // Sets linear filtering and edge clamping only; no image storage is allocated, because the
        // SurfaceTexture supplies each frame.
        int[] texture = new int[1];
        glGenTextures(1, texture, 0);
        glBindTexture(36197, texture[0]);
        glTexParameterf(36197, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(36197, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(36197, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(36197, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        return texture[0];
    }

    /**
     * Allocates width x height RGBA storage with no initial data, used as the colour target of the
     * screenshot framebuffer; 1280x720 takes 1280*720*4 = 3,686,400 bytes.
     */
    private int createTexture2d(int width, int height) {
        int[] texture = new int[1];
        glGenTextures(1, texture, 0);
        glBindTexture(GL_TEXTURE_2D, texture[0]);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
        return texture[0];
    }

    /**
     * Lazily builds the single instance, taking the class lock only while the field is still null.
     */
    public static NiMoOMXOffScreenSurface getInstance() {
        if(sInstance == null) {
            synchronized (NiMoOMXOffScreenSurface.class) {
                if(sInstance == null) {
                    sInstance = new NiMoOMXOffScreenSurface();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fills info instead of returning a value, so success stays false if any GL call throws; the
     * caller must be on the thread where the EGL context is current.
     */
    private void captureScreenShot(final ScreenShotInfo info) {
        final int[] fbo = new int[1];
        int[] texture = new int[1];
        try {
            info.success = false;
            info.width = mVideoSizes.videoWidth;
            info.height = mVideoSizes.videoHeight;
            // Four bytes per pixel, to match the GL_RGBA / GL_UNSIGNED_BYTE read below; the size
            // is the last one given to handleVideoConfig.
            info.buffer = ByteBuffer.allocateDirect(info.width * info.height * 4);

            glGenFramebuffers(1, fbo, 0);
            texture[0] = createTexture2d(mVideoSizes.videoWidth, mVideoSizes.videoHeight);
            // The viewport must match the target texture, or the draw would cover only part of it.
            glViewport(0, 0, mVideoSizes.videoWidth, mVideoSizes.videoHeight);
            glBindFramebuffer(GL_FRAMEBUFFER, fbo[0]);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, texture[0], 0);
            float[] flipMatrix = new float[16];
            // Prepends a second flip to mFlipMatrix. Applying T, then R, then mFlipMatrix takes y
            // = 0.25 to -0.75, then 0.75, then back to 0.25, so the capture draws without the
            // vertical flip.
            Matrix.rotateM(flipMatrix, 0, mFlipMatrix, 0, 180.f, 1, 0, 0);
            Matrix.translateM(flipMatrix, 0, 0, -1, 0);
            // Draws the frame last latched by updateTexImage into the attached texture.
            mFullFrameRect.drawFrame(mTextureId, flipMatrix, -1);
            // Reads the whole framebuffer into the direct buffer; only if this returns does the
            // next line mark the capture as successful.
            glReadPixels(0, 0, mVideoSizes.videoWidth, mVideoSizes.videoHeight, GL_RGBA, GL_UNSIGNED_BYTE, info.buffer);
            info.success = true;
        } catch (Throwable e) {
            NiMoLogManager.logError("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface handleGetScreenShot throwable " + e.getMessage());
        } finally {
            // Rebinding framebuffer 0 sends later draws back to the EGL surface. The temporary
            // framebuffer and texture are freed on every capture.
            glBindFramebuffer(GL_FRAMEBUFFER, 0);
            glDeleteFramebuffers(1, fbo, 0);
            glDeleteTextures(1, texture, 0);
        }
    }

    private void onTextureUpdated(SurfaceTexture texture) {

    }

    /**
     * Stores the new video size and recomputes the display rectangle; nothing is drawn here.
     */
    private void applyVideoHeader(VideoHeaderInfo info) {
        mVideoSizes.videoWidth = info.width;
        mVideoSizes.videoHeight = info.height;

        applyScaleMatrix();
    }

    /**
     * Carries the size passed to handleVideoConfig into applyVideoHeader.
     */
    private static class VideoHeaderInfo {
        public int width;
        public int height;
    }

    /**
     * Result holder for captureScreenShot; buffer holds width*height RGBA bytes only when success
     * is true.
     */
    private static class ScreenShotInfo {
        public boolean success;
        public Buffer buffer;
        public int width;
        public int height;
    }

    /**
     * Releases in dependency order: the Surface wrapper, then its SurfaceTexture, then the GL
     * texture they fed. glDeleteTextures needs the EGL context to be current, and release calls
     * this before makeNothingCurrent.
     */
    private void releaseSurfaces() {
        this.mSurface = null;
        if (this.mTextureSurface != null) {
            this.mTextureSurface.release();
            this.mTextureSurface = null;
        }
        if (this.mSurfaceTexture != null) {
            this.mSurfaceTexture.release();
            this.mSurfaceTexture = null;
        }
        // glGenTextures never returns the name 0, so the > 0 test skips both the unset -1 and 0.
        if (this.mTextureId > 0) {
            glDeleteTextures(1, new int[]{this.mTextureId}, 0);
            this.mTextureId = -1;
        }

    }

    /**
     * Returns early until scale info is set. Rotation applies under Force, or under Auto when the
     * video and the surface differ in portrait versus landscape. For example, a 1920x1080 video on
     * a 1080x1920 surface compares false != true, so it rotates.
     */
    private void applyScaleMatrix() {
        SurfaceScaleInfo info = this.mScaleInfo;
        if (info == null) {
            return;
        }
        NiMoVideoSizeUtils.Size size;
        if (info.orientation == NiMoOrientation.OrientationType.Force || (info.orientation == NiMoOrientation.OrientationType.Auto && mVideoSizes.videoWidth < mVideoSizes.videoHeight != (mVideoSizes.surfaceWidth < mVideoSizes.surfaceHeight))) {
            // For 90 or 270 degrees, the video is fitted with width and height swapped, because it
            // will appear turned on its side.
            if (this.mScaleInfo.rotation != 0 && this.mScaleInfo.rotation != 180) {
                size = NiMoVideoSizeUtils.calcFitSize(mVideoSizes.videoHeight, mVideoSizes.videoWidth, mVideoSizes.surfaceWidth, mVideoSizes.surfaceHeight, info.scaleMode);
            } else {
                size = NiMoVideoSizeUtils.calcFitSize(mVideoSizes.videoWidth, mVideoSizes.videoHeight, mVideoSizes.surfaceWidth, mVideoSizes.surfaceHeight, info.scaleMode);
            }
            // Builds flip * T(0.5,0.5) * Rz(rotation) * T(-0.5,-0.5), which turns about the centre
            // of the unit square rather than its corner.
            Matrix.translateM(this.mRenderMatrix, 0, this.mFlipMatrix, 0, 0.5f, 0.5f, 0);
            Matrix.rotateM(this.mRenderMatrix, 0, this.mScaleInfo.rotation, 0, 0, 1);
            Matrix.translateM(this.mRenderMatrix, 0, -0.5f, -0.5f, 0);
        } else {
            size = NiMoVideoSizeUtils.calcFitSize(mVideoSizes.videoWidth, mVideoSizes.videoHeight, mVideoSizes.surfaceWidth, mVideoSizes.surfaceHeight, info.scaleMode);
        }
        // The placement that calcFitSize computes within the surface becomes the display
        // rectangle.
        mVideoSizes.displayX = size.left;
        mVideoSizes.displayY = size.top;
        mVideoSizes.displayWidth = size.width;
        mVideoSizes.displayHeight = size.height;
    }

    /**
     * Deletes GL objects while the context is still current, then detaches the context before
     * releasing its surface and finally the core. Each step checks for null, so a partly failed
     * initEgl or a repeated call goes through.
     */
    public void release() {
        if (mScaleInfo != null) {
            mScaleInfo.surface = null;
            mScaleInfo = null;
        }

        releaseSurfaces();

        if (mFullFrameRect != null) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }

        if (mEglSurface != null) {
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglSurface);
            mEglSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Returns null when the capture failed. ARGB_8888 also uses four bytes per pixel, so the
     * width*height*4 buffer fills the bitmap exactly.
     */
    public Bitmap getScreenShot() {
        Bitmap result = null;
        ScreenShotInfo info = new ScreenShotInfo();
        captureScreenShot(info);
        if (info.success) {
            result = Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888);
            result.copyPixelsFromBuffer(info.buffer);
        }
        NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface GetScreenShot isSuccess " + info.success + " width " + info.width + " height " + info.height);
        return result;
    }

    /**
     * Makes the new context current on the calling thread, and later GL calls must run on that
     * thread. Returns the producer Surface, or null if any step throws; objects built before the
     * failure stay set and are freed by release.
     */
    public Surface initEgl() {
        NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface InitEGL");
        try {
            mEglCore = new NiMoEglCore(null, 0);
            mEglSurface = mEglCore.createOffscreenSurface(1, 1);
            mEglCore.makeCurrent(mEglSurface);
            mFullFrameRect = new NiMoFullFrameRect(new NiMoTexture2dProgram(NiMoTexture2dProgram.ProgramType.TEXTURE_EXT));
            mTextureId = createOesTexture();
            mSurfaceTexture = new SurfaceTexture(mTextureId);
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mTextureSurface = new Surface(mSurfaceTexture);
            // Starts from the identity matrix, rotates 180 degrees about X and shifts by -1 in y,
            // which gives the vertical flip y -> 1 - y.
            mFlipMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            Matrix.rotateM(mFlipMatrix, 0, 180.0f, 1.0f, 0.0f, 0.0f);
            Matrix.translateM(mFlipMatrix, 0, 0.0f, -1.0f, 0.0f);
            mRenderMatrix = new float[16];
            mScratchMatrix = new float[16];
            // The render matrix starts as the plain flip, with no rotation until applyScaleMatrix
            // changes it.
            System.arraycopy(mFlipMatrix, 0, mRenderMatrix, 0, 16);
            clearRenderPending();
            return mTextureSurface;
        } catch (Throwable e) {
            NiMoLogManager.logError("NiMoOMXOffScreenSurface", "" + e.getMessage());
        }
        return null;
    }

    public void handleVideoConfig(int width, int height) {
        NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface handleVideoConfig width = " + width + " height " + height);
        final VideoHeaderInfo info = new VideoHeaderInfo();
        info.width = width;
        info.height = height;
        applyVideoHeader(info);
    }

    public void onVideoSurfaceDestroyed() {
        NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface handleVideoSurfaceDestroyed");
        mRenderPending = false;
    }

    public void clearRenderPending() {
        mRenderPending = false;
    }

    public void onSurfacePaused() {
        NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "NiMoOMXOffScreenSurface onSurfacePaused");
        mSurfacePaused = true;
    }

    public void setRenderListener(IOMXOffScreenRenderListener listener) {
        mRenderListener =listener;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Runs on the thread where SurfaceTexture delivers callbacks, and updateTexImage only
        // works if the EGL context is current there. Frames from any SurfaceTexture other than the
        // current one are only logged, and exceptions are logged rather than thrown back to the
        // callback thread.
        try {
            NiMoLogManager.logDebug("NiMoOMXOffScreenSurface", "onFrameAvailable");
            if (surfaceTexture == mSurfaceTexture) {
                mSurfaceTexture.updateTexImage();
                onTextureUpdated(surfaceTexture);
            } else {
                NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "onFrameAvailable surfaceTexture has changed");
            }
        } catch (Exception exception) {
            NiMoLogManager.logInfo("NiMoOMXOffScreenSurface", "exception = " + exception.getMessage());
        }
    }

    /**
     * Placement request read by applyScaleMatrix; rotation is in degrees, and the default Normal
     * orientation applies no rotation.
     */
    public static class SurfaceScaleInfo {
        public int videoWidth = 64;
        public int videoHeight = 64;
        public int targetWidth = 64;
        public int targetHeight = 64;
        public Surface surface;
        public int rotation = 0;
        public NiMoOrientation.OrientationType orientation = NiMoOrientation.OrientationType.Normal;
        public NiMoScaleMode scaleMode = NiMoScaleMode.AspectFit;
    }
}
