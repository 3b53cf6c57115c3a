/*
 * Draws one sticker bitmap anchored to a single face landmark. It holds the sticker's GL texture
 * and a quad of four vertices in normalized device coordinates. The quad is recomputed from the
 * face point, scale and rotation whenever the face or the sticker changes. draw renders the quad
 * only while a face is reported. setViewSize should run before face updates because the
 * pixel-to-device conversion divides by the view size, and setSticker uploads the texture, so it
 * needs a current GL context.
 */
package com.dallevex.mint.client.base.video.faceu;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.gpuImage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FaceUHelper {
    private static final String TAG = "FaceUHelper";

    /**
     * -1 means no texture; the current id is passed to loadTexture when the sticker changes.
     */
    private int textureId;

    private StickerData sticker = null;

    /**
     * Starts as the full-screen quad and is overwritten by updateVertices.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;

    // 最新脸的变换参数
    private float rotation = 0.0f;
    private Point facePoint = new Point();
    /**
     * Multiplied by the sticker's own scale, this gives the sticker width in pixels.
     */
    private float scale = 0.f;
    private boolean noFaceDetected = true;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int landmarkIndex = 0;
    private final boolean flipped;

    private static final double PI = 3.141592653589793;

    public static class StickerData {
        public Bitmap bitmap;
        public PointF  anchor; // 锚点位置
        /**
         * Multiplier applied to the face scale to get the sticker width.
         */
        public float scale;

        public StickerData(Bitmap bitmap, PointF anchor, float scale) {
            this.bitmap = bitmap;
            this.anchor = anchor;
            this.scale = scale;
        }

    }

    FaceUHelper(int landmarkIndex, boolean flipped) {
        textureId = -1;
        this.landmarkIndex = landmarkIndex;
        this.flipped = flipped;

        // Four bytes per float, in native byte order as GL requires.
        vertexBuffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(QUAD_VERTICES).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
    }

    void releaseTexture() {
        textureId = GlHelper.deleteTexture(textureId);
    }

    void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight  = height;
    }

    private float toNormalized(int pixel, int wh) {
        // Maps a pixel to the -1..1 range; example: wh=1080 and pixel 270 gives (270-540)/540 =
        // -0.5.
        return ((float)(pixel - wh / 2)) / (wh / 2);
    }

    private void updateVertices() {
        float normalizedVertices[] = new float[8];
        // The height keeps the bitmap's aspect ratio; example: scale 200 and sticker.scale 1.5
        // give width 300, and a 400x200 bitmap then gives height 150.
        int stickerWidth = (int) (scale * sticker.scale);
        int stickerHeight = sticker.bitmap.getHeight() * stickerWidth / sticker.bitmap.getWidth();

        // anchor.x is the fraction of the width to the left of the face point, and anchor.y is
        // measured from the bottom; with anchor (0.5, 0.5), left=fx-150 and top=fy-75.
        int left = facePoint.x - (int) (stickerWidth * sticker.anchor.x);
        int top = facePoint.y - (int) (stickerHeight * (1.0f - sticker.anchor.y));

        // Corners are taken relative to the face point, with x negated so the sticker is mirrored
        // horizontally.
        PointF topLeft     = new PointF((left - facePoint.x) * -1, (top - facePoint.y) * 1);
        PointF topRight    = new PointF((left + stickerWidth - facePoint.x) * -1, (top - facePoint.y) * 1);
        PointF bottomLeft  = new PointF((left - facePoint.x) * -1, (top + stickerHeight - facePoint.y) * 1);
        PointF bottomRight = new PointF((left + stickerWidth - facePoint.x) * -1, (top + stickerHeight - facePoint.y) * 1);

        // 旋转图片
        topLeft =     rotatePoint(topLeft, rotation);
        topRight =    rotatePoint(topRight, rotation);
        bottomLeft =  rotatePoint(bottomLeft, rotation);
        bottomRight = rotatePoint(bottomRight, rotation);

        // Corners move back to absolute pixels, truncated to whole numbers.
        topLeft =     new PointF((int)(topLeft.x + facePoint.x), (int)(topLeft.y + facePoint.y));
        topRight =    new PointF((int)(topRight.x + facePoint.x), (int)(topRight.y + facePoint.y));
        bottomLeft =  new PointF((int)(bottomLeft.x + facePoint.x), (int)(bottomLeft.y  + facePoint.y));
        bottomRight = new PointF((int)(bottomRight.x + facePoint.x), (int)(bottomRight.y + facePoint.y));

        topLeft.x =     toNormalized((int)topLeft.x, viewWidth);
        topLeft.y =     toNormalized((int)topLeft.y, viewHeight);
        topRight.x =    toNormalized((int)topRight.x, viewWidth);
        topRight.y =    toNormalized((int)topRight.y, viewHeight);
        bottomLeft.x =  toNormalized((int)bottomLeft.x, viewWidth);
        bottomLeft.y =  toNormalized((int)bottomLeft.y, viewHeight);
        bottomRight.x = toNormalized((int)bottomRight.x, viewWidth);
        bottomRight.y = toNormalized((int)bottomRight.y, viewHeight);

        // The order bottom-left, bottom-right, top-left, top-right matches the corner order of
        // QUAD_VERTICES.
        normalizedVertices[0] = bottomLeft.x;
        normalizedVertices[1] = bottomLeft.y;
        normalizedVertices[2] = bottomRight.x;
        normalizedVertices[3] = bottomRight.y;
        normalizedVertices[4] = topLeft.x;
        normalizedVertices[5] = topLeft.y;
        normalizedVertices[6] = topRight.x;
        normalizedVertices[7] = topRight.y;

        vertexBuffer.put(normalizedVertices).position(0);
    }

    private PointF rotatePoint(PointF point, float angle) {
        PointF result = new PointF();
        // Converts degrees to radians and negates the angle, so the rotation runs opposite to the
        // sign of angle.
        double cosrad = Math.cos(-angle / 180 * PI);
        double sinrad = Math.sin(-angle / 180 * PI);
        result.x = (float) (point.x * cosrad - point.y * sinrad);
        result.y = (float) (point.y * cosrad + point.x * sinrad);
        return result;
    }

    public void setSticker(final StickerData sticker) {
        this.sticker = sticker;
        if (!isStickerEmpty()) {
            // Before any updateFace the scale is 0, so the quad built here has zero size until a
            // face arrives.
            textureId = OpenGlUtils.loadTexture(this.sticker.bitmap, textureId, false);
            updateVertices();
        } else {
            // Clearing the sticker frees the texture, so draw then returns early.
            deleteTexture();
        }
    }

    private void deleteTexture() {
        if (textureId != -1) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = -1;
        }
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isStickerEmpty() {
        return sticker == null || sticker.bitmap == null;
    }

    public void draw(FullFrameRect fullFrameRect) {
        if (isStickerEmpty()) return;

        // Stays false from updateFace until resetFace, so a sticker is hidden while no face is
        // reported.
        if (!noFaceDetected) {
            fullFrameRect.drawFrame(textureId, vertexBuffer, textureBuffer, GlUtil.IDENTITY_MATRIX, -1); // 这里是个顶点变换
        }
    }

    void updateFace(PointF facePoint, float scale, float rotation, int pointWidth, int pointHeight) {
        this.rotation = rotation;
        this.scale = scale;
        // Scales the normalized landmark to pixels; a flipped helper also moves the point down by
        // scale pixels.
        this.facePoint.set(
                (int)(facePoint.x * pointWidth),
                (int)(facePoint.y * pointHeight) + (flipped ? (int)scale : 0));
        noFaceDetected = false;
        if (!isStickerEmpty()) {
            updateVertices();
        }
    }

    /**
     * Scale and the last vertices are kept, and only drawing is suppressed.
     */
    void resetFace() {
        this.rotation = 0.0f;
        this.facePoint = new Point();
        noFaceDetected = true;
    }

    int getLandmarkIndex() {
        return landmarkIndex;
    }

    private static final float[] QUAD_VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f,  1.0f,
            1.0f,  1.0f,
    };

}
