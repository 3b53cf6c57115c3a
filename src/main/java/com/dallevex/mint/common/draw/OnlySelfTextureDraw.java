/*
 * Draws one externally supplied texture over the whole current GL viewport, choosing the normal
 * drawer for GL_TEXTURE_2D and the OES drawer for any other target. It sets no viewport of its own
 * and owns no GL objects, so release has nothing to free.
 */
package com.dallevex.mint.common.draw;

import android.opengl.GLES20;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.logutils.MintLog;

public class OnlySelfTextureDraw extends IDraw {

    private int textureId = -1;
    private int textureTarget = GLES20.GL_TEXTURE_2D;

    public OnlySelfTextureDraw(int canvasWidth, int canvasHeight) {
        super(canvasWidth, canvasHeight, null, null);
    }

    @Override
    public void draw(FullFrameRect drawRectOES, FullFrameRect drawRectNormal, float[] vpMatrix) {
        // -1 means setTexture has not been called yet, so nothing is drawn.
        if (textureId == -1) {
            return;
        }

        FullFrameRect drawRect = textureTarget == GLES20.GL_TEXTURE_2D ? drawRectNormal : drawRectOES;
        if (drawRect == null) {
            MintLog.error("TextureDraw", "draw, drawer is null.");
            return;
        }
        drawRect.drawFrame(textureId, vpMatrix, -1);
    }

    @Override
    public void release() {

    }

    public void setTexture(int texId, int textureTarget) {
        this.textureId = texId;
        this.textureTarget = textureTarget;
    }
}
