/*
 * Draws a link frame that arrives as a CPU-side YUV 4:2:0 buffer through YUV420Draw, and shows a
 * bitmap instead while any plane texture is missing. It sets the GL viewport before handing off to
 * the base draw. release frees both the plane textures and the fallback bitmap draw.
 */
package com.dallevex.mint.common.draw.link;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.YUV420Draw;
import com.dallevex.mint.common.gles.FullFrameRect;

public class LinkSoftDraw extends YUV420Draw {

    private BitmapDraw bitmapDraw;

    public LinkSoftDraw(long drawId, int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        super(drawId, canvasWidth, canvasHeight, viewport, texRect);
    }

    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect drawOES, float[] matrix) {
        if (null == viewport) {
            Log.e("LinkSoftDraw", "draw, mPutRect == null");
            return;
        }
        // The bitmap covers the time before uploadTextures has created all three plane textures;
        // without a bitmap the base draw logs and returns.
        if (isTextureMissing() && bitmapDraw != null) {
            bitmapDraw.draw(drawExt, drawOES, matrix);
            return;
        }
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
        super.draw(drawExt, drawOES, matrix);
    }

    @Override
    public void release() {
        super.release();
        releaseBitmapDraw();
    }

    public void setData(LinkSoftData data) {
        // setFrameData drops frames with fewer than three planes; the textures are updated later
        // by uploadTextures.
        setFrameData(data.width, data.height, data.planeCount, data.strides, data.offsets, data.frame);
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmapDraw == null) {
                bitmapDraw = new BitmapDraw(canvasWidth, canvasHeight, viewport, texRect);
            }
            bitmapDraw.setBitmap(bitmap);
        } else {
            releaseBitmapDraw();
        }
    }

    private void releaseBitmapDraw() {
        if (bitmapDraw != null) {
            bitmapDraw.release();
            bitmapDraw = null;
        }
    }
}
