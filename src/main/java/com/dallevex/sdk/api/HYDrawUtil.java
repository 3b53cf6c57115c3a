/*
 * Renders a source texture into an offscreen RGBA framebuffer and reads the pixels back into a
 * byte array, drawing through the FullFrameRect built by init. Calls must run in order on a thread
 * with a current GL context: init first, then drainData once per frame, then uninit to free the GL
 * objects. drainData rebuilds the framebuffer only when the output size changes. The transform it
 * builds rescales to the preview aspect ratio, mirrors x and rotates by 180 degrees. A shared
 * instance comes from getInstance, and all state sits in instance fields.
 */
package com.dallevex.sdk.api;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HYDrawUtil {

    private final String TAG = "HYDrawUtil";
    private boolean mIsInited = false;

    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    private int mEncodeWidth = 0;
    private int mEncodeHeight = 0;
    private float[] mEncodeTransform = null;

    private int mTextureId = -1;
    private int mFrameBufferId = -1;
    private byte[] mPixelArray = null;
    private ByteBuffer mPixelBuf = null;

    private FullFrameRect mFullFrameRect = null;

    /**
     * Lazily creates one shared instance under a class lock; the public constructor still allows
     * separate instances.
     */
    public static HYDrawUtil getInstance() {
        if (sInstall == null) {
            synchronized (HYDrawUtil.class) {
                if (sInstall == null) {
                    sInstall = new HYDrawUtil();
                }
            }
        }
        return sInstall;
    }

    private static HYDrawUtil sInstall;

    public HYDrawUtil() {
    }

    /**
     * Creates the framebuffer on first use and recreates it only when the output size changes,
     * while the preview size is just recorded for updateTransform. Example: two calls at 720x1280
     * reuse the buffer, and a later 1080x1920 call deletes and rebuilds it.
     */
    private void initFrameBuffer(final int width, final int height, final int previewWidth, final int previewHeight) {
        if (mFrameBufferId == -1 || mTextureId == -1) {
            createFrameBuffer(width, height);
        } else {
            if (width != mEncodeWidth || height != mEncodeHeight) {
                destoryFrameBuffer();
                createFrameBuffer(width, height);
            }
        }
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
    }

    /**
     * Attaches a new width x height RGBA texture as colour attachment 0 of a new framebuffer, then
     * unbinds it. Both pixel buffers hold width*height*4 bytes; 720x1280 needs 3,686,400 bytes
     * each.
     */
    private void createFrameBuffer(final int width, final int height) {
        mEncodeWidth = width;
        mEncodeHeight = height;
        mTextureId = genTexture(GLES20.GL_TEXTURE_2D, width, height);
        int[] temp = new int[1];
        GLES20.glGenFramebuffers(1, temp, 0);
        mFrameBufferId = temp[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mPixelArray = new byte[mEncodeWidth * mEncodeHeight * 4];
        mPixelBuf = ByteBuffer.allocateDirect(mEncodeWidth * mEncodeHeight * 4);
        mPixelBuf.order(ByteOrder.nativeOrder());
    }

    /**
     * Deletes GL objects only if they exist and resets ids to -1, which is what makes
     * initFrameBuffer create fresh ones next time.
     */
    private void destoryFrameBuffer() {
        if (mTextureId != -1) {
            int[] temp = new int[1];
            temp[0] = mTextureId;
            GLES20.glDeleteTextures(1, temp, 0);
            mTextureId = -1;
        }
        if (mFrameBufferId != -1) {
            int[] temp = new int[1];
            temp[0] = mFrameBufferId;
            GLES20.glDeleteFramebuffers(1, temp, 0);
            mFrameBufferId = -1;
        }
        if (mPixelBuf != null) {
            mPixelBuf.clear();
            mPixelBuf = null;
        }

        mPixelArray = null;
    }

    /**
     * Storage is allocated with null data, so texture content is undefined until drawn into.
     * Linear filtering and edge clamping are set while the texture is bound.
     */
    private int genTexture(int type, int width, int height) {
        int[] temp = new int[1];
        GLES20.glGenTextures(1, temp, 0);
        GLES20.glBindTexture(type, temp[0]);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(type, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(type, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return temp[0];
    }

    /**
     * Copies the caller's matrix into mEncodeTransform before changing it, leaving the caller's
     * array untouched; arraycopy fails if transform has more than 16 entries.
     */
    private void updateTransform(float transform[], int rotation) {

        if (null == mEncodeTransform) {
            mEncodeTransform = new float[16];
        }
        System.arraycopy(transform, 0, mEncodeTransform, 0, transform.length);
        float previewRatio = 1.0f * mPreviewWidth / mPreviewHeight;
        float encodeRatio = 1.0f * mEncodeWidth / mEncodeHeight;
        // Scales down the axis whose ratio is too large, then translates by (1-scale)/2. Example:
        // preview 720x1280 (ratio 0.5625) and output 1080x1080 (ratio 1.0) give a y scale of
        // 0.5625 and a translate of 0.21875.
        if (encodeRatio > previewRatio) {

            float scale = previewRatio / encodeRatio;
            Matrix.scaleM(mEncodeTransform, 0, 1f, scale, 1f);
            Matrix.translateM(mEncodeTransform, 0, 0f, (1f - scale) / 2, 0f);
        } else {

            float scale = encodeRatio / previewRatio;
            Matrix.scaleM(mEncodeTransform, 0, scale, 1f, 1f);
            Matrix.translateM(mEncodeTransform, 0, (1f - scale) / 2, 0f, 0f);
        }

        // A -1 x scale followed by a -1 x translate maps x to 1 - x, mirroring horizontally.
        Matrix.scaleM(mEncodeTransform, 0, -1, 1, 1f);
        Matrix.translateM(mEncodeTransform, 0, -1f, 0f, 0f);

        // Each rotation is followed by a shift that brings coordinates back into 0..1; 180 maps
        // (x, y) to (1-x, 1-y). Other values leave the matrix unrotated.
        if (rotation == 90 || rotation == 270) {
            Matrix.rotateM(mEncodeTransform, 0, rotation, 0f, 0f, 1f);

            if (rotation == 90)
                Matrix.translateM(mEncodeTransform, 0, 0f, -1f, 0f);
            else
                Matrix.translateM(mEncodeTransform, 0, -1f, 0f, 0f);
        } else if (rotation == 180) {
            Matrix.rotateM(mEncodeTransform, 0, 180f, 0f, 0f, 1f);
            Matrix.translateM(mEncodeTransform, 0, -1f, -1f, 0f);
        }
    }

    /**
     * Returns null when not initialised or for a non-positive size. Otherwise renders srcTextureId
     * offscreen and copies width*height*4 RGBA bytes. The result is the shared mPixelArray,
     * overwritten by the next call, so callers must copy it first. Any exception is logged and
     * gives null.
     */
    public byte[] drainData(int srcTextureId, final int width, final int height, final int previewWidth, final int previewHeight, final int rotation, final float[] transform) {
        if (!mIsInited || width <= 0 || height <= 0) {
            return null;
        }
        byte[] pInfo = null;
        try {
            SystemClock.uptimeMillis();
            initFrameBuffer(width, height, previewWidth, previewHeight);
            SystemClock.uptimeMillis();

            // The viewport must match the output size so the draw fills exactly the framebuffer
            // that is read back.
            GLES20.glViewport(0, 0, width, height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);

            updateTransform(transform, 180);

            mFullFrameRect.drawFrame(srcTextureId, mEncodeTransform, -1);
            SystemClock.uptimeMillis();

                // Resets the position to 0 so glReadPixels writes, and the later get reads, from
                // the buffer's start.
                mPixelBuf.clear();
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelBuf);
                // Unbinds before copying so later drawing on this context goes to the default
                // framebuffer.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                pInfo = mPixelArray;
                SystemClock.uptimeMillis();

                ByteBuffer byteBuffer = mPixelBuf;
                if (byteBuffer == null) {
                    pInfo = null;
                } else {
                    byteBuffer.get(pInfo);
                    SystemClock.uptimeMillis();

                }
        } catch (Exception exception) {
            YCLog.error(TAG, "drainData failed with exception " + YCLog.getExceptionString(exception));
            pInfo = null;
        }
        return pInfo;
    }

    /**
     * Returns at once if already initialised, and otherwise builds the program for an external-OES
     * or 2D source texture. The result is true on every path: a failure is only logged and leaves
     * mIsInited false, so drainData then returns null.
     */
    public boolean init(boolean isExternalOES) {
        try {
            if (mIsInited) {
                return true;
            }
            YCLog.info(TAG, "init EGLContext isTextureExt:" + isExternalOES);

            mFullFrameRect = new FullFrameRect(new Texture2dProgram(isExternalOES ? Texture2dProgram.ProgramType.TEXTURE_EXT : Texture2dProgram.ProgramType.TEXTURE_2D));

            mIsInited = true;
        } catch (Exception exception) {
            YCLog.error(TAG, "init failed with exception " + YCLog.getExceptionString(exception));
        }

        return true;
    }

    /**
     * Does nothing unless initialised. It frees the program and framebuffer and zeroes the sizes,
     * so a later init and drainData start from scratch.
     */
    public void uninit() {
        if (!mIsInited) {
            return;
        }

        if (mFullFrameRect != null) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }
        destoryFrameBuffer();

        mPreviewWidth = 0;
        mPreviewHeight = 0;
        mEncodeWidth = 0;
        mEncodeHeight = 0;
        mEncodeTransform = null;

        mIsInited = false;
    }
}
