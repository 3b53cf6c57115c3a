/*
 * Renders an Android View into a Surface that feeds a SurfaceTexture on an external OES texture,
 * and draws that texture through frontTexture. updateData stores the data under surfaceLock and
 * rebuilds the surface when the requested size changes. It then posts a redraw to the main looper,
 * where the View paints onto a cleared canvas. onFrameAvailable latches each posted frame into
 * textureId, and surfaceLock with the volatile fields lets the caller, the main thread and the
 * frame callback share them.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class ViewCover extends IVideoCover implements SurfaceTexture.OnFrameAvailableListener {

    private static final String logTag = "ViewCover";

    private final Object surfaceLock = new Object();
    private volatile Surface surface;
    private volatile SurfaceTexture surfaceTexture;

    private int textureId = -1;
    private int textureWidth = 0;
    private int textureHeight = 0;
    private RectF region = new RectF();
    private int layerMask = CoverData.FLAG_FRONT;
    /**
     * Read by the posted draw task, so the latest updateData wins even if several draws are
     * queued.
     */
    private volatile ViewCoverData coverData;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof ViewCoverData)) {
            MintLog.e(logTag, "updateData, coverData is not a ViewCoverData.");
            return;
        }

        layerMask = coverData.layerMask;
        region = coverData.region;
        long beginTime = SystemClock.uptimeMillis();
        ViewCoverData coverData1 = (ViewCoverData) coverData;
        // The whole update runs under surfaceLock, so a queued draw waits until the surface and
        // data agree; the lock is reentrant for the nested blocks in create and destroy.
        synchronized (surfaceLock) {
            this.coverData = coverData1;
            if (coverData1.view != null) {
                // Size comes from the data, not the View: data sized 300x200 gives a 300x200
                // buffer whatever the View measures.
                if (textureWidth != coverData1.width || textureHeight != coverData1.height) {
                    destroyTexture();
                    createTexture(coverData1.width, coverData1.height);
                }
                textureWidth = coverData1.width;
                textureHeight = coverData1.height;
                postViewDraw();
            } else {
                // A null View releases the surface and deletes the texture; any queued draw then
                // finds no surface and does nothing.
                destroyTexture();
            }
        }
        Log.d(logTag, "updateData, draw time=" + (SystemClock.uptimeMillis() - beginTime));
    }

    private void createTexture(int width, int height) {
        if (surface == null) {
            synchronized (surfaceLock) {
                if (surface == null) {
                    textureId = OpenGlUtils.createExternalOesTexture();
                    SurfaceTexture texture = new SurfaceTexture(textureId);
                    texture.setDefaultBufferSize(width, height);
                    texture.setOnFrameAvailableListener(this);
                    surfaceTexture = texture;
                    surface = new Surface(surfaceTexture);
                }
            }
        }
    }

    private void destroyTexture() {
        MintLog.info(logTag, "destroyTexture");
        synchronized (surfaceLock) {
            Surface surface1 = surface;
            if (surface1 != null) {
                surface1.release();
                surface = null;
            }
            SurfaceTexture texture = surfaceTexture;
            if (texture != null) {
                texture.detachFromGLContext();
                texture.release();
                surfaceTexture = null;
            }
        }
        textureId = GlHelper.deleteTexture(textureId);
        textureWidth = 0;
        textureHeight = 0;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.d(logTag, "onFrameAvailable");
        // Copied to a local so a concurrent destroyTexture nulling the volatile field cannot cause
        // a null dereference between check and use; no lock is taken here.
        SurfaceTexture texture = this.surfaceTexture;
        if (texture != null) {
            texture.updateTexImage();
        }
    }

    private void postViewDraw() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (surfaceLock) {
                    Surface surface1 = surface;
                    ViewCoverData data1 = coverData;
                    if (surface1 != null && data1 != null) {
                        Canvas canvas = surface1.lockCanvas(null);
                        // Clears to transparent first so no earlier View frame remains beneath the
                        // new one.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        // View.draw paints at the View's own coordinates without scaling, on the
                        // main thread.
                        data1.view.draw(canvas);
                        try {
                            surface1.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            MintLog.e(logTag, "unlockCanvasAndPost failed: " + e.getMessage());
                        }
                    }
                }
            }
        });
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

        // Output 1280x720 with FULL_REGION gives a viewport of 0, 0, 1280, 720.
        int x = (int) (width * region.left);
        int y = (int) (height * region.top);
        int viewWidth = (int) (width * region.right) - x;
        int viewHeight = (int) (height * region.bottom) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        frontTexture.drawFrame(textureId, GlHelper.TEXTURE_MATRIX, -1);
    }

    @Override
    public void release() {
        MintLog.info(logTag, "release");
        destroyTexture();
    }
}
