/*
 * Draws an externally supplied texture into one or more rects inside its viewport through a
 * MultiDrawHelper. At construction the only rect is the whole viewport, so the full texRect fills
 * it. setDrawList replaces the rects, given in the same canvas pixels as viewport. setSelfTexture
 * sets the texture each frame and refreshes texture coordinates only when size or texRect change.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Collections;
import java.util.List;

public class SelfTextureDraw extends IDraw {

    private int textureId = -1;
    private int textureTarget = GLES20.GL_TEXTURE_2D;

    private final MultiDrawHelper multiDraw = new MultiDrawHelper();

    public SelfTextureDraw(int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        super(canvasWidth, canvasHeight, viewport, texRect);

        multiDraw.updateVertices(Collections.singletonList(viewport), viewport);
    }





    @Override
    public void copyFrom(IDraw draw) {
        super.copyFrom(draw);

        // Takes over the other element's rect list, rebuilt against the viewport just copied.
        if (draw instanceof SelfTextureDraw) {
            SelfTextureDraw draw2d = (SelfTextureDraw) draw;
            setDrawList(draw2d.getDrawList());
        }
    }



    @Override
    public void draw(FullFrameRect drawRectOES, FullFrameRect drawRectNormal, float[] vpMatrix) {
        if (textureId == -1) {
            return;
        }

        FullFrameRect drawRect = textureTarget == GLES20.GL_TEXTURE_2D ? drawRectNormal : drawRectOES;
        if (drawRect == null) {
            MintLog.error("SelfTextureDraw", "draw, drawer is null.");
            return;
        }

        // Flips the top-left-origin viewport into GL's bottom-left origin; the quads are then
        // drawn in clip space inside it.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom,  viewport.width(), viewport.height());
        multiDraw.draw(drawRect, vpMatrix, textureId);
    }


    @Override
    public void release() {

    }



    public List getDrawList() {
        return multiDraw.getDrawList();
    }

    public void setDrawList(List drawList) {
        multiDraw.updateVertices(drawList, viewport);
    }




    public void setSelfTexture(int texId, int textureTarget, int width, int height) {
        this.textureId = texId;
        this.textureTarget = textureTarget;
        multiDraw.updateSize(width, height, viewport, texRect);
    }

    /**
     * Copies geometry from another element but not its rect list, so its viewport becomes the
     * single rect.
     */
    public SelfTextureDraw(IDraw draw) {
        super(draw);

        multiDraw.updateVertices(Collections.singletonList(draw.viewport), draw.viewport);
    }

}
