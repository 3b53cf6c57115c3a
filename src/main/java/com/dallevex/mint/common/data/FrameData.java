/*
 * Carries one video frame between stages: a GL texture id and target, its size, transform matrix,
 * timestamp and related frame info. Each construction and each setData call takes the next number
 * from one static counter shared by all instances, so a reused object gets a fresh frameIndex for
 * every frame it carries. pickDrawRect lets a renderer choose the drawer that fits the texture
 * target.
 */
package com.dallevex.mint.common.data;

import android.opengl.GLES11Ext;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.util.concurrent.atomic.AtomicInteger;

public class FrameData {

    /**
     * Shared by all instances and threads; getAndIncrement gives each caller a distinct value,
     * starting at 0.
     */
    public static AtomicInteger frameCounter = new AtomicInteger(0);
    public int frameIndex;
    public boolean mirrored;
    public boolean flipped;

    /**
     * Stays -1 until a texture is set.
     */
    public int textureId = -1;
    public int texId;
    public int textureTarget;

    public float[] transformMatrix;
    public int width;
    public int height;

    public IDetectResultInfoWrapper detectResult;
    public long timestamp;
    public VideoCollect collector;
    public int cameraId;
    public int frameBufferId = -1;


    public FrameData() {
        resetFrameIndex();
    }

    private void resetFrameIndex() {
          frameIndex = frameCounter.getAndIncrement();
    }

    /**
     * Refills a reused object; the matrix array is kept by reference, so later writes to it show
     * through here.
     */
    public void setData(int texId, int target, int width, int height, float[] matrix, long timestamp) {
        resetFrameIndex();

        this.textureId = texId;
        this.textureTarget = target;
        this.width = width;
        this.height = height;

        this.transformMatrix = matrix;
        this.timestamp = timestamp;
    }

    public FullFrameRect pickDrawRect(FullFrameRect drawRectOES, FullFrameRect drawRectNormal) {
        // External OES textures need the OES drawer; any other target gets the normal one.
        if (textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            return drawRectOES;
        } else {
            return drawRectNormal;
        }
    }

    public FrameData(int texId, int target, int width, int height, float[] matrix, long timestamp) {
        resetFrameIndex();

        this.textureId = texId;
        this.textureTarget = target;
        this.width = width;
        this.height = height;

        this.transformMatrix = matrix;
        this.timestamp = timestamp;
    }
}
