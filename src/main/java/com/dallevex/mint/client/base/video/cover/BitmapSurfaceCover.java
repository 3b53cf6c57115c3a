/*
 * Shows a bitmap by painting it onto a Surface that feeds a SurfaceTexture on an external OES
 * texture, then drawing that texture through frontTexture. updateData rebuilds the surface only
 * when the bitmap size changes, and posts the painting to the main looper. onFrameAvailable then
 * latches the frame into textureId. surfaceLock guards surface and surfaceTexture across the
 * caller, the main thread and the frame callback.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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

public class BitmapSurfaceCover extends IVideoCover implements SurfaceTexture.OnFrameAvailableListener {

    private static final String logTag = "BitmapSurfaceCover";

    private final Object surfaceLock = new Object();
    private volatile Surface surface;
    private SurfaceTexture surfaceTexture;
    private int textureId = -1;
    private int textureWidth = 0;
    private int textureHeight = 0;
    private RectF region = new RectF();
    private int layerMask = CoverData.FLAG_FRONT;
    /**
     * Bitmap painting is posted here, so it runs on the main thread after updateData has returned.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public BitmapSurfaceCover() {
    }

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof BitmapCoverData)) {
            MintLog.e(logTag, "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        layerMask = coverData.layerMask;
        region = coverData.region;
        long beginTime = SystemClock.uptimeMillis();
        BitmapCoverData coverData1 = (BitmapCoverData) coverData;
        Bitmap bitmap = coverData1.bitmap;
        region = coverData.region;
        boolean bitmapValid = bitmap != null && !bitmap.isRecycled();
        if (bitmapValid) {
            // A 200x100 bitmap after a 100x100 one rebuilds the surface, since the buffer size is
            // fixed when the SurfaceTexture is made.
            if (bitmap.getWidth() != textureWidth || bitmap.getHeight() != textureHeight) {
                destroyTexture();
                createTexture(bitmap.getWidth(), bitmap.getHeight());
            }
            textureWidth = bitmap.getWidth();
            textureHeight = bitmap.getHeight();
            // Painting is asynchronous, so the bitmap must stay unrecycled until the posted task
            // runs.
            drawBitmap(bitmap);
        } else {
            destroyTexture();
        }
        Log.d(logTag, "updateData, draw time=" + (SystemClock.uptimeMillis() - beginTime));
    }

    private void createTexture(int width, int height) {
        // Double-checked: the unlocked test skips the lock once a surface exists, and the locked
        // test keeps two threads from both creating one.
        if (surface == null) {
            synchronized (surfaceLock) {
                if (surface == null) {
                    MintLog.info(logTag, "createTexture, width=%d, height=%d", width, height);
                    textureId = OpenGlUtils.createExternalOesTexture();
                    surfaceTexture = new SurfaceTexture(textureId);
                    surfaceTexture.setDefaultBufferSize(width, height);
                    surfaceTexture.setOnFrameAvailableListener(this);
                    surface = new Surface(surfaceTexture);
                }
            }
        }
    }

    private void destroyTexture() {
        MintLog.info(logTag, "destroyTexture");
        synchronized (surfaceLock) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                // Detached from its GL context before release; the texture id is deleted
                // afterwards, outside the lock.
                surfaceTexture.detachFromGLContext();
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
        textureId = GlHelper.deleteTexture(textureId);
        textureWidth = 0;
        textureHeight = 0;
    }

    private void drawBitmap(final Bitmap bitmap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (surfaceLock) {
                    if (surface != null) {
                        // Locks the whole buffer and draws the bitmap unscaled at the origin,
                        // matching the buffer size set from the same dimensions.
                        Canvas canvas = surface.lockCanvas(null);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        try {
                            // Posting the buffer is what later triggers onFrameAvailable; an
                            // IllegalArgumentException here is logged, not thrown.
                            surface.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            MintLog.e(logTag, "unlockCanvasAndPost failed: " + e.getMessage());
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.d("BitmapSurfaceCover", "onFrameAvailable");
        synchronized (surfaceLock) {
            if (this.surfaceTexture != null) {
                // Latches the newest posted frame into textureId so the next draw shows it.
                this.surfaceTexture.updateTexImage();
            }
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

        // Region fractions times the output size give the viewport, and region.top becomes the GL
        // y offset, which GL measures from the bottom edge.
        int x = (int) (width * region.left);
        int y = (int) (height * region.top);
        int viewWidth = (int) (width * region.right) - x;
        int viewHeight = (int) (height * region.bottom) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        frontTexture.drawFrame(textureId, GlHelper.TEXTURE_MATRIX, -1);
    }

    @Override
    public void release() {
        destroyTexture();
    }
}
