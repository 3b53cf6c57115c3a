/*
 * Renders a full-screen quad, with a separate RGB color at each of its four corners, into an
 * offscreen texture, and the GPU interpolates between them to give a gradient, or a flat fill when
 * all four corners match. init compiles the color shader pair, fills the fixed quad geometry and
 * creates one texture attached to one framebuffer. drawGradient and drawColor reuse these objects
 * on every call and return that same texture id, and release frees them. Every method issues
 * GLES20 commands, so each needs a current GL context, and init must run before any draw.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.graphics.Color;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.dallevex.nimogameassist.beauty.glutils.GlUtil;
import com.dallevex.nimogameassist.common.log.LogManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 背景渲染
 * Draws solid or gradient background colors into a texture
 */
public class BackgroundRenderer {
    private static final String logTag = "BackgroundRenderer";
    /**
     * Passes each vertex's color through as a varying, so the rasterizer blends the four corner
     * colors across the quad, which is what produces the gradient.
     */
    private static final String vertexShaderCode =
            "attribute vec4 aPosition;\n" +
            "attribute vec3 aColor;\n" +
            "\n" +
            "varying vec3 vColor;\n" +
            "\n" +
            "void main() {\n" +
            "\tvColor = aColor;\n" +
            "\tgl_Position = aPosition;\n" +
            "}";
    /**
     * Alpha is fixed at 1.0, so the alpha channel of the colors passed in never reaches the
     * output.
     */
    private static final String fragmentShaderCode =
            "precision mediump float;\n" +
            "\n" +
            "varying vec3 vColor;\n" +
            "\n" +
            "void main() {\n" +
            "\tgl_FragColor = vec4(vColor.r, vColor.g, vColor.b, 1.0);\n" +
            "}";
    private int width;
    private int height;
    private int programId;
    private int[] textureIds;
    private int[] framebufferIds;
    private int positionLocation;
    private int colorLocation;
    private FloatBuffer colorBuffer;
    private FloatBuffer vertexBuffer;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        // Room for 4 vertices × 3 floats (RGB) × 4 bytes, refilled on each draw; the vertex buffer
        // below holds 4 vertices × 2 floats.
        colorBuffer = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Clip-space corners in the order bottom-left, top-left, bottom-right, top-right, which
        // GL_TRIANGLE_STRIP turns into two triangles covering the whole viewport.
        float[] vertexCoord = new float[]{-1, -1, -1, 1, 1, -1, 1, 1};
        vertexBuffer.put(vertexCoord);
        programId = GLES20.glCreateProgram();
        int vertexShaderId = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShaderId, vertexShaderCode);
        GLES20.glCompileShader(vertexShaderId);
        // Compile and link messages are only logged at level 5; init carries on whatever the logs
        // say.
        String loglog = GLES20.glGetShaderInfoLog(vertexShaderId);
        if(!TextUtils.isEmpty(loglog)) {
            LogManager.log(5, logTag, String.format("vertex shader return %s", loglog));
        }
        int fragmentShaderId = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShaderId, fragmentShaderCode);
        GLES20.glCompileShader(fragmentShaderId);
        loglog = GLES20.glGetShaderInfoLog(fragmentShaderId);
        if(!TextUtils.isEmpty(loglog)) {
            LogManager.log(5, logTag, String.format("fragment shader return %s", loglog));
        }
        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragmentShaderId);
        GLES20.glLinkProgram(programId);
        GLES20.glDeleteShader(vertexShaderId);
        GLES20.glDeleteShader(fragmentShaderId);
        loglog = GLES20.glGetProgramInfoLog(programId);
        if(!TextUtils.isEmpty(loglog)) {
            LogManager.log(5, logTag, String.format("program return %s", loglog));
        }
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        colorLocation = GLES20.glGetAttribLocation(programId, "aColor");
        framebufferIds = new int[1];
        textureIds = new int[1];
        // The texture is sized width×height and becomes color attachment 0 of the framebuffer, so
        // anything drawn into that framebuffer lands in the texture id returned by drawGradient.
        GlUtil.createTextures(width, height, textureIds, GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
        // Both bindings are reset to 0 so that later GL code on the same context does not draw
        // into or sample this target by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void release() {
        GLES20.glDeleteProgram(programId);
        GLES20.glDeleteTextures(1, textureIds, 0);
        GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
    }

    /**
     * 纯色填充
     * @param color 填充的颜色
     * @return 绑定的纹理id
     */
    public int drawColor(int color) {
        // Equal corners make the interpolation constant; for example 0xFF336699 gives every pixel
        // (0.2, 0.4, 0.6).
        return drawGradient(color, color, color, color);
    }

    /**
     * 按左上、右上、左下、右下四角颜色渐变填充
     * @return 填充之后的纹理id
     */
    public int drawGradient(int topLeftColor, int topRightColor, int bottomLeftColor, int bottomRightColor) {
        // Each 0..255 channel is scaled to 0..1, so a red of 255 becomes 1.0 and a red of 128
        // becomes about 0.502.
        colorBuffer.position(0);
        // 顺序与顶点一致：左下、左上、右下、右上
        colorBuffer.put((float)Color.red(bottomLeftColor) / 255);
        colorBuffer.put((float)Color.green(bottomLeftColor) / 255);
        colorBuffer.put((float)Color.blue(bottomLeftColor) / 255);
        colorBuffer.put((float)Color.red(topLeftColor) / 255);
        colorBuffer.put((float)Color.green(topLeftColor) / 255);
        colorBuffer.put((float)Color.blue(topLeftColor) / 255);
        colorBuffer.put((float)Color.red(bottomRightColor) / 255);
        colorBuffer.put((float)Color.green(bottomRightColor) / 255);
        colorBuffer.put((float)Color.blue(bottomRightColor) / 255);
        colorBuffer.put((float)Color.red(topRightColor) / 255);
        colorBuffer.put((float)Color.green(topRightColor) / 255);
        colorBuffer.put((float)Color.blue(topRightColor) / 255);
        // The viewport is reset to the texture size because earlier GL work may have left a
        // different one set.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programId);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(colorLocation);
        // Both buffers are rewound because put() leaves their positions at the end, and
        // glVertexAttribPointer reads from the current position.
        vertexBuffer.position(0);
        colorBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(colorLocation, 3, GLES20.GL_FLOAT, false, 0, colorBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(colorLocation);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Every call returns the same texture id, so the next draw overwrites the previous result.
        return textureIds[0];
    }
}
