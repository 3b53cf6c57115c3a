/*
 * Gives a camera a SurfaceTexture built on a freshly created OES texture, but registers no
 * frame-available listener, so frames land in the texture without reaching the ISurface listener.
 * init must run on a thread with a current GL context. updateSize, createSurface and
 * bindCamera1Preview all use the SurfaceTexture that init creates.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.IOException;

public class EmptySurfaceTexture extends ISurface {
    public static final String TAG = "EmptySurfaceTexture";

    private int textureId = -1;
    private SurfaceTexture surfaceTexture;

    @Override
    public void init(SurfaceConfig config) {
        textureId = OpenGlUtils.createOesTexture();
        surfaceTexture = new SurfaceTexture(textureId);
    }

    @Override
    public void updateSize(int width, int height) {
        // Before init, or after release, no texture exists, so the resize is logged and skipped.
        if (surfaceTexture == null) {
            MintLog.e(TAG, "mSurfaceTexture == null");
            return;
        }

        MintLog.i(TAG, "updateSize width=%d, height=%d", width, height);
        surfaceTexture.setDefaultBufferSize(width, height);
    }

    @Override
    public void release() {
        // -1 marks that no texture exists, so a second release does not delete it again.
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }

        if (surfaceTexture != null) {
            surfaceTexture.detachFromGLContext();
            surfaceTexture.release();
            surfaceTexture = null;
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
            // Once attached, the legacy camera streams its preview frames into this texture; an
            // IOException is only logged.
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            MintLog.e(TAG, "setCamera1Preview IOException e=%s", e.toString());
            e.printStackTrace();
        }
    }

}
