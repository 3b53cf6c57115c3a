/*
 * Wraps one ScreenSoft quad for a video surface and feeds it frame data. Layout calls such as
 * size, scale type, rotation and offset are forwarded unchanged. The update methods upload pixels
 * into the screen's Y, U and V textures. When its recording flag is set, updateAsYUV also appends
 * each frame's planes to a file on external storage.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft;

import android.opengl.GLES20;
import android.os.Environment;

import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen.ScreenSoft;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class HYMonitor {
    /**
     * Created once in the constructor and the target of every delegating method below.
     */
    private ScreenSoft mScreen;
    //调试YUV视频流到本地文件
    private boolean mRecordYUVFile = false;
    /**
     * Opened on the first recorded frame and kept for all later ones; its name carries the Y
     * dimensions seen at that moment.
     */
    private FileOutputStream mFileOutputStream;
    /**
     * Copy buffer sized from the first recorded Y plane and reused for the U and V planes.
     */
    private byte[] yuvByte;


    public HYMonitor(int screenWidth, int screenHeight, float top, float bottom, float z) {
        // Four vertices of five floats each: x, y, z, then texture u, v, in the order top-left,
        // bottom-left, bottom-right, top-right. x spans the full -1..1 width, top and bottom set
        // the vertical extent, and v runs from 1 on the top edge to 0 on the bottom.
        float[] vertices = new float[]{
                -1.0f, top, z, 0.0f, 1.0f,
                -1.0f, bottom, z, 0.0f, 0.0f,
                1.0f, bottom, z, 1.0f, 0.0f,
                1.0f, top, z, 1.0f, 1.0f,
        };
        mScreen = new ScreenSoft(vertices, screenWidth, screenHeight);
    }

    public void destroy(int x, int y) {
        mScreen.destroy(x, y);
    }

    public void refresh(int x, int y, int videoWidth, int videoHeight, int videoRotate, boolean videoMirrorX) {
        this.mScreen.refresh(x, y, videoWidth, videoHeight, videoRotate, videoMirrorX);
    }


    public void setSize(int width, int height) {
        this.mScreen.setScreenSize(width, height);
    }

    public int[] getSize() {
        return this.mScreen.getScreenSize();
    }

    public void setVideoSize(int width, int height, int rotate) {
        this.mScreen.setVideoSize(width, height, rotate);
    }

    public void setScaleType(Image.ScaleType scaleType) {
        this.mScreen.setScaleType(scaleType);
    }

    public void setVideoOffset(int x, int y, int width, int height) {
        this.mScreen.setVideoOffset(x, y, width, height);
    }

    public void setRotate(float rotate) {
        this.mScreen.setRotate(rotate);
    }

    public float[] getMatrix() {
        return this.mScreen.getMatrix();
    }

    public void updateMatrix() {
        this.mScreen.updateMatrix();
    }

    public float[] getRenderSize() {
        return this.mScreen.getRenderSize();
    }

    public void updateAsYUV(RenderFrameBuffer buffer) {

        int chromaFormat;
        // Frame format 1 carries U and V interleaved, so chroma is uploaded with two channels per
        // texel, which lets the shaders read V from tex_u's alpha; other formats upload
        // single-channel planes.
        if (1 == buffer.getFrameFormat()) {
            chromaFormat = GLES20.GL_LUMINANCE_ALPHA;
        } else {
            chromaFormat = GLES20.GL_LUMINANCE;
        }

        ByteBuffer data = buffer.getFrame();
        // All three uploads share one ByteBuffer, so each call first moves its position to that
        // plane's offset, and the buffer is left at the V offset afterwards.
        this.mScreen.updateY(buffer.getWidthY(), buffer.getHeightY(), GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data.position(buffer.getOffsetY()));
        this.mScreen.updateU(buffer.getWidthUV(), buffer.getHeightUV(), chromaFormat, GLES20.GL_UNSIGNED_BYTE, data.position(buffer.getOffsetU()));
        this.mScreen.updateV(buffer.getWidthUV(), buffer.getHeightUV(), chromaFormat, GLES20.GL_UNSIGNED_BYTE, data.position(buffer.getOffsetV()));

        //调试YUV视频流到本地文件
        if (mRecordYUVFile) {
            try {
                if (mFileOutputStream == null) {
                    String recordPathNameYUV = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hyqyuv_"
                            + buffer.getWidthY() + "x" + buffer.getHeightY() + ".yuv";
                    yuvByte = new byte[buffer.getWidthY() * buffer.getHeightY()];
                    mFileOutputStream = new FileOutputStream(recordPathNameYUV);
                }
                // Planes are written back to back with no header. For example, 640x360 luma with
                // 320x180 chroma writes 230400 + 57600 + 57600 bytes per frame.
                int length = buffer.getWidthY() * buffer.getHeightY();
                data.position(buffer.getOffsetY());
                data.get(yuvByte, 0, length);
                mFileOutputStream.write(yuvByte, 0, length);

                length = buffer.getWidthUV() * buffer.getHeightUV();
                data.position(buffer.getOffsetU());
                data.get(yuvByte, 0, length);
                mFileOutputStream.write(yuvByte, 0, length);

                data.position(buffer.getOffsetV());
                data.get(yuvByte, 0, length);
                mFileOutputStream.write(yuvByte, 0, length);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void updateAsRGB(int width, int height, int dataType, ByteBuffer data) {
        // RGB data goes into the Y texture, which the shaders sample directly when format is 0 or
        // 3.
        this.mScreen.updateY(width, height, GLES20.GL_RGB, dataType, data);
    }

    public void setRenderFormat(int uniform, int value) {
        // Sets an int uniform on the program currently in use, so the caller must have that
        // program bound and pass a location obtained from it.
        GLES20.glUniform1i(uniform, value);
    }


    public void updateMosaicArea(int num, int type, int pwidth, int pheight, int screenWidth, int screenHeight, int widthVideo, int heightVideo, int videoScaleMode,
                                 int videoAngle, int videoOffsetX, int videoOffsetY, boolean videoMirrorX, float[] areaValue,
                                 float[] mosaicAreaColorValue, int[] mosaicTypeValue, int mosaicNumValue,
                                 int mosaicEnable, boolean clearMosaicTexture, int mosaicTextureId, float[] mosaicTextureRectValue, FloatBuffer mosaicTextureRectBuffer) {
        // Pure pass-through; all mosaic geometry and texture work happens in ScreenSoft.
        mScreen.updateMosaicArea(num, type, pwidth, pheight, screenWidth, screenHeight, widthVideo,
                heightVideo, videoScaleMode, videoAngle, videoOffsetX, videoOffsetY, videoMirrorX, areaValue,
                mosaicAreaColorValue, mosaicTypeValue, mosaicNumValue, mosaicEnable, clearMosaicTexture, mosaicTextureId, mosaicTextureRectValue, mosaicTextureRectBuffer);
    }

}
