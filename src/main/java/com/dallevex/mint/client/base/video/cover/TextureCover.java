/*
 * Draws a texture id supplied in TextureCoverData through backTexture in the data's region, using
 * a transform held by the cover. It creates no textures: updateData records the id and size, and
 * release or invalid data deletes whatever id is held.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class TextureCover extends IVideoCover {

    private static final String logTag = "TextureCover";

    private int textureId = -1;
    private int width = 0;
    private int height = 0;
    private RectF region = new RectF();
    private int layerMask = CoverData.FLAG_FRONT;
    /**
     * Starts as a copy of GlUtil.DEFAULT_MATRIX and is passed to drawFrame unchanged.
     */
    float[] transform = new float[16];

    public TextureCover() {
        System.arraycopy(GlUtil.DEFAULT_MATRIX, 0, transform, 0, GlUtil.DEFAULT_MATRIX.length);
    }

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof TextureCoverData)) {
            MintLog.e(logTag, "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        layerMask = coverData.layerMask;
        region = coverData.region;
        long beginTime = SystemClock.uptimeMillis();
        TextureCoverData coverData1 = (TextureCoverData) coverData;
        boolean valid = coverData1.isValid();
        if (valid) {
            // A new valid id replaces the old one without deleting it; only the invalid branch and
            // release call deleteTexture.
            textureId = coverData1.textureId;
            width = coverData1.width;
            height = coverData1.height;
        } else {
            releaseTexture();
        }
        Log.d(logTag, "updateData, draw time=" + (SystemClock.uptimeMillis() - beginTime));
    }

    private void releaseTexture() {
        // The -1 guard keeps a cover that never got a texture from calling deleteTexture.
        if (textureId != -1) {
            textureId = GlHelper.deleteTexture(textureId);
            width = 0;
            height = 0;
        }
    }

    @Override
    public boolean isEmpty() {
        return textureId == -1;
    }

    @Override
    public void draw(FullFrameRect backTexture, FullFrameRect frontTexture, int width, int height, int type) {
        if (isEmpty()) {
            return;
        }

        if ((layerMask & type) == 0) {
            // not rendering.
            return;
        }

        // Here width and height are the output size parameters, shadowing the stored texture size
        // fields.
        int x = (int) (width * region.left);
        int y = (int) (height * region.top);
        int viewWidth = (int) (width * region.right) - x;
        int viewHeight = (int) (height * region.bottom) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        backTexture.drawFrame(textureId, transform, -1);
    }

    @Override
    public void release() {
        releaseTexture();
    }
}
