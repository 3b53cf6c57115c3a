/*
 * Draws AI-beauty output that arrives as a CPU-side YUV 4:2:0 frame. It reuses YUV420Draw for
 * buffering and texture upload but always renders through MultiDrawHelper into its own viewport.
 * The matrix is the multi-draw matrix, optionally premultiplied by a base matrix, and setData
 * passes the frame fields straight to setFrameData.
 */
package com.dallevex.mint.common.draw.aibeauty;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.draw.YUV420Draw;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.gpuImage.util.TransformUtil;

import java.util.Collections;
import java.util.List;

public class AIBeautySoftDraw extends YUV420Draw {

    private final float[] resultMatrix = new float[16];
    private static final float[] baseMatrix = TransformUtil.getBaseMatrix();
    private final boolean applyTransform;

    public AIBeautySoftDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF texRect, boolean applyTransform) {
        // Draw id 0 is passed. The helper is created here with the viewport as its only rectangle,
        // and together with isMultiDraw returning true this keeps the base class on its helper
        // path.
        super(0, canvasWidth, canvasHeight, viewport, texRect);
        this.applyTransform = applyTransform;
        android.opengl.Matrix.setIdentityM(resultMatrix, 0);
        matrix = GlHelper.MULTI_DRAW_MATRIX;
        drawHelper = new MultiDrawHelper();
        drawHelper.updateVertices(Collections.singletonList(viewport), viewport);
    }

    public AIBeautySoftDraw(IDraw that, boolean applyTransform) {
        super(that);
        this.applyTransform = applyTransform;
        android.opengl.Matrix.setIdentityM(resultMatrix, 0);
        matrix = GlHelper.MULTI_DRAW_MATRIX;
        drawHelper = new MultiDrawHelper();
        drawHelper.updateVertices(Collections.singletonList(that.getViewport()), that.getViewport());
    }

    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect drawOES, float[] matrix) {
        if (null == viewport) {
            Log.e("AIBeautySoftDraw", "draw, mPutRect == null");
            return;
        }
        if (width == 0 || height == 0 || isTextureMissing()) {
            Log.w("AIBeautySoftDraw", "draw: data is not ready");
            return;
        }

        // Converts the top-left based viewport to GL's bottom-left origin before drawing.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(),viewport.height());

        float[] m = this.matrix;
        if (applyTransform) {
            android.opengl.Matrix.multiplyMM(resultMatrix, 0, baseMatrix, 0, m, 0);
            m = resultMatrix;
        }
        // When applyTransform is set, m is baseMatrix × multi-draw matrix, held in resultMatrix to
        // avoid a per-frame allocation.
        drawHelper.drawWithOffset(getFrameRect(), m, yTexture, uTexture, vTexture);
    }

    @Override
    public void setDrawList(List drawList) {
        drawHelper.updateVertices(drawList, viewport);
    }

    @Override
    protected boolean isMultiDraw() {
        // Forced to true, so onGeometryChanged always sizes the helper and never builds
        // single-rectangle texture coordinates, even when only one rectangle is set.
        return true;
    }

    public void setData(AIBeautySoftData data) {
        // setFrameData ignores frames with fewer than three planes; the textures change only when
        // uploadTextures runs later.
        setFrameData(data.width, data.height, data.planeCount, data.strides, data.offsets, data.frame);
    }
}
