/*
 * Composites camera frames into an offscreen texture of the configured size and hands the result
 * to a listener. A plain FrameData goes straight to the listener. A DualFrameData with dualEnabled
 * is only stored as the extra picture-in-picture frame. Any other DualFrameData is drawn full size
 * into the framebuffer, the stored extra frame is drawn into the pipRect region, and the frame
 * object is rewritten to describe the composited texture. setConfig must run first, on the thread
 * whose GL context is current, so the texture and framebuffer exist; release frees them.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.data.DualFrameData;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class DualCameraImageManager {
    private static final String TAG = "DualCameraImageManager";

    /**
     * Supplies the output size and the two drawers that a frame chooses between.
     */
    private DualCameraManagerConfig config;
    /**
     * The extra frame, set either by setExtraFrameData or by a dualEnabled frame, and read on each
     * composited frame.
     */
    private FrameData frameData;

    /**
     * Normalized 0..1 rectangle with its origin at the top, so its y value is flipped when
     * converted to a GL viewport.
     */
    private RectF pipRect;

    /**
     * initBuffers allocates the texture and framebuffer only while both ids are -1.
     */
    private int textureId = -1;
    private int frameBufferId = -1;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected Listener listener;
    public interface Listener {
        void onFrameResult(FrameData frameData);
    }

    /**
     * Buffers are allocated only while both ids are -1; a later config with another size releases
     * the existing texture so that a new one of the new size is created.
     */
    public void setConfig(DualCameraManagerConfig config) {
        if (null != this.config && (this.config.width != config.width || this.config.height != config.height)) {
            destroyBuffers();
        }
        this.config = config;

        initBuffers();
    }

    public void release() {
        destroyBuffers();

        this.config = null;
    }

    public void onFrameAvailable(FrameData frameData) {
        // 0. 普通的单帧，直接回调
        if (!(frameData instanceof DualFrameData)) {
            if (null != listener) {
                listener.onFrameResult(frameData);
            }
            return;
        }

        // 1. 多张非拼接的图片
        if (((DualFrameData) frameData).dualEnabled) {
            this.frameData = frameData;
            return;
        }

        // 2. 同步的拼接图片
        if (null == this.config) {
            MintLog.e(TAG, "mConfig == null");
            return;
        }

        // The frame chooses one of the two configured drawers; if it returns null the frame is
        // dropped and the listener is not called.
        FullFrameRect drawer = frameData.pickDrawRect(this.config.mainRect, this.config.subRect);
        if (null == drawer) {
            MintLog.e(TAG, "onResult drawer == null");
            return;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GlUtil.checkGlError("glBindFramebuffer mFrameBufferId");

        // The full-size viewport is set first so the main frame covers the whole output texture.
        GLES20.glViewport(0, 0, config.width, config.height);
        GlUtil.checkGlError("glViewport");

        drawer.drawFrame(frameData.textureId, frameData.transformMatrix, -1);
        GlUtil.checkGlError("drawFrame resultTextureId");

        // 绘制额外的帧
        FrameData extraFrameData = this.frameData;
        if (null != extraFrameData && pipRect != null) {
            FullFrameRect extraDrawer = extraFrameData.pickDrawRect(this.config.mainRect, this.config.subRect);
            if (null != extraDrawer) {
                // Example: pipRect (0.7, 0.1, 0.95, 0.35) at 1280x720 gives x=896,
                // y=(1-0.35)*720=468, width=320, height=180; y comes from the bottom edge because
                // the GL viewport origin is at the lower left.
                int x = (int) (pipRect.left * config.width);
                int y = (int) ((1 - pipRect.bottom) * this.config.height);
                int width = (int) (pipRect.width() * config.width);
                int height = (int) (pipRect.height() * config.height);
                GLES20.glViewport(x, y, width, height);
                GlUtil.checkGlError("mExtraFrameData, glViewport");

                extraDrawer.drawFrame(this.frameData.textureId, this.frameData.transformMatrix, -1);
                GlUtil.checkGlError("mExtraFrameData, drawFrame resultTextureId");
            }
        }

        GlUtil.checkGlError("draw end");

        // Unbinds the framebuffer so later draws go to the default target instead of this texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // The incoming frame is mutated in place to point at the composited texture.
        frameData.textureId = this.textureId;
        frameData.frameBufferId = this.frameBufferId;
        frameData.textureTarget = GLES20.GL_TEXTURE_2D;
        frameData.width = config.width;
        frameData.height = config.height;
        // The identity matrix is used because the drawers have already applied each source frame's
        // transform.
        frameData.transformMatrix = GlUtil.IDENTITY_MATRIX;

        if (null != listener) {
            listener.onFrameResult(frameData);
        }
    }

    public void setExtraFrameData(FrameData frameData) {

        this.frameData = frameData;
    }

    public void setPipRect(RectF rect) {
        this.pipRect = rect;
    }

    private void initBuffers() {
        if (textureId == -1 && frameBufferId == -1) {
            textureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            frameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindFrameBufferTexture(GLES20.GL_FRAMEBUFFER, frameBufferId, GLES20.GL_TEXTURE_2D, textureId);
        }
    }

    private void destroyBuffers() {
        textureId = GlHelper.deleteTexture(textureId);
        frameBufferId = GlHelper.deleteFrameBuffer(frameBufferId);
    }

}
