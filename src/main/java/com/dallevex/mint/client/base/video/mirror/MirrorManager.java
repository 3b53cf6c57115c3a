/*
 * Renders each input frame twice into offscreen 2D textures sized to the configured width and
 * height, one for preview and one for encoding. Each pass applies a horizontal flip or not,
 * according to the mirror type. configure must run on the GL thread before processFrame to
 * allocate the textures and framebuffers, and release frees them. processFrame then rewrites the
 * same FrameData to point at the preview texture and reports it, and afterwards rewrites it for
 * the encode texture. A listener holding the frame from onPreviewFrame therefore sees it change.
 */
package com.dallevex.mint.client.base.video.mirror;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

/**
 * @class 进行MirrorType的水平镜像类型的变换，同时将图像变换到目标大小，输入和输出texture.
 */
public class MirrorManager {

    private static final String TAG = "MirrorManager";

    public interface Listener {
        void onPreviewRendered(FullFrameRect oesDrawer, FullFrameRect texture2dDrawer, int width, int height);

        void onEncodeRendered(FullFrameRect oesDrawer, FullFrameRect texture2dDrawer, int width, int height);

        boolean shouldSkipEncode(int texId);

        void onPreviewFrame(FrameData frame);

        void onEncodeFrame(FrameData frame);
    }

    /**
     * Left-multiplied onto the frame's own transform: the identity keeps the orientation, and the
     * mirror matrix supplies the flip.
     */
    private static final float[] NORMAL_MATRIX = GlUtil.IDENTITY_MATRIX;
    private static final float[] FLIPPED_MATRIX = GlHelper.MIRROR_MATRIX;

    /**
     * Without preview, configure still allocates a preview target, but processFrame neither draws
     * into it nor reports it.
     */
    public MirrorManager(boolean isPreviewEnable) {
        previewEnabled = isPreviewEnable;
        Matrix.setIdentityM(mPreviewMatrix, 0);
        Matrix.setIdentityM(mEncodeMatrix, 0);
    }
    /**
     * Takes effect only after configure. It writes into the config object passed there, so the
     * next processFrame picks up the change.
     */
    public void setMirrorType(int mirrorType) {
        if(null != mConfig) {
            mConfig.mirrorType = mirrorType;
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void configure(MirrorConfig config) {
        mConfig = config;

        // Objects are created only while both ids are -1. A later configure with a new size keeps
        // the existing textures, while the viewport and drawers follow the new config.
        if (previewEnabled
            && mPreviewTexture == -1
            && mPreviewFrameBufferId == -1) {
            mPreviewTexture = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            mPreviewFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId,
                    GLES20.GL_TEXTURE_2D, mPreviewTexture);
        }
        if (mPreviewTexture == -1
            && mPreviewFrameBufferId == -1) {
            mPreviewTexture = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            mPreviewFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId,
                    GLES20.GL_TEXTURE_2D, mPreviewTexture);
        }
        if (mEncodeTexture  == -1
            && mEncodeFrameBufferId == -1) {
            mEncodeTexture = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            mEncodeFrameBufferId = GlHelper.createFrameBuffer();
            GlHelper.bindTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, mEncodeFrameBufferId,
                    GLES20.GL_TEXTURE_2D, mEncodeTexture);
        }
    }

    public void release() {
        // Must run on the thread whose GL context created these objects; each field takes whatever
        // the GlHelper delete call returns.
        mPreviewTexture = GlHelper.deleteTexture(mPreviewTexture);
        mPreviewFrameBufferId = GlHelper.deleteFrameBuffer(mPreviewFrameBufferId);
        mEncodeTexture = GlHelper.deleteTexture(mEncodeTexture);
        mEncodeFrameBufferId = GlHelper.deleteFrameBuffer(mEncodeFrameBufferId);
    }

    public void processFrame(FrameData frame) {
        if (mConfig == null) {
            MintLog.e(TAG, "put, mConfig == null");
            return;
        }
        // The frame chooses between the config's OES and 2D drawers; if neither fits, nothing is
        // drawn or reported.
        FullFrameRect drawer = frame.pickDrawRect(mConfig.oesDrawer, mConfig.texture2dDrawer);
        if (drawer == null) {
            MintLog.e(TAG, "put drawer == null");
            return;
        }

        int textureId = frame.textureId;

        if (previewEnabled) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mPreviewFrameBufferId);
            int checkStatus = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
            // An incomplete framebuffer is only logged; drawing still proceeds into it.
            if (checkStatus != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                MintLog.e(TAG, "put mPreviewFrameBufferId status=%d", checkStatus);
            }

            boolean preview =  MirrorType.isPreviewMirror(mConfig.mirrorType);
            float[] mf = preview? FLIPPED_MATRIX: NORMAL_MATRIX;
            // The result is mf times transformMatrix, so a vertex is transformed by the frame's
            // matrix first and flipped afterwards.
            Matrix.multiplyMM(mPreviewMatrix, 0, mf, 0, frame.transformMatrix, 0);
            GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
            drawer.drawFrame(textureId, mPreviewMatrix, -1);

            if (mListener != null) {
                // Called while the preview framebuffer is still bound, so the listener can draw
                // over the mirrored image before the encode pass rebinds.
                mListener.onPreviewRendered(mConfig.oesDrawer, mConfig.texture2dDrawer, mConfig.width, mConfig.height);
            }
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mEncodeFrameBufferId);
        int checkStatusEncode = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (checkStatusEncode != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            MintLog.e(TAG, "put mEncodeFrameBufferId status=%d", checkStatusEncode);
        }

        boolean encode =  MirrorType.isEncodeMirror(mConfig.mirrorType);
        float[] me = encode? FLIPPED_MATRIX: NORMAL_MATRIX;
        Matrix.multiplyMM(mEncodeMatrix, 0, me, 0, frame.transformMatrix, 0);

        // With no listener the encode draw always happens. When shouldSkipEncode returns true, the
        // encode texture keeps its previous contents, yet onEncodeRendered is still called.
        if (mListener != null ? !mListener.shouldSkipEncode(textureId) : true) {
            GLES20.glViewport(0, 0, mConfig.width, mConfig.height);
            drawer.drawFrame(textureId, mEncodeMatrix, -1);
        }
        if (mListener != null) {
            mListener.onEncodeRendered(mConfig.oesDrawer, mConfig.texture2dDrawer, mConfig.width, mConfig.height);
        }

        // Rebinds the default framebuffer so later rendering does not land in the encode target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        if (previewEnabled) {
            //update new texture id, frame buffer id， texture type, matrix
            frame.textureId = mPreviewTexture;
            frame.textureTarget = GLES20.GL_TEXTURE_2D;
            frame.frameBufferId = mPreviewFrameBufferId;
            // Identity, because the source transform and the flip are already baked into the
            // texture.
            frame.transformMatrix = GlUtil.IDENTITY_MATRIX;
            if (mListener != null) {
                mListener.onPreviewFrame(frame);
            }
        }

        // The same FrameData is reused, so fields set for the preview callback are overwritten
        // here with the encode target.
        frame.textureId = mEncodeTexture;
        frame.textureTarget = GLES20.GL_TEXTURE_2D;
        frame.frameBufferId = mEncodeFrameBufferId;
        frame.transformMatrix = GlUtil.IDENTITY_MATRIX;
        if (mListener != null) {
            mListener.onEncodeFrame(frame);
        }
    }

    private final boolean previewEnabled;

    private int mPreviewTexture = -1;
    private int mPreviewFrameBufferId = -1;
    private int mEncodeTexture = -1;
    private int mEncodeFrameBufferId = -1;
    private MirrorConfig mConfig;
    private Listener mListener;
    private float[] mPreviewMatrix = new float[16];
    private float[] mEncodeMatrix = new float[16];
}
