/*
 * Uploads a bitmap from BitmapCoverData into a GL texture and draws it through backTexture into a
 * fractional sub-rectangle of the output. updateData stores the texture id, size, region and mask
 * that draw reads, and release frees the texture.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

public class BitmapCover extends IVideoCover {

    private static final String logTag = "BitmapCover";

    /**
     * -1 marks no texture; isEmpty and releaseTexture both test for it.
     */
    private int textureId = -1;
    private int textureWidth = 0;
    private int textureHeight = 0;
    private RectF region = new RectF();
    private int layerMask = CoverData.FLAG_FRONT;

    public BitmapCover() {
    }

    @Override
    public void updateData(CoverData coverData) {
        if (!(coverData instanceof BitmapCoverData)) {
            MintLog.e(logTag, "updateData, coverData is not a BitmapCoverData.");
            return;
        }

        // Region and mask are stored even when the bitmap turns out to be null or recycled.
        layerMask = coverData.layerMask;
        region = coverData.region;
        long beginTime = SystemClock.uptimeMillis();
        BitmapCoverData coverData1 = (BitmapCoverData) coverData;
        Bitmap bitmap = coverData1.bitmap;
        boolean bitmapValid = bitmap != null && !bitmap.isRecycled();
        if (bitmapValid) {
            // A same-size bitmap is loaded into the existing texture id; any size change deletes
            // the old texture and loads into a fresh one by passing -1.
            if (bitmap.getWidth() == textureWidth && bitmap.getHeight() == textureHeight) {
                textureId = OpenGlUtils.loadTexture(bitmap, textureId, false);
            } else {
                releaseTexture();
                textureId = OpenGlUtils.loadTexture(bitmap, -1, false);
            }
            textureWidth = bitmap.getWidth();
            textureHeight = bitmap.getHeight();
        } else {
            releaseTexture();
        }
        Log.d(logTag, "updateData, draw time=" + (SystemClock.uptimeMillis() - beginTime));
    }

    private void releaseTexture() {
        if (textureId != -1) {
            textureId = GlHelper.deleteTexture(textureId);
            textureWidth = 0;
            textureHeight = 0;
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

        // With the default FLAG_FRONT mask (2), a FLAG_BACK pass (1) gives 2 & 1 = 0 and draws
        // nothing.
        if ((layerMask & type) == 0) {
            // not rendering.
            return;
        }

        // Region fractions scale the output size: for 1080x1920 and region (0.5, 0.25, 1, 0.75),
        // x=540, y=480 and the viewport is 540x960.
        int x = (int) (width * region.left);
        int y = (int) (height * region.top);
        int viewWidth = (int) (width * region.right) - x;
        int viewHeight = (int) (height * region.bottom) - y;
        GLES20.glViewport(x, y, viewWidth, viewHeight);
        backTexture.drawFrame(textureId, GlHelper.TEXTURE_MATRIX, -1);
    }

    @Override
    public void release() {
        releaseTexture();
    }
}
