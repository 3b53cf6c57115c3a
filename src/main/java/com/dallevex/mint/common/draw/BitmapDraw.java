/*
 * Draws a Bitmap as a GL texture into a viewport of the canvas. setBitmap only swaps the bitmap
 * and drops the old texture. The next draw then sees textureId -1 and uploads the bitmap, and that
 * upload also rebuilds the texture-coordinate buffer through onGeometryChanged.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;

public class BitmapDraw extends IDraw {

    private FloatBuffer texCoordBuffer;

    private int textureId = -1;
    private Bitmap bitmap;

    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    private float[] texMatrix = GlUtil.IDENTITY_MATRIX;


    public BitmapDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        super(canvasWidth, canvasHeight, viewport, texRect);
    }
    /**
     * Stores the new geometry without rebuilding texture coordinates; they are rebuilt on the next
     * upload.
     */
    public void updateGeometry(int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.viewport = viewport;
        this.texRect = texRect;
    }

    private void resetTexture() {

        textureId = GlHelper.releaseTexture(textureId);
        bitmapWidth = 0;
        bitmapHeight = 0;
    }


    private void uploadBitmap() {
        // A null or recycled bitmap only frees the texture and uploads nothing.
        if (bitmap == null || bitmap.isRecycled()) {
            resetTexture();
            return;
        }

        // A size change needs a new texture, so the old one is freed and -1 asks loadTexture for a
        // new id; at the same size the current id is passed for reuse.
        if (bitmap.getWidth() != bitmapWidth || bitmap.getHeight() != bitmapHeight) {
            resetTexture();
            textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
        } else {
            textureId = OpenGlUtils.loadTexture(bitmap, textureId, false);
        }

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        onGeometryChanged();
    }


    @Override
    protected void onGeometryChanged() {

        // A missing texRect falls back to the whole texture, 0..1 on both axes.
        if (texRect == null) {
            texRect = new RectF(0, 0, 1, 1);
        }

        texCoordBuffer = GlHelper.createTexCoordBuffer(texRect.left, texRect.top, texRect.right,texRect.bottom);

    }

    @Override
    public void draw(FullFrameRect drawRectOES, FullFrameRect drawRectNormal, float[] vpMatrix) {
        if (textureId == -1) {
            uploadBitmap();
        }

        // Rect has a top-left origin and GL a bottom-left one, so y is canvasHeight minus bottom:
        // with canvas height 1280 and viewport top 100, bottom 400, GL gets y 880 and height 300.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom,  viewport.width(), viewport.height());

        FullFrameRect fullFrameRect = drawRectNormal;
        if (fullFrameRect == null) {
            MintLog.error("BitmapDraw", "draw, draw2d is null.");
            return;
        }

        fullFrameRect.drawFrameWithTexCoords(textureId, texCoordBuffer, texMatrix, -1);
    }

    public void setBitmap(Bitmap bmp) {
        if (bmp != bitmap) {
            this.bitmap = bmp;
            textureId = GlHelper.releaseTexture(textureId);
        }
    }

    @Override
    public void release() {
        resetTexture();

    }
}
