/*
 * Draws one video frame per call, taken from a SurfaceTexture, onto the current EGL surface and
 * turns side-by-side video into RGBA. Each frame's left half holds an alpha mask in its red
 * channel and its right half holds the color. The constructor builds the shader program and a
 * detached SurfaceTexture. The size and scale setters rebuild the MVP matrix. drawFrame lazily
 * creates and attaches the external texture and vertex buffer, latches the newest frame, uploads
 * any changed uniforms and draws a full-screen strip. releaseGlResources and release tear this
 * down, and after releaseGlResources the next drawFrame builds it again.
 */
package com.duowan.kiwi.alphavideo.gles

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog
import java.util.Arrays

class AlphaVideoProgram(private var eglCore: EglCore) {

    /**
     * True from clearScreen until disableClear; while set, drawFrame clears the colour buffer
     * after drawing, so the output stays blank.
     */
    private var needClear = false

    private var programId = 0

    private var surfaceWidth = 0

    private var surfaceHeight = 0

    private var videoWidth = 0

    private var videoHeight = 0

    /**
     * -1 means no texture is attached yet; drawFrame creates it lazily and releaseGlResources sets
     * it back to -1.
     */
    private var textureId = -1

    private var posLocation = 0

    private var texCoordLocation = 0

    private var texMatLocation = 0

    private var mvpMatLocation = 0

    private var vertexBufferId = -1

    private val textureMatrix = FloatArray(16)

    /**
     * Holds the texture matrix last sent to the program; uniform values stay with the program
     * object between glUseProgram calls, so only changes are uploaded.
     */
    private val lastTextureMatrix = FloatArray(16)

    private val mvpMatrix: FloatArray = FloatArray(16)

    /**
     * Starts true so the first frame uploads the identity MVP even before any sizes are known.
     */
    private var mvpDirty = true

    private var scaleType: ScaleType = ScaleType.TYPE_CENTER_INSIDE

    var surfaceTexture: SurfaceTexture? = null
        private set

    init {
        Matrix.setIdentityM(mvpMatrix, 0)
        programId = Gl2Utils.createProgram(vertexShaderSource, fragmentShaderSource)
        posLocation = GLES20.glGetAttribLocation(programId, "aPos")
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoord")
        texMatLocation = GLES20.glGetUniformLocation(programId, "uTexMat")
        mvpMatLocation = GLES20.glGetUniformLocation(programId, "uMVPMat")
        surfaceTexture = SurfaceTexture(0)
        /*
         * detachFromGLContext保证了这个SufaceTexture一致处于Detached状态，那么当多次操作GL context时，都需要把状态修改
         * 为Attached状态才能进行操作，否则如果SuaceTexture已经被attach，而又重复attach新的GL context时，会报错。
         */
        surfaceTexture!!.detachFromGLContext()
    }

    /**
     * Does nothing while any of the four sizes is 0, keeping the previous matrix (identity at
     * first); otherwise it rebuilds from identity so scales never compound.
     */
    private fun updateMvpMatrix() {
        if (surfaceWidth == 0 || surfaceHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        mvpDirty = true
        Matrix.setIdentityM(mvpMatrix, 0)
        Gl2Utils.getScaleMatrix(mvpMatrix, scaleType, videoWidth, videoHeight, surfaceWidth, surfaceHeight)
        val b = StringBuilder().append("calcScaleType surfaceWidth:").append(surfaceWidth)
                .append(" , surfaceHeight:").append(surfaceHeight)
                .append(" , videoWidth:").append(videoWidth)
                .append(" , videoHeight:").append(videoHeight)
                .append("\n mvpMat:").append(Arrays.toString(mvpMatrix))
                .append("\n scaleType:").append(scaleType.name)
    }

    /**
     * Clears with whatever clear colour was already set, then sets transparent black for later
     * clears.
     */
    fun clearScreen() {
        needClear = true
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
    }

    fun drawFrame() {
        try {
            // If creation throws, the id stays negative, the frame is skipped, and the next call
            // tries again.
            if (textureId < 0) {
                textureId = eglCore.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
                surfaceTexture?.attachToGLContext(textureId)
            }
            if (vertexBufferId < 0) {
                vertexBufferId = Gl2Utils.createVertexBuffer(quadVertices)
            }
        } catch (e: Exception) {
            AlphaVideoLog.error("AlphaVideoProgram", Log.getStackTraceString(e))
            return
        }
        val st = surfaceTexture
        if (st != null) {
            try {
                // A failed latch skips this draw but keeps the texture and buffer for the next
                // call.
                st.updateTexImage()
            } catch (e: Exception) {
                AlphaVideoLog.error("AlphaVideoProgram", Log.getStackTraceString(e))
                return
            }

            st.getTransformMatrix(textureMatrix)
        }

        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        // The viewport is 0x0 until setSurfaceSize has been called.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight)
        GLES20.glUseProgram(programId)

        if (!Arrays.equals(textureMatrix, lastTextureMatrix)) {
            GLES20.glUniformMatrix4fv(texMatLocation, 1, false, textureMatrix, 0)
            System.arraycopy(textureMatrix, 0, lastTextureMatrix, 0, textureMatrix.size)
        }
        if (mvpDirty) {
            GLES20.glUniformMatrix4fv(mvpMatLocation, 1, false, mvpMatrix, 0)
            mvpDirty = false
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId)
        GLES20.glEnableVertexAttribArray(posLocation)
        // Stride 16 bytes is four floats per vertex (x, y, u, v); offset 8 skips x and y.
        GLES20.glVertexAttribPointer(posLocation, 2, GLES20.GL_FLOAT, false, 16, 0)

        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, 8)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        // Four vertices as a strip cover clip space from -1 to 1; their u runs only from 0 to 0.5,
        // the alpha half.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(posLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
        if (needClear) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        }
    }

    /**
     * makeCurrent comes first so the deletes act on this program's context; surfaceTexture is
     * nulled before releaseGlResources, so that call skips the detach.
     */
    fun release() {
        eglCore.makeCurrent()
        if (surfaceTexture != null) {
            surfaceTexture!!.release()
            surfaceTexture = null
        }
        releaseGlResources()
        GLES20.glDeleteProgram(programId)
        programId = 0
    }

    fun disableClear() {
        needClear = false
    }

    fun setScaleType(scaleType: ScaleType) {
        if (scaleType != this.scaleType) {
            this.scaleType = scaleType
            updateMvpMatrix()
        }
    }

    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
            updateMvpMatrix()
        }
    }

    fun setSurfaceSize(width: Int, height: Int) {
        if (surfaceWidth != width || surfaceHeight != height) {
            surfaceWidth = width
            surfaceHeight = height
            updateMvpMatrix()
        }
    }

    /**
     * Detaches the SurfaceTexture and drops the texture and vertex buffer, resetting both ids to
     * -1 so a later drawFrame recreates and reattaches them; failures are only logged.
     */
    fun releaseGlResources() {
        try {
            if (surfaceTexture != null) {
                surfaceTexture!!.detachFromGLContext()
            }
            eglCore.releaseTexture()
            textureId = -1
            GLES20.glUseProgram(0)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            GLES20.glDeleteBuffers(1, intArrayOf(vertexBufferId), 0)
            vertexBufferId = -1
        } catch (e: Exception) {
            AlphaVideoLog.error("unbindResource", Log.getStackTraceString(e))
        }

    }

    companion object {

        /**
         * mid is where the centre (0.5, 0.5) lands under the texture matrix; with an identity
         * matrix mid.x is 0.5, so a texel at x 0.2 takes alpha from 0.2 and colour from 0.7.
         */
        private val vertexShaderSource = "attribute vec4 aPos;\n" +
                "attribute vec4 aTexCoord;\n" +
                "uniform mat4 uTexMat;\n" +
                "uniform mat4 uMVPMat;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    highp vec4 mid = uTexMat * vec4(0.5, 0.5, 0.0, 1.0);\n" +
                "    vTexCoord = (uTexMat * aTexCoord).xy;\n" +
                "    vOffsetTexCoord = vec2(vTexCoord.x + mid.x, vTexCoord.y);\n" +
                "    gl_Position = uMVPMat * aPos;\n" +
                "}"

        /**
         * Colour comes from the shifted right-half coordinate, and alpha from the red channel at
         * the left-half coordinate.
         */
        private val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES uSampler;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(uSampler, vOffsetTexCoord);\n" +
                "    gl_FragColor.a = texture2D(uSampler, vTexCoord).r;\n" +
                "}"

        /**
         * Per vertex: position x, y, then texture u, v.
         */
        private val quadVertices = floatArrayOf(-1f, -1f, 0.0f, 0.0f, 1f, -1f, 0.5f, 0.0f, -1f, 1f, 0.0f, 1.0f, 1f, 1f, 0.5f, 1.0f)
    }
}
