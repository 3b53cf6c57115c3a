/*
 * Shows a Bitmap positioned and scaled inside DrawFrameFilter's offscreen framebuffer. The bitmap
 * goes into the texture returned by getInputTexture, and a scale-then-translate matrix sets where
 * the quad lands. onPrepareDraw runs inside draw after the program is bound. It compares the
 * current bitmap, output size, view size, scale and position with cached copies and recomputes
 * only what changed. The filter owns the bitmaps it is given: it recycles the previous bitmap when
 * a new one arrives and recycles the current one on destroy.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.dallevex.nimogameassist.beauty.glutils.MatrixUtils;
import com.dallevex.nimogameassist.beauty.glutils.OpenGLUtils;

public class DrawBitmapFilter extends DrawFrameFilter {
    private Bitmap bitmap;
    /**
     * The bitmap last passed to loadTexture. When a different bitmap is set, this one is recycled.
     */
    private Bitmap cachedBitmap;
    /**
     * Starting at -1 means the first draw computes a translation even when the position is (0, 0).
     */
    private int lastPositionX = -1;
    private int lastPositionY = -1;
    private int positionX;
    private int positionY;
    private float scale = 1.0f;
    private float lastScale;
    private int lastWidth = 0;
    private int lastHeight = 0;
    /**
     * These hold the view size last used in the matrix; viewWidth and viewHeight hold the
     * requested size, and a difference triggers a recalculation.
     */
    private int appliedViewWidth = 720;
    private int appliedViewHeight = 1280;
    private int viewWidth = 720;
    private int viewHeight = 1280;
    /**
     * Captured once from the matrix before the first change, so every recalculation starts from
     * the same base instead of compounding earlier scales and translations.
     */
    private float[] baseMatrix;
    private float matrixScaleX;
    private float matrixScaleY;

    public DrawBitmapFilter(Resources resources) {
        super(resources);
    }

    public void setBitmap(Bitmap bitmap) {
        setBitmapWithOffset(bitmap, 0, 0);
    }

    public void setBitmapWithOffset(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        setPosition(x, y);
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setPosition(int x, int y) {
        this.positionX = x;
        this.positionY = y;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    protected void onPrepareDraw() {
        // When there is nothing to draw, or the size is zero, the texture and matrix keep their
        // previous values and the draw still proceeds.
        if (bitmap == null || bitmap.isRecycled() || surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }

        boolean calculateMatrix = false;

        if (bitmap != cachedBitmap) {
            calculateMatrix = true;
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                // A caller must not keep using a bitmap after replacing it, because it is recycled
                // here.
                cachedBitmap.recycle();
            }
            cachedBitmap = bitmap;
            // The texture receiving the bitmap is getInputTexture(), the one onBindTexture
            // samples. It exists only after setOutputSize has created the textures.
            OpenGLUtils.loadTexture(cachedBitmap, getInputTexture(), false);
        }

        if (surfaceWidth != lastWidth || surfaceHeight != lastHeight) {
            lastWidth = surfaceWidth;
            lastHeight = surfaceHeight;
            calculateMatrix = true;
        }

        if (viewWidth != appliedViewWidth || viewHeight != appliedViewHeight) {
            appliedViewWidth = viewWidth;
            appliedViewHeight = viewHeight;
            calculateMatrix = true;
        }

        // Example: a view of 720x1280 and a surface of 720x1280 give ratio1 = ratio2 = 1, so
        // ratioMax = 1. A 360x128 bitmap then gives ratioWidth 0.5 and ratioHeight 0.1, so at
        // scale 1 the matrix scales by 0.5 and 0.1.
        if (calculateMatrix || scale != lastScale) {
            lastScale = scale;
            int bitmapWidth = cachedBitmap.getWidth();
            int bitmapHeight = cachedBitmap.getHeight();
            float ratio1 = appliedViewWidth / (float) lastWidth;
            float ratio2 = appliedViewHeight / (float) lastHeight;
            float ratioMax = Math.min(ratio1, ratio2);
            float ratioWidth = bitmapWidth / (float) appliedViewWidth;
            float ratioHeight = bitmapHeight / (float) appliedViewHeight;
            float ratioWidth2 = ratioWidth * ratioMax;
            float ratioHeight2 = ratioHeight * ratioMax;

            matrixScaleX = lastScale * ratioWidth2;
            matrixScaleY = lastScale * ratioHeight2;
            // A new scale forces the translation to be rebuilt as well, because the matrix is
            // recreated from baseMatrix below.
            calculateMatrix = true;
        }

        if (calculateMatrix || positionX != lastPositionX || positionY != lastPositionY) {
            lastPositionX = positionX;
            lastPositionY = positionY;
            int bitmapWidth = cachedBitmap.getWidth();
            int bitmapHeight = cachedBitmap.getHeight();

            float dw = bitmapWidth * lastScale;
            float dh = bitmapHeight * lastScale;
            // Converts the bitmap's pixel centre to clip space. For example, on a 720-wide
            // surface, position 0 with a 360-pixel bitmap at scale 1 gives dw = 360 and (0 + 180)
            // / 360 - 1 = -0.5.
            float translateX = (lastPositionX + dw / 2) / (lastWidth / 2f) - 1;
            float translateY = (lastPositionY + dh / 2) / (lastHeight / 2f) - 1;

            if (baseMatrix == null) {
                baseMatrix = getMatrix().clone();
            }
            // A fresh copy of baseMatrix is scaled first and then translated, so the result
            // depends only on the current values.
            setMatrix(MatrixUtils.scale(baseMatrix.clone(), matrixScaleX, matrixScaleY));
            setMatrix(MatrixUtils.translate(getMatrix(), translateX, translateY));
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap this filter owns; a caller must not use it after destroy.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
    }
}
