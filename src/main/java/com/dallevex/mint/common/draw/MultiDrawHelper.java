/*
 * Builds and draws indexed quads, one per rectangle, each mapping part of a source rectangle to
 * the matching part of clip space and of a texture. updateVertices turns a rect list into vertex,
 * index and texture-coordinate buffers and keeps the list. updateSize rebuilds only the texture
 * coordinates. The draw methods run once all buffers exist. The buffers are volatile and replaced
 * whole, never edited in place.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiDrawHelper {

    private volatile FloatBuffer vertexBuffer;
    private volatile FloatBuffer texCoordBuffer;
    private volatile ByteBuffer indexBuffer;
    private volatile int indexCount;
    private RectF texRect = new RectF(0, 0, 1, 1);

    /**
     * Rects from the last updateVertices call, kept so updateSize can rebuild texture coordinates
     * for them.
     */
    private final List drawList = new ArrayList<Rect>();

    private int canvasWidth = 0;
    private int canvasHeight = 0;

    /**
     * Maps each rect from src pixels into the given ranges, H along x and V along y with y
     * flipped, then clamps: with src 0,0,100,100, rect 0,0,50,100 and range -1..1, left -1, right
     * 0, top 1, bottom -1. Each rect adds vertices left-bottom, right-bottom, left-top, right-top
     * and, when indexs is given, two triangles i*4 + 0,1,2 and 2,1,3.
     */
    private float[] buildTexCoords(List rects, Rect src, float minCoordH, float maxCoordH, float minCoordV, float maxCoordV, byte[] indexs) {
        float[] texCoords = new float[rects.size() * 8];
        int offsetCoords = 0;
        int offsetIndexs = 0;

        for (int i = 0, size = rects.size(); i < size; i++) {
            Rect r = (Rect) rects.get(i);
            float left = (r.left - src.left) * 1f / src.width() * (maxCoordH - minCoordH) + minCoordH;
            float right = (r.right - src.left) * 1f / src.width() * (maxCoordH - minCoordH) + minCoordH;
            float top = maxCoordV - (r.top - src.top) * 1f / src.height() * (maxCoordV - minCoordV);
            float bottom = maxCoordV - (r.bottom - src.top) * 1f / src.height() * (maxCoordV - minCoordV);

            left = MathUtils.clamp(left, minCoordH, maxCoordH);
            right = MathUtils.clamp(right, minCoordH, maxCoordH);
            top = MathUtils.clamp(top, minCoordV, maxCoordV);
            bottom = MathUtils.clamp(bottom, minCoordV, maxCoordV);

            texCoords[offsetCoords] = left;
            texCoords[offsetCoords + 1] = bottom;
            texCoords[offsetCoords + 2] = right;
            texCoords[offsetCoords + 3] = bottom;
            texCoords[offsetCoords + 4] = left;
            texCoords[offsetCoords + 5] = top;
            texCoords[offsetCoords + 6] = right;
            texCoords[offsetCoords + 7] = top;

            if (indexs != null) {
                int indexOffset = i * 4;
                indexs[offsetIndexs] = (byte) (indexOffset);
                indexs[offsetIndexs + 1] = (byte) (indexOffset + 1);
                indexs[offsetIndexs + 2] = (byte) (indexOffset + 2);
                indexs[offsetIndexs + 3] = (byte) (indexOffset + 2);
                indexs[offsetIndexs + 4] = (byte) (indexOffset + 1);
                indexs[offsetIndexs + 5] = (byte) (indexOffset + 3);
                offsetIndexs += 6;
            }

            offsetCoords += 8;
        }

        return texCoords;
    }

    private void updateTexCoords(List rects, Rect src) {
        // Passing texRect.top as low V and bottom as high V maps each rect's top to V =
        // texRect.bottom; with the default rect, rect 0,0,50,100 in a 100x100 src gets U 0..0.5
        // and V 1 at top, 0 at bottom.
        float[] texCoords = buildTexCoords(rects, src, texRect.left, texRect.right, texRect.top, texRect.bottom, null);
        MintLog.info("MultiPkDrawHelper", "updateTexArray, texCoords=%s", Arrays.toString(texCoords));
        texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
    }


    public void draw(FullFrameRect drawRectNormal, float[] vpMatrix, int texId) {
        // Reads each volatile field once into a local so the checks and the draw use the same
        // buffers.
        int indexVertexNum = indexCount;
        FloatBuffer vBuffer = vertexBuffer;
        FloatBuffer texBuffer = texCoordBuffer;
        ByteBuffer iBuffer = indexBuffer;

        if (vBuffer == null || texBuffer == null || iBuffer == null || indexVertexNum == 0) {
            MintLog.error("MultiPkDrawHelper", "draw, is not ready.");
            return;
        }
        drawRectNormal.drawIndexed(texId, vBuffer, Math.min(indexVertexNum, iBuffer.capacity()), 2, 8, texBuffer, vpMatrix, iBuffer);
    }

    public void drawWithOffset(FullFrameRect drawRectNormal, float[] vpMatrix, int texId, int indexOffset, int vertexbase) {
        int indexVertexNum = indexCount;
        FloatBuffer vBuffer = vertexBuffer;
        FloatBuffer texBuffer = texCoordBuffer;
        ByteBuffer iBuffer = indexBuffer;

        if (vBuffer == null || texBuffer == null || iBuffer == null || indexVertexNum == 0) {
            MintLog.error("MultiPkDrawHelper", "draw, is not ready.");
            return;
        }
        drawRectNormal.drawIndexedWithOffset(texId, indexOffset, vertexbase, vBuffer, Math.min(indexVertexNum, iBuffer.capacity()), 2, 8, texBuffer, vpMatrix, iBuffer);
    }

    public List getDrawList() {
        return drawList;
    }

    public void updateVertices(List rects, Rect src) {
        drawList.clear();

        if (rects != null && !rects.isEmpty()) {
            int indexNum = rects.size() * 6;
            byte[] indexArray = new byte[indexNum];
            float[] vertexArray = buildTexCoords(rects, src, -1, 1, -1, 1, indexArray);

            MintLog.info("MultiPkDrawHelper", "updateVertexArray, vertexCoords=%s", Arrays.toString(vertexArray));
            vertexBuffer = GlUtil.createFloatBuffer(vertexArray);
            indexBuffer = GlUtil.createByteBuffer(indexArray);
            updateTexCoords(rects, src);
            indexCount = indexNum;

            drawList.addAll(rects);
        } else {
            // indexCount 0 is what makes both draw methods return early.
            indexCount = 0;
            vertexBuffer = null;
            texCoordBuffer = null;
        }
    }

    public void updateSize(int w, int h, Rect src, RectF texRect) {
        // Canvas size is only compared here to decide on a rebuild; a null texRect never equals
        // the stored one, so it forces a rebuild with the previous texRect.
        if (canvasWidth != w || canvasHeight != h || !this.texRect.equals(texRect)) {
            canvasWidth = w;
            canvasHeight = h;
            if (texRect != null) {
                this.texRect.set(texRect.left, texRect.top, texRect.right, texRect.bottom);
            }
            updateTexCoords(drawList, src);
        }
    }

}
