/*
 * Draws an input texture into a texture owned by its own framebuffer, cropped through a
 * texture-coordinate buffer, and reads the result back as RGBA bytes. init must run on a thread
 * with a current GL context before draw, because it creates the target texture, attaches it to a
 * new FBO and allocates the direct read buffer. Each draw binds that FBO, renders through the
 * parent filter, reads the pixels into pixelBuffer and copies them into the reused pixelData array
 * returned by getPixelData. destroy deletes the FBO and its texture.
 */
package com.dallevex.mint.aidetect.manager;

import android.opengl.GLES20;
import android.os.Environment;

import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gpuImage.GPUImageFilter;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 将输入纹理绘制到自己的FBO中，并读回RGBA像素数据.
 */

public class DataTransformer extends GPUImageFilter
{
    private static final String TAG = "DataTransformer";

    private int frameBufferId = 0; //FrameBufferId
    private int textureId = 0; //FBO对应的Texture
    private int width;//图片宽度
    private int height;//图片高度
    private ByteBuffer pixelBuffer = null;
    private ByteBuffer outputBuffer = null;
    private byte[] data;
    private byte[] pixelData = null;

    private FileOutputStream outputStream = null ;

    /**
     * Four clip-space corners covering the whole viewport, in the order top-left, top-right,
     * bottom-left, bottom-right. The buffer is static, so every instance shares it.
     */
    private static FloatBuffer vertexBuffer = GlUtil.createFloatBuffer(new float[]{-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f});

    private FloatBuffer textureBuffer;

    public DataTransformer(int viewWidth, int viewHeight, int width, int height)
    {
        // The output size is the view size. The source width and height are used only to build the
        // crop coordinates below.
        this.width = viewWidth;
        this.height = viewHeight;

        textureBuffer = GlHelper.createCropTextureBuffer(viewWidth, viewHeight, width, height);
    }

    public ByteBuffer getPixelBuffer()
    {
        return pixelBuffer;
    }

    public byte[] getPixelData()
    {
        return pixelData;
    }

    public ByteBuffer getOutputBuffer()
    {
        return outputBuffer;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    @Override
    public void init()
    {
        super.init();

        textureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, width, height);
        //生成FBO
        final int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);//输出FBO
        frameBufferId = frameBuffers[0];
        GlUtil.checkGlError("init fbo");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        //关联之前生成的纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError("bind fbo and texture");

        // Four bytes per RGBA pixel; for example, 720x1280 needs 3,686,400 bytes.
        pixelBuffer = ByteBuffer.allocateDirect(width * height * 4);
        pixelBuffer.order(ByteOrder.nativeOrder());
    }

    @Override
    public void destroy()
    {
        super.destroy();

        GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
        // Both ids are set to -1 after deletion rather than back to their initial 0.
        frameBufferId = -1;

        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = -1;
    }

    public void draw(int inputTexture)
    {
        if( !mIsInitialized)
        {
            MintLog.error(TAG, "!mIsInitialized");
            return;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glClearColor(0, 0, 1, 0);
        // The viewport matches the FBO texture size, so the drawn quad fills it exactly.
        GLES20.glViewport(0, 0, width, height);
        GlUtil.checkGlError("bind fbo and texture");

        GlUtil.checkGlError("createFloatBuffer");

        super.onDraw(inputTexture, vertexBuffer, textureBuffer);
        GlUtil.checkGlError("onDraw");

        // clear resets the position to 0. glReadPixels does not advance it, so the get below
        // copies from the first byte.
        pixelBuffer.clear();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        GlUtil.checkGlError("glReadPixels");

        // Allocated on the first draw and reused afterwards; its size stays valid because width
        // and height never change after construction.
        if(pixelData == null)
        {
            pixelData = new byte[width * height * 4];
        }
        //获取byte[]
        pixelBuffer.get(pixelData);

        GlUtil.checkGlError("read");

        // Unbinding sends later drawing back to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError("clean up");
    }

    /**
     * Opens the output file on the first call and keeps it open, then appends len bytes from the
     * buffer's backing array on each call. IO errors are only printed.
     */
    private void writeToFile(ByteBuffer byteBuffer, int len)
    {
        try
        {
            if( outputStream == null )
            {
                String fileName = Environment.getExternalStorageDirectory().getPath() + "/link-data.yuv";
                outputStream = new FileOutputStream(fileName);
            }
            outputStream.write(byteBuffer.array(), 0, len);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

}
