/*
 * Turns camera frames into 2D textures, draws textures offscreen and to the screen, and can
 * overlay landmark points. Two programs that share one vertex shader are kept in programHandles:
 * index 0 samples an external OES texture and index 1 a regular 2D texture. setOutputSize compiles
 * both once and recreates two framebuffer/texture pairs. renderTexture draws an OES frame into
 * textureIds[0], renderOffscreen redraws a 2D texture into textureIds[1] with flipped coordinates,
 * and drawToScreen and drawPoints draw into whatever framebuffer is bound. setTextureRotation must
 * run before renderTexture, and adjustAspectRatio before drawToScreen or drawPoints, because those
 * setters create the buffers the draws read.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.nimogameassist.beauty.glutils.GlUtil;
import com.dallevex.nimogameassist.beauty.glutils.OpenGLUtils;
import com.dallevex.nimogameassist.beauty.glutils.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基础渲染：OES纹理离屏渲染、2D纹理绘制及关键点绘制
 */
public class BaseGLRender implements IGlRender {
    public static final String defaultFragmentShader =
        "precision mediump float;\n" +
        "varying highp vec2 textureCoordinate;\n" +
        " \n" +
        "uniform sampler2D inputImageTexture;\n" +
        " \n" +
        "void main()\n" +
        "{\n" +
        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "}";
    private static final String logTag = "BaseGLRender";
    /**
     * position*uMatrix puts the vector on the left, which in GLSL applies the transpose of the
     * uploaded matrix.
     */
    private static final String vertexShader =
        "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 uMatrix;\n" +
        "varying vec2 textureCoordinate;\n" +
        "\n" +
        "void main()\n" +
        "{\n" +
        "\ttextureCoordinate = inputTextureCoordinate.xy;\n" +
        "\tgl_Position = position*uMatrix;\n" +
        "}";
    /**
     * Needs GL_OES_EGL_image_external because a samplerExternalOES texture cannot be read through
     * sampler2D.
     */
    private static final String oesFragmentShader =
        "#extension GL_OES_EGL_image_external : require\n" +
        "\n" +
        "precision mediump float;\n" +
        "varying vec2 textureCoordinate;\n" +
        "uniform samplerExternalOES inputImageTexture;\n" +
        "\n" +
        "void main()\n" +
        "{\n" +
        "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
        "}";
    /**
     * Each point is drawn as a 5-pixel square; positions arrive already in clip space, so no
     * matrix is applied.
     */
    public static final String pointVertexShader =
        "" +
        "attribute vec4 aPosition;\n" +
        "void main() {\n" +
        "  gl_PointSize = 5.0;" +
        "  gl_Position = aPosition;\n" +
        "}";
    public static final String pointFragmentShader =
        "" +
        "precision highp float;\n" +
        "uniform vec4 uColor;\n" +
        "void main() {\n" +
        "float c = 1.0;\n" +
        "  gl_FragColor = c * uColor;\n" +
        "}";
    private static final String colorUniformName = "uColor";
    private static final String pointPositionName = "aPosition";
    /**
     * Keys into each programHandles map; the uMatrixKey entry only appears once loadProgram has
     * compiled that program.
     */
    private static final String programKey = "program";
    private static final String positionKey = "position";
    private static final String uMatrixKey = "uMatrix";
    private static final String inputTextureKey = "inputImageTexture";
    private static final String texCoordKey = "inputTextureCoordinate";

    /**
     * Scratch array that holds the points after conversion to clip space.
     */
    private float[] transformedPoints;
    private FloatBuffer textureCoordBuffer;
    private FloatBuffer vertexBuffer;
    /**
     * Starts as identity in the initializer below; setRotation changes it, and only renderTexture
     * uploads it.
     */
    private float[] mvpMatrix = new float[16];
    // 用于绘制点
    private int pointProgram = 0;
    private int pointPositionLocation = -1;
    private int pointColorLocation = -1;

    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    private final FloatBuffer flippedTextureBuffer;

    {
        // Buffers filled once per instance: a full-screen quad, plain texture coordinates, and the
        // getRotation(180, true, false) coordinates that only renderOffscreen uses.
        cubeBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.VERTEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(TextureRotationUtil.VERTEX_COORDS).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(TextureRotationUtil.TEXTURE_COORDS).position(0);
        flippedTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        flippedTextureBuffer.put(TextureRotationUtil.getRotation(180, true, false)).position(0);
        Matrix.setIdentityM(mvpMatrix, 0);
    }
    /**
     * Each map starts with program 0 and all locations at -1; loadProgram treats program 0 as not
     * yet compiled.
     */
    private ArrayList<HashMap<String, Integer>> programHandles = new ArrayList<HashMap<String, Integer>>(2) {{ // 两个program：0用于OES纹理，1用于2D纹理
            for(int i = 0; i < 2; ++i) {
                HashMap<String, Integer> programHandle = new HashMap<>();
                programHandle.put(programKey, 0);
                programHandle.put(positionKey, -1);
                programHandle.put(inputTextureKey, -1);
                programHandle.put(texCoordKey, -1);
                add(programHandle);
            }
        }};
    private boolean initialized;

    @Override
    public void setRotation(int degrees) {
        // The changed matrix takes effect at the next renderTexture, which uploads it to the OES
        // program.
        TextureRotationUtil.rotateMatrix(mvpMatrix, degrees);
    }

    private int cameraId;

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Two offscreen targets: index 0 receives renderTexture output and index 1 receives
     * renderOffscreen output, and textureIds holds their color attachments at the same indices.
     */
    private int[] framebufferIds;

    private int[] textureIds;
    // the temporary framebuffer for draw image
    private int[] tempFramebuffer;

    /**
     * 绘制的输出画面大小
     */
    @Override
    public void setOutputSize(int width, int height) {
        // width and height start at 0, so a first call with 0×0 returns here and leaves the
        // renderer uninitialized; repeating the current size skips reallocation.
        if(this.width == width && this.height == height)
            return;
        loadProgram(oesFragmentShader, programHandles.get(0));
        loadProgram(defaultFragmentShader, programHandles.get(1));
        this.width = width;
        this.height = height;
        // A size change deletes and recreates both framebuffers, so any texture ids returned
        // earlier stop being valid.
        initFramebuffers(width, height);
        initialized = true;
    }

    private void loadProgram(String fragmentShader, HashMap<String, Integer> programs) {
        // Compiles only while the stored program is 0, so later size changes keep the existing
        // program and its locations.
        if(programs.get(programKey) == 0) {
            int program = OpenGLUtils.createProgram(vertexShader, fragmentShader);
            programs.put(programKey, program);
            programs.put(positionKey, GLES20.glGetAttribLocation(program, "position"));
            programs.put(inputTextureKey, GLES20.glGetUniformLocation(program, "inputImageTexture"));
            programs.put(texCoordKey, GLES20.glGetAttribLocation(program, "inputTextureCoordinate"));
            programs.put(uMatrixKey, GLES20.glGetUniformLocation(program, "uMatrix"));
        }
    }

    private int width;
    private int height;

    public void initPointProgram() {
        // drawPoints calls this lazily the first time it has points to draw.
        pointProgram = OpenGLUtils.createProgram(pointVertexShader, pointFragmentShader);
        pointPositionLocation = GLES20.glGetAttribLocation(pointProgram, pointPositionName);
        pointColorLocation = GLES20.glGetUniformLocation(pointProgram, colorUniformName);
        if(tempFramebuffer == null) {
            tempFramebuffer = new int[1];
            GLES20.glGenFramebuffers(1, tempFramebuffer, 0);
        }
    }

    /**
     * 设置纹理的旋转
     */
    @Override
    public void setTextureRotation(int rotation, boolean flipVertical) {
        // The sizing rule matters: the buffer is sized by the first array, and each later call
        // clears and refills it, so a longer array would not fit.
        float[] coordsAll = TextureRotationUtil.getRotation(rotation, true, flipVertical);
        if(textureCoordBuffer == null)
            textureCoordBuffer = ByteBuffer.allocateDirect(coordsAll.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureCoordBuffer.clear();
        textureCoordBuffer.put(coordsAll).position(0);
    }

    @Override
    public void adjustAspectRatio(int surfaceWidth, int surfaceHeight, int videoWidth, int videoHeight, boolean flipVertical) {
        // Fits the video inside the surface using the smaller ratio. For example, surface
        // 1080×1920 and video 1280×720 give scale = min(0.84375, 2.667) = 0.84375, a scaled size
        // of 1080×608 (607.5 rounded), widthRatio 1.0 and heightRatio about 0.3167.
        float scale = Math.min((float)surfaceWidth / videoWidth, (float)surfaceHeight / videoHeight);
        int scaledWidth = Math.round(videoWidth * scale);
        int scaledHeight = Math.round(videoHeight * scale);
        float widthRatio = (float)scaledWidth / surfaceWidth;
        float heightRatio = (float)scaledHeight / surfaceHeight;
        // Even (x) entries are divided by heightRatio and odd (y) entries by widthRatio; in the
        // example x grows about 3.16 times while y is unchanged, and values beyond ±1 fall outside
        // clip space.
        float[] coordsAll = new float[]{
                TextureRotationUtil.VERTEX_COORDS[0] / heightRatio, TextureRotationUtil.VERTEX_COORDS[1] / widthRatio,
                TextureRotationUtil.VERTEX_COORDS[2] / heightRatio, TextureRotationUtil.VERTEX_COORDS[3] / widthRatio,
                TextureRotationUtil.VERTEX_COORDS[4] / heightRatio, TextureRotationUtil.VERTEX_COORDS[5] / widthRatio,
                TextureRotationUtil.VERTEX_COORDS[6] / heightRatio, TextureRotationUtil.VERTEX_COORDS[7] / widthRatio};
        // Allocated on the first call and refilled afterwards; drawPoints and drawToScreen read
        // this buffer, so this method must run before them.
        if(vertexBuffer == null)
            vertexBuffer = ByteBuffer.allocateDirect(coordsAll.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.clear();
        vertexBuffer.put(coordsAll).position(0);
    }

    /**
     * 将OES纹理绘制到第一个离屏framebuffer
     */
    @Override
    public int renderTexture(int textureId, ByteBuffer buffer) {
        // -2 means setOutputSize has not yet created the programs and framebuffers.
        if(framebufferIds == null || !initialized) {
            return -2;
        }
        // 使用OES纹理的program
        GLES20.glUseProgram(programHandles.get(0).get(programKey));
        GLES20.glUniformMatrix4fv(programHandles.get(0).get(uMatrixKey), 1, false, mvpMatrix, 0);
        // 检查GL错误
        GlUtil.checkGlError("glUseProgram");
        // 设置图像绘制的顶点参数
        cubeBuffer.position(0);
        int position = programHandles.get(0).get(positionKey);
        // 启动顶点position属性
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(position);
        // textureCoordBuffer is only created by setTextureRotation, which must therefore be called
        // before this method.
        textureCoordBuffer.position(0);
        int textureCoord = programHandles.get(0).get(texCoordKey);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(textureCoord);
        // 绑定纹理
        if(textureId != -1) {
            // With textureId -1 nothing is bound here, and the draw samples whatever unit 0
            // currently holds.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // 绑定OES外部纹理
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            // 给片段着色器中的inputImageTexture传值为0，即对应纹理单元的偏移量
            GLES20.glUniform1i(programHandles.get(0).get(inputTextureKey), 0);
        }
        // 渲染到framebufferIds[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GlUtil.checkGlError("glBindFramebuffer");
        // 重置视窗大小
        GLES20.glViewport(0, 0, width, height);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // buffer needs room for width×height×4 bytes, because glReadPixels writes one RGBA byte
        // quad per output pixel; the read happens while framebufferIds[0] is still bound.
        if(buffer != null) {
            // 读取渲染后的图像数据
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        }
        // 去除参数的绑定
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        // 返回离屏渲染得到的纹理
        return textureIds[0];
    }

    @Override
    public void onSurfaceChanged(int width, int height) { }

    @Override
    public void releaseFramebuffers() {
        if(textureIds != null) {
            // The count of 2 matches the pairs made in initFramebuffers; nulling the arrays makes
            // a second call do nothing and makes renderTexture and renderOffscreen return early.
            GLES20.glDeleteTextures(2, textureIds, 0);
            textureIds = null;
        }
        if(framebufferIds != null) {
            GLES20.glDeleteFramebuffers(2, framebufferIds, 0);
            framebufferIds = null;
        }
        if(tempFramebuffer != null) {
            GLES20.glDeleteFramebuffers(1, tempFramebuffer, 0);
            tempFramebuffer = null;
        }
    }

    /**
     * Draws textureID with the 2D program into the bound framebuffer using vertexBuffer, then
     * overlays the points as green dots. uMatrix is not uploaded here, so the matrix last set on
     * program 1 by drawToScreen or renderOffscreen is the one that applies.
     */
    public void drawPoints(int textureID, float[] points) {
        boolean tempVisible = initialized;
        // 使用2D纹理的program
        GLES20.glUseProgram(programHandles.get(1).get(programKey));
        // 顶点绘制
        vertexBuffer.position(0);
        // 找到position的下标值
        int position = programHandles.get(1).get(positionKey);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        // 启动顶点position属性
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        int textureCoord = programHandles.get(1).get(texCoordKey);
        // 将textureBuffer传给纹理坐标属性
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoord);
        // 纹理绘制
        if(textureID != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);
            GLES20.glUniform1i(programHandles.get(1).get(inputTextureKey), 0);
        }
        // Draw texture
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if(points != null) {
            // With ONE and ONE_MINUS_SRC_ALPHA, the opaque green set below (alpha 1) simply
            // replaces the pixel under each dot.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // Sized from the first non-null call and reallocated whenever the point count changes.
            if(transformedPoints == null || transformedPoints.length != points.length)
                transformedPoints = new float[points.length];
            // 纹理坐标转换为归一化设备坐标
            for(int i = 0; i < points.length/2; ++i) {
                // Points arrive as (x, y) pairs in texture space with y pointing down; for
                // example, (0.25, 0.25) becomes clip (-0.5, 0.5). An odd trailing value is
                // ignored.
                transformedPoints[i * 2] = points[i*2] * 2 - 1;
                transformedPoints[i * 2 + 1] = (1 - points[i*2 + 1]) * 2 - 1;
            }
            if(pointProgram == 0)
                initPointProgram();
            GLES20.glUseProgram(pointProgram);
            GLES20.glUniform4f(pointColorLocation, 0.0f, 1.0f, 0.0f, 1.0f);
            // glVertexAttribPointer reads client memory at draw time, so the data must be in a
            // direct native-order buffer; a new one is allocated on every call.
            FloatBuffer pointsBuffer = ByteBuffer.allocateDirect(transformedPoints.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            pointsBuffer.clear();
            pointsBuffer.put(transformedPoints).position(0);
            GLES20.glVertexAttribPointer(pointPositionLocation, 2, GLES20.GL_FLOAT, false, 0, pointsBuffer);
            GLES20.glEnableVertexAttribArray(pointPositionLocation);
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, points.length/2);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    @Override
    public int drawToScreen(int textureId) {
        // Returns -1 before setOutputSize and 1 after a draw; the draw goes to whatever
        // framebuffer and viewport are current.
        if(!initialized) {
            return -1;
        }
        GLES20.glUseProgram(programHandles.get(1).get(programKey));
        // DISPLAY_MATRIX from TextureRotationUtil is used together with vertexBuffer, which
        // carries the aspect fit computed by adjustAspectRatio.
        GLES20.glUniformMatrix4fv(programHandles.get(1).get(uMatrixKey), 1, false, TextureRotationUtil.DISPLAY_MATRIX, 0);
        vertexBuffer.position(0);
        int position = programHandles.get(1).get(positionKey);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        int textureCoord = programHandles.get(1).get(texCoordKey);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoord);
        if(textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(programHandles.get(1).get(inputTextureKey), 0);
        }
        // Draw texture
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return 1;
    }

    @Override
    public int renderOffscreen(int inputTextureId, ByteBuffer buffer) {
        if(framebufferIds == null)
            return -1;
        // 渲染到第二个framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[1]);
        // The framebuffer, viewport and program are set before the initialized check, so returning
        // -1 below leaves framebufferIds[1] and program 1 bound.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programHandles.get(1).get(programKey));
        if(!initialized) {
            return -1;
        }
        GLES20.glUniformMatrix4fv(programHandles.get(1).get(uMatrixKey), 1, false, TextureRotationUtil.DISPLAY_MATRIX, 0);
        // Unlike drawToScreen, this draw uses the full cubeBuffer quad and flippedTextureBuffer,
        // so the whole target is covered and the image is re-oriented by those fixed coordinates.
        cubeBuffer.position(0);
        int position = programHandles.get(1).get(positionKey);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(position);
        flippedTextureBuffer.position(0);
        int texCoord = programHandles.get(1).get(texCoordKey);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, flippedTextureBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        if(inputTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureId);
            GLES20.glUniform1i(programHandles.get(1).get(inputTextureKey), 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The same size rule as in renderTexture applies: buffer needs width×height×4 bytes.
        if(buffer != null)
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // 返回第二个framebuffer对应的纹理
        return textureIds[1];
    }

    private void initFramebuffers(int width, int height) {
        // releaseFramebuffers nulls both arrays, so the block below always runs; it also drops
        // tempFramebuffer.
        releaseFramebuffers();
        if(framebufferIds == null) {
            framebufferIds = new int[2];
            textureIds = new int[2];
            // 生成两个framebuffer及其纹理
            GLES20.glGenFramebuffers(2, framebufferIds, 0);
            GLES20.glGenTextures(2, textureIds, 0);
            configureTexture(textureIds[0], framebufferIds[0], width, height);
            configureTexture(textureIds[1], framebufferIds[1], width, height);
        }
    }

    /**
     * Gives one texture RGBA storage of the output size, with linear filtering and edge clamping,
     * and attaches it as the color target of one framebuffer; both bindings are reset to 0
     * afterwards.
     */
    private void configureTexture(int textureId, int framebufferId, int width, int height) {
        // 绑定2D纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // 分配纹理存储，不传入数据
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR); // 放大滤波
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR); // 缩小滤波
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE); // 实际上是设置边缘的显示
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE); // 实际上是设置边缘的显示
        // 绑定texture和framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0); // 将纹理作为颜色附件挂到framebuffer
        // 解除绑定
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final void destroy() {
        // Clearing initialized first makes renderTexture, drawToScreen and renderOffscreen stop
        // drawing from this point on.
        initialized = false;
        releaseFramebuffers();
        GLES20.glDeleteProgram(programHandles.get(0).get(programKey));
        GLES20.glDeleteProgram(programHandles.get(1).get(programKey));
        GLES20.glDeleteProgram(pointProgram);
    }
}
