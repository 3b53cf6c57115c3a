/*
 * Hosts an ICanvasDrawer: it builds a Surface on a SurfaceTexture backed by an external OES
 * texture, hands that Surface to the drawer, and draws the texture through frontTexture in the
 * data's region. Each updateData releases the previous drawer and rebuilds the surface only on a
 * size change. It then attaches the new drawer and schedules a draw, and onFrameAvailable latches
 * the posted frames.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class CanvasDrawerCover extends IVideoCover implements SurfaceTexture.OnFrameAvailableListener {

    private static final String logTag = CanvasDrawerCover.class.getSimpleName();

    private volatile Surface surface;
    private SurfaceTexture surfaceTexture;
    private ICanvasDrawer drawer;
    private int textureId = -1;
    private int textureWidth = 0;
    private int textureHeight = 0;
    /**
     * Null until the first updateData; draw reads it only once a texture exists, which happens in
     * that same call.
     */
    private RectF region;
    private int layerMask;

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof CanvasDrawerCoverData)) {
            MintLog.e(logTag, "updateData, coverData is not a CanvasDrawerCoverData.");
            return;
        }

        CanvasDrawerCoverData coverData1 = (CanvasDrawerCoverData) coverData;
        // The old drawer is released before a new one is attached, which clears its handler and
        // surface so it stops posting to a surface that may be destroyed below.
        if (drawer != null) {
            drawer.release();
        }

        // A switch from 720x1280 to 1080x1920 destroys the surface and makes a new one; equal
        // sizes keep the existing surface.
        if (coverData1.width != textureWidth || coverData1.height != textureHeight) {
            destroyTexture();
            createTexture(coverData1.width, coverData1.height);
        }

        drawer = coverData1.drawer;
        layerMask = coverData1.layerMask;
        region = coverData1.region;
        // drawer is dereferenced unchecked, so the data must carry a non-null drawer; it gets the
        // surface before scheduleDraw, which does nothing without one.
        drawer.setSurface(surface);
        drawer.scheduleDraw();
    }

    private void createTexture(int width, int height) {
        if (surface == null) {
            MintLog.info(logTag, "createTexture, width=%d, height=%d", width, height);
            textureId = OpenGlUtils.createExternalOesTexture();
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(width, height);
            surfaceTexture.setOnFrameAvailableListener(this);
            surface = new Surface(surfaceTexture);
            // Size is recorded only when a surface is made and reset to 0 by destroyTexture, so
            // the next comparison sees a change.
            textureWidth = width;
            textureHeight = height;
        }
    }

    private void destroyTexture() {
        MintLog.logInfo("destroyTexture");
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.detachFromGLContext();
            surfaceTexture.release();
            surfaceTexture = null;
        }
        textureId = GlHelper.deleteTexture(textureId);
        textureWidth = 0;
        textureHeight = 0;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }

    @Override
    public void draw(FullFrameRect backTexture, FullFrameRect frontTexture, int width, int height, int type) {
        if (isEmpty()) {
            return;
        }

        if ((layerMask & type) == 0) {
            // not rendering.
            return;
        }

        int x = (int) (width * region.left);
        int y = (int) (height * region.top);
        int viewWidth = (int) (width * region.right) - x;
        int viewHeight = (int) (height * region.bottom) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        frontTexture.drawFrame(textureId, GlHelper.TEXTURE_MATRIX, -1);
    }

    @Override
    public void release() {
        if (drawer != null) {
            drawer.release();
        }
        destroyTexture();
    }
}
