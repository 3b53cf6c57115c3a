package com.dallevex.mint.common.gpuImage.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL object helpers of the media SDK: textures, framebuffers, texture coordinates and matrices.
 * Release calls return -1, the "no object" value that callers store back.
 */
public class GlHelper {

    public static final float[] DEFAULT_TEXTURE_MATRIX = createIdentityMatrix();

    public static final float[] TEXTURE_MATRIX = createIdentityMatrix();

    public static final float[] MULTI_DRAW_MATRIX = createIdentityMatrix();

    /** Flips x: the texture is mirrored horizontally around its centre. */
    public static final float[] MIRROR_MATRIX = {
            -1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            1f, 0f, 0f, 1f};

    public static float[] createIdentityMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    public static int createTexture(int target, int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (target == GLES20.GL_TEXTURE_2D) {
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(target, 0);
        GlUtil.checkGlError("createTexture");
        return textures[0];
    }

    public static int deleteTexture(int textureId) {
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        return -1;
    }

    public static int releaseTexture(int textureId) {
        return deleteTexture(textureId);
    }

    public static int createFrameBuffer() {
        int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        GlUtil.checkGlError("createFrameBuffer");
        return frameBuffers[0];
    }

    public static int createFramebuffer() {
        return createFrameBuffer();
    }

    public static int deleteFrameBuffer(int frameBufferId) {
        if (frameBufferId > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
        }
        return -1;
    }

    public static int deleteFramebuffer(int frameBufferId) {
        return deleteFrameBuffer(frameBufferId);
    }

    public static int releaseFramebuffer(int frameBufferId) {
        return deleteFrameBuffer(frameBufferId);
    }

    public static void bindFrameBufferTexture(int target, int frameBufferId, int textureTarget, int textureId) {
        GLES20.glBindFramebuffer(target, frameBufferId);
        GLES20.glFramebufferTexture2D(target, GLES20.GL_COLOR_ATTACHMENT0, textureTarget, textureId, 0);
        GLES20.glBindFramebuffer(target, 0);
        GlUtil.checkGlError("bindFrameBufferTexture");
    }

    public static void bindFramebufferTexture(int target, int frameBufferId, int textureTarget, int textureId) {
        bindFrameBufferTexture(target, frameBufferId, textureTarget, textureId);
    }

    public static void bindTextureToFrameBuffer(int target, int frameBufferId, int textureTarget, int textureId) {
        bindFrameBufferTexture(target, frameBufferId, textureTarget, textureId);
    }

    public static void attachTextureToFrameBuffer(int target, int frameBufferId, int textureTarget, int textureId) {
        bindFrameBufferTexture(target, frameBufferId, textureTarget, textureId);
    }

    public static void attachTextureToFramebuffer(int target, int frameBufferId, int textureTarget, int textureId) {
        bindFrameBufferTexture(target, frameBufferId, textureTarget, textureId);
    }

    public static void attachTexture(int target, int frameBufferId, int textureTarget, int textureId) {
        bindFrameBufferTexture(target, frameBufferId, textureTarget, textureId);
    }

    /** Texture coordinates of the quad: bottom-left, bottom-right, top-left, top-right. */
    public static FloatBuffer createTexCoordBuffer(float left, float top, float right, float bottom) {
        return GlUtil.createFloatBuffer(new float[]{left, bottom, right, bottom, left, top, right, top});
    }

    /** Texture coordinates that show only cropRect of a width x height texture. */
    public static FloatBuffer createTextureCoordBuffer(RectF cropRect, int width, int height) {
        if (cropRect == null || width <= 0 || height <= 0) {
            return createTexCoordBuffer(0f, 1f, 1f, 0f);
        }
        return createTexCoordBuffer((float) cropRect.left / width, 1f - (float) cropRect.top / height,
                (float) cropRect.right / width, 1f - (float) cropRect.bottom / height);
    }

    /**
     * Texture coordinates that centre-crop a width x height image to the view's aspect ratio.
     */
    public static FloatBuffer createCropTextureBuffer(int viewWidth, int viewHeight, int width, int height) {
        Rect crop = getCropRect(viewWidth, viewHeight, width, height);
        return createTextureCoordBuffer(new RectF(crop), width, height);
    }

    /**
     * The centred part of a width x height image that has the aspect ratio of the output.
     */
    public static Rect getCropRect(int outputWidth, int outputHeight, int width, int height) {
        if (outputWidth <= 0 || outputHeight <= 0 || width <= 0 || height <= 0) {
            return new Rect(0, 0, width, height);
        }
        if ((long) width * outputHeight > (long) height * outputWidth) {
            int cropWidth = (int) ((long) height * outputWidth / outputHeight);
            int left = (width - cropWidth) / 2;
            return new Rect(left, 0, left + cropWidth, height);
        }
        int cropHeight = (int) ((long) width * outputHeight / outputWidth);
        int top = (height - cropHeight) / 2;
        return new Rect(0, top, width, top + cropHeight);
    }

    /**
     * Draws the texture into a temporary framebuffer of the given size and reads it back.
     */
    public static Bitmap readBitmap(FullFrameRect frameRect, int textureId, int width, int height,
            int textureWidth, int textureHeight) {
        int texture = createTexture(GLES20.GL_TEXTURE_2D, width, height);
        int frameBuffer = createFrameBuffer();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glViewport(0, 0, width, height);
        frameRect.drawFrame(textureId, TEXTURE_MATRIX, -1);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        deleteFrameBuffer(frameBuffer);
        deleteTexture(texture);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
