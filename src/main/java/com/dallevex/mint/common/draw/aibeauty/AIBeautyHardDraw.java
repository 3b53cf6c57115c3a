/*
 * Draws an externally produced AI-beauty GL texture into this draw's viewport through
 * MultiDrawHelper, optionally premultiplied by a base matrix. setData takes the texture id along
 * with its data and stride sizes from an AIBeautyHardData. Texture coordinates are recomputed only
 * when one of those four sizes changes. The texture is neither created nor deleted here; release
 * only forgets its id.
 */
package com.dallevex.mint.common.draw.aibeauty;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.draw.IDraw;
import com.dallevex.mint.common.draw.MultiDrawHelper;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.TransformUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Collections;
import java.util.List;

public class AIBeautyHardDraw extends IDraw {
    private static final java.lang.String TAG = "AIBeautyHardDraw";
    private int textureId = -1;
    /**
     * Combined with baseMatrix in draw when applyTransform is set; resultMatrix holds the product,
     * so no array is allocated per frame.
     */
    private float[] transformMatrix = TransformUtil.getTransformMatrix();
    private final float[] resultMatrix = new float[16];
    private static final float[] baseMatrix = TransformUtil.getBaseMatrix();
    private final MultiDrawHelper drawHelper = new MultiDrawHelper();

    //update on data change
    private int dataWidth;
    private int dataHeight;
    private int dataStrideW;
    private int dataStrideH;
    /**
     * Fixed at construction; chooses between transformMatrix alone and baseMatrix ×
     * transformMatrix.
     */
    private final boolean applyTransform;

    public AIBeautyHardDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF texRect, boolean applyTransform) {
        super(canvasWidth, canvasHeight, viewport, texRect);
        this.applyTransform = applyTransform;
        android.opengl.Matrix.setIdentityM(resultMatrix, 0);
        // The helper starts with the whole viewport as its only rectangle, so drawing works before
        // any setDrawList.
        drawHelper.updateVertices(Collections.singletonList(viewport), viewport);
    }

    public AIBeautyHardDraw(IDraw that, boolean applyTransform) {
        super(that);
        this.applyTransform = applyTransform;
        android.opengl.Matrix.setIdentityM(resultMatrix, 0);
        drawHelper.updateVertices(Collections.singletonList(that.getViewport()), that.getViewport());
    }

    @Override
    public void copyFrom(IDraw that) {
        super.copyFrom(that);
        if(that instanceof AIBeautyHardDraw) {
            setDrawList(((AIBeautyHardDraw) that).getDrawList());
        }
    }

    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect drawOES, float[] transMatrix) {
        if (textureId == -1){
            MintLog.error(TAG, "draw, has no data");
            return;
        }
        // Rect is top-left based while GL's viewport origin is bottom-left; with canvas height
        // 1080 and viewport bottom 1000 the y origin is 80.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());
        if (drawExt == null){
            MintLog.error(TAG, "draw, drawExt is null.");
            return;
        }
        float[] m = transformMatrix;
        if (applyTransform) {
            // resultMatrix = baseMatrix × transformMatrix, so for column vectors the transform
            // applies first and the base matrix after.
            android.opengl.Matrix.multiplyMM(resultMatrix, 0, baseMatrix, 0, m, 0);
            m = resultMatrix;
        }
        drawHelper.draw(drawExt, m, textureId);
    }

    @Override
    public void release() {
        textureId = -1;
    }

    @Override
    protected void onGeometryChanged() {
        // This crop scales by data size over stride. For example, width 720 and strideW 768 give
        // right = 720/768 ≈ 0.9375.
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
        drawHelper.updateSize(dataWidth, dataHeight, viewport, uv);
    }

    public void setData(Object data) {
        if(data instanceof AIBeautyHardData) {
            AIBeautyHardData info = (AIBeautyHardData) data;
            // The texture id is refreshed on every call, even when the sizes are unchanged.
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
            // Any other type leaves the texture and sizes from the previous call in place.
            MintLog.error(TAG, "draw data type is not correct");
        }
    }

    /**
     * 设置多个矩形
     */
    public void setDrawList(List drawList) {
        // onGeometryChanged is not called here; only the rectangles are replaced.
        drawHelper.updateVertices(drawList, viewport);
    }

    public List getDrawList() {
        return drawHelper.getDrawList();
    }
}
