/*
 * Renders a YUV 4:2:0 frame held as three strided planes, uploading each plane as a
 * one-byte-per-texel GL texture and drawing with a YUV shader program. A producer calls
 * setFrameData to copy a frame into a direct buffer and record strides and offsets. The GL thread
 * then calls uploadTextures and draw. Copy and upload take the same lock, so a frame is never
 * uploaded half-copied. A change of width or height recomputes texture coordinates and recreates
 * the textures, and drawing goes through MultiDrawHelper when more than one rectangle is set.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public abstract class YUV420Draw extends IDraw {
    private static String TAG = "YUV420Draw";
    /**
     * 扩展渲染类
     */
    private FullFrameRect fullFrameRect;
    /**
     * 纹理坐标
     */
    protected FloatBuffer texCoords;
    /**
     * Created on the first setDrawList; while it is null or holds one rectangle, drawing uses
     * texCoords instead.
     */
    protected MultiDrawHelper drawHelper;

    /**
     * 各平面纹理ID
     */
    protected int yTexture = -1;
    protected int uTexture = -1;
    protected int vTexture = -1;
    /**
     * YUV数据Buffer
     */
    private ByteBuffer dataBuffer = null;
    /**
     * 同步锁
     */
    private final Object lock = new Object();
    /**
     * 帧大小变化标识位
     */
    private boolean sizeChanged = false;

    /**
     * 帧 Plane(y, u, v) 宽
     */
    protected int width = 0;
    /**
     * 帧 Plane(y, u, v) 高
     */
    protected int height = 0;

    /**
     * Y Plane Stride w
     */
    private int yStride = 0;
    /**
     * U Plane Stride w
     */
    private int uStride = 0;
    /**
     * V Plane Stride w
     */
    private int vStride = 0;

    /**
     * Byte positions of each plane's first row inside dataBuffer, as given to setFrameData.
     */
    private int yOffset = 0;
    private int uOffset = 0;
    private int vOffset = 0;

    /**
     * 渲染矩阵
     */
    protected float[] matrix = GlUtil.IDENTITY_MATRIX;


    public YUV420Draw(long drawId, int canvasWidth, int canvasHeight, Rect viewport, RectF texRect) {
        super(drawId, canvasWidth, canvasHeight, viewport, texRect);
    }

    public YUV420Draw(IDraw that) {
        super(that);
    }

    /**
     * 删除纹理
     */
    private void deleteTextures() {
        // -1 marks a texture as absent, so after this isTextureMissing reports true and
        // uploadTextures creates fresh ones.
        if (this.yTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.yTexture}, 0);
            this.yTexture = -1;
        }

        if (this.uTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.uTexture}, 0);
            this.uTexture = -1;
        }
        if (this.vTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.vTexture}, 0);
            this.vTexture = -1;
        }
    }

    /**
     * 上传纹理
     */
    private void uploadPlane(int w, int h, Buffer buffer, int texture) {
        // A new size needs glTexImage2D to reallocate storage; otherwise glTexSubImage2D
        // overwrites the existing storage in place, reading from the buffer's current position.
        if (sizeChanged) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, w, h,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    @Override
    public void copyFrom(IDraw that) {
        super.copyFrom(that);
        if(that instanceof YUV420Draw) {
            setDrawList(((YUV420Draw) that).getDrawList());
        }
    }

    /**
     * 渲染GL
     */
    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect drawOES, float[] transMatrix) {
        // Without a size and all three textures nothing has been uploaded yet; hasValidData is a
        // hook that returns true here.
        if (width == 0 || height == 0 || isTextureMissing()) {
            Log.w(TAG, "draw: data is not ready");
            return;
        }
        if (!hasValidData()) {
            Log.w(TAG, "draw: is not validData");
            return;
        }

        if (isMultiDraw()) {
            drawHelper.drawWithOffset(getFrameRect(), GlHelper.MULTI_DRAW_MATRIX, yTexture, uTexture, vTexture);
        } else {
            getFrameRect().drawYuvFrame(yTexture, uTexture, vTexture, matrix, texCoords);
        }
    }

    @Override
    public void release() {
        deleteTextures();
        if (fullFrameRect != null) {
            fullFrameRect.release(true);
            fullFrameRect = null;
        }
    }

    @Override
    protected void onGeometryChanged() {
        // The Y stride can be wider than the visible width; for width 720 and stride 768 the right
        // edge becomes 1 × 720/768 = 0.9375, hiding the padding columns. Only the horizontal edge
        // is cropped.
        boolean changed = yStride != width;
        RectF uv;
        if (texRect == null) {
            uv = new RectF(0, 0, 1f, 1f);
        } else {
            uv = new RectF(texRect);
        }
        // 裁掉行跨度多出的部分
        if (changed) {
            uv.right = uv.right * width / yStride;
        }

        // The helper is given the stride, not the visible width, as the texture width.
        if (isMultiDraw()) {
            drawHelper.updateSize(yStride, height, viewport, uv);
        } else {
            this.texCoords = GlHelper.createTexCoordBuffer(uv.left, uv.top, uv.right, uv.bottom);
        }
    }

    /**
     * 设置多个矩形
     */
    public void setDrawList(List drawList) {
        if (null == drawHelper) {
            drawHelper = new MultiDrawHelper();
        }
        drawHelper.updateVertices(drawList, viewport);
        // Geometry needs a frame size; before the first frame it is computed by setFrameData when
        // the size arrives.
        if (width > 0 && height > 0) {
            onGeometryChanged();
        }
    }

    public List getDrawList() {
        return drawHelper != null ? drawHelper.getDrawList() : null;
    }

    protected FullFrameRect getFrameRect() {
        if (this.fullFrameRect == null) {
            this.fullFrameRect = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));
        }
        return this.fullFrameRect;
    }

    public boolean isTextureMissing() {
        return (yTexture == -1) || (uTexture == -1) || (vTexture == -1);
    }

    public boolean hasValidData() {
        return true;
    }

    public void uploadTextures() {
        synchronized (this.lock) {
            if (this.dataBuffer == null) {
                return;
            }
            // Textures from the old size have the wrong dimensions, so they are deleted and
            // created again at the stride widths below.
            if (sizeChanged) {
                deleteTextures();
            }
            if (yTexture == -1) {
                yTexture = OpenGlUtils.createTexture(yStride, height);
            }

            if (uTexture == -1) {
                // Chroma planes have half the rows of luma; an odd height of 481 gives 481 / 2 =
                // 240 rows.
                uTexture = OpenGlUtils.createTexture(uStride, height / 2);
            }

            if (vTexture == -1) {
                vTexture = OpenGlUtils.createTexture(vStride, height / 2);
            }

            // Each plane is selected by moving the shared buffer's position to its offset before
            // the upload reads from it.
            Buffer y = ((Buffer) dataBuffer).position(yOffset);
            uploadPlane(yStride, height, y, yTexture);

            Buffer u = ((Buffer) dataBuffer).position(uOffset);
            uploadPlane(uStride, height / 2, u, uTexture);

            Buffer v = ((Buffer) dataBuffer).position(vOffset);
            uploadPlane(vStride, height / 2, v, vTexture);
        }
    }

    /**
     * 设置帧YUV数据
     */
    public void setFrameData(int width, int height, int planeCount, int[] strides, int[] offsets, byte[] frame) {
        // Fewer than three planes cannot describe Y, U and V, so the frame is dropped with no
        // state changed.
        if (planeCount < 3) {
            return;
        }
        synchronized (lock) {
            // Only a change of visible width or height counts as a size change. The flag is
            // rewritten on every frame, so it reflects the latest frame only.
            sizeChanged = this.width != width || this.height != height;
            this.height = height;
            this.width = width;
            yStride = strides[0];
            uStride = strides[1];
            vStride = strides[2];

            yOffset = offsets[0];
            uOffset = offsets[1];
            vOffset = offsets[2];
            if (sizeChanged) {
                MintLog.info(TAG, "width=" + this.width + ",yStrides=" + yStride);
                onGeometryChanged();
            }
            // The direct buffer is reused while frames keep the same byte length. Its position is
            // reset so the copy starts at byte 0.
            if (dataBuffer == null || dataBuffer.capacity() != frame.length) {
                dataBuffer = ByteBuffer.allocateDirect(frame.length);
                dataBuffer.order(ByteOrder.nativeOrder());
            }
            ((Buffer) dataBuffer).position(0);
            dataBuffer.put(frame, 0, frame.length);
        }
    }

    /**
     * 是否多矩形渲染
     */
    protected boolean isMultiDraw() {
        // A single rectangle is drawn without the helper, so multi-draw means two or more.
        return drawHelper != null && drawHelper.getDrawList().size() > 1;
    }
}
