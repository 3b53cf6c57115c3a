/*
 * Draws a texture supplied by the caller into a viewport of the canvas, choosing the RGBA or OES
 * drawer by texture target. setTexture must be called before draw, because draw returns early
 * while textureId is still -1.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.FloatBuffer;

public class TextureDraw extends IDraw {

    private static final String TAG = "TextureDraw";

    protected int textureId = -1;
    protected int textureTarget = GLES20.GL_TEXTURE_2D;

    private FloatBuffer textureBuffer;

    public TextureDraw(final IDraw iDraw) {
        super(iDraw);
    }

    public TextureDraw(int displayWidth,
                       int displayHeight,
                       Rect cropRect,
                       Rect drawRect) {
        super(displayWidth, displayHeight, drawRect, new RectF(cropRect));
    }

    public void setTexture(final int textureId, int textureTarget, int width, int height) {
        this.textureId = textureId;
        this.textureTarget = textureTarget;
        // The coordinate buffer is built from texRect using the first width and height only. Later
        // calls with other sizes keep the old buffer.
        if (textureBuffer == null) {
            textureBuffer = GlHelper.createTextureCoordBuffer(texRect, width, height);
        }
    }

    @Override
    public void draw(FullFrameRect oesRect, FullFrameRect rgbaRogt, float[] mvpMatrix) {
        if (textureId == -1) {
            Log.d(TAG, "mTextureId is invalid.");
            return;
        }

        // GL places the viewport origin at the bottom left, so the top-down rect is flipped. With
        // canvasHeight 1920 and viewport.bottom 1000, the GL y is 920.
        GLES20.glViewport(viewport.left, canvasHeight - viewport.bottom, viewport.width(), viewport.height());

        FullFrameRect drawer = oesRect;
        // GL_TEXTURE_2D uses the RGBA drawer; any other target falls back to the OES drawer.
        if (textureTarget == GLES20.GL_TEXTURE_2D) {
            drawer = rgbaRogt;
        }
        if (drawer == null) {
            MintLog.e(TAG, "draw, drawer is null.");
            return;
        }
        drawer.drawFrame(textureId, textureBuffer, mvpMatrix, -1);
    }

    @Override
    public void release() {

    }

    public boolean isTextureInvalid() {
        return textureId == -1;
    }
}
