/*
 * Draws a link frame supplied as an external GL texture, cropping stride padding through texture
 * coordinates, and shows a bitmap instead while no texture id has been given. setData records the
 * texture id and sizes, and recomputes geometry only when a size changes. setDrawList switches
 * drawing to MultiDrawHelper once more than one rectangle is set. release forgets the texture id
 * without deleting it and frees the fallback bitmap draw.
 */
package com.dallevex.mint.common.draw.link;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.draw.BitmapDraw;
import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;
import java.util.List;

public class LinkHardDraw extends IDraw {
    private int textureId = -1;
    private int dataWidth = 0;
    private int dataHeight = 0;
    private int dataStrideW = 0;
    private int dataStrideH = 0;
    private FloatBuffer texCoordBuffer;
    /**
     * Created lazily by setDrawList; until then drawing uses texCoordBuffer and the
     * single-rectangle path.
     */
    private MultiDrawHelper drawHelper;
    private BitmapDraw bitmapDraw;
    /**
     * Used only on the single-rectangle path; the multi path passes the helper its fixed
     * multi-draw matrix.
     */
    protected float[] matrix = GlUtil.IDENTITY_MATRIX;

    public LinkHardDraw(long drawId, int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        super(drawId, canvasWidth, canvasHeight, viewport, texRect);
    }

    @Override
    public void copyFrom(IDraw that) {
        super.copyFrom(that);
        if(that instanceof LinkHardDraw) {
            setDrawList(((LinkHardDraw) that).getDrawList());
        }
    }

    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect drawOES, float[] matrix) {
        if (null == viewport) {
            Log.e("LinkHardDraw", "draw, mPutRect == null");
            return;
        }
        // A bitmap stands in only while no texture id is set; once one arrives, the texture is
        // drawn instead.
        if (hasNoTexture() && bitmapDraw != null) {
            bitmapDraw.draw(drawExt, drawOES, matrix);
            return;
        }
        // With neither texture nor bitmap nothing is drawn. isReady returns true here and serves
        // as a hook for subclasses.
        if (hasNoTexture() || !isReady()) {
            return;
        }
        // Flips the top-left based viewport into GL's bottom-left origin: with canvas height 1080
        // and bottom 1000, y is 80.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
        if (isMultiDraw()) {
            drawHelper.draw(drawExt, GlHelper.MULTI_DRAW_MATRIX, textureId);
        } else {
            drawExt.drawFrame(textureId, texCoordBuffer, this.matrix, -1);
        }
    }

    @Override
    public void release() {
        textureId = -1;
        releaseBitmapDraw();
    }

    public boolean isReady() {
        return true;
    }

    public boolean hasNoTexture() {
        return textureId == -1;
    }

    @Override
    protected void onGeometryChanged() {
        // Crops by data size over stride. For example, height 720 and strideH 736 give bottom =
        // 720/736 ≈ 0.978.
        boolean changed = dataWidth != dataStrideW || dataHeight != dataStrideH;
        RectF uv;
        if (this.texRect == null) {
            uv = new RectF(0, 0, 1f, 1f);
        } else {
            uv = new RectF(this.texRect);
        }
        if (changed) {
            uv.right = uv.right * dataWidth / dataStrideW;
            uv.bottom = uv.bottom * dataHeight / dataStrideH;
        }
        // The same crop goes either to the helper or to a single texture-coordinate buffer,
        // depending on how many rectangles are set.
        if (isMultiDraw()) {
            drawHelper.updateSize(dataWidth, dataHeight, viewport, uv);
        } else {
            texCoordBuffer = GlHelper.createTexCoordBuffer(uv.left, uv.top, uv.right, uv.bottom);
        }
    }

    public void setData(Object data) {
        if(data instanceof LinkHardData) {
            LinkHardData info = (LinkHardData) data;
            // Updated on every call; geometry is redone only if width, height or either stride
            // differs from the last data.
            textureId = info.textureId;
            boolean isGeometryChanged = dataWidth != info.width || dataHeight != info.height
                    || dataStrideW != info.strideWidth || dataStrideH != info.strideHeight;
            if (isGeometryChanged) {
                dataWidth = info.width;
                dataHeight = info.height;
                dataStrideW = info.strideWidth;
                dataStrideH = info.strideHeight;
                onGeometryChanged();
            }
        } else {
            MintLog.error("LinkHardDraw", "draw data type is not correct");
        }
    }

    private boolean isMultiDraw() {
        return  drawHelper != null && drawHelper.getDrawList().size() > 1;
    }

    /**
     * 设置多个矩形
     */
    public void setDrawList(List drawList) {
        if (null == drawHelper) {
            drawHelper = new MultiDrawHelper();
        }
        drawHelper.updateVertices(drawList, viewport);
        // Before any setData the sizes are 0, so geometry waits for the first data.
        if (dataWidth > 0 && dataHeight > 0) {
            onGeometryChanged();
        }
    }

    public List getDrawList() {
        return drawHelper != null ? drawHelper.getDrawList() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmapDraw == null) {
                // The fallback is built from this draw's canvas size, viewport and texture
                // rectangle as they are at first use.
                bitmapDraw = new BitmapDraw(canvasWidth, canvasHeight, viewport, texRect);
            }
            bitmapDraw.setBitmap(bitmap);
        } else {
            // A null bitmap removes the fallback and releases its resources.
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
