/*
 * Draws an external OES texture with a shader that takes colour from each texture point and alpha
 * from the red channel of a point shifted left by the shader offset, so a frame holding colour and
 * mask side by side renders with transparency. It owns an EglCore built from the given
 * SurfaceTexture and makes that context current when started or reset.
 */
package com.duowan.kiwi.alphavideo.gles;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.util.Arrays;
import java.util.Locale;

public class OesFilter extends AFilter {

    private EglCore eglCore;
    private float[] textureMatrix = Arrays.copyOf(AFilter.DEFAULT_MATRIX, 16);
    private float[] displayMatrix = new float[16];
    private int vCoordMatrixLocation;
    private ScaleType scaleType = ScaleType.TYPE_CENTER_INSIDE;

    public OesFilter(SurfaceTexture surfaceTexture) {
        eglCore = new EglCore(surfaceTexture);
    }

    @Override
    protected void bindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, getTextureId());
        // The sampler uniform is set to 0 to match texture unit GL_TEXTURE0 activated above.
        GLES20.glUniform1i(textureLocation, 0);
    }

    @Override
    public void setRunning(boolean running) {
        super.setRunning(running);
        if (running) {
            eglCore.makeCurrent();
        }
    }

    @Override
    protected void createProgram(float offset) {
        // Locale.ENGLISH keeps a dot as the decimal separator in the GLSL literal; an offset of
        // 0.0037 becomes a shift of 0.496300.
        buildProgram(OesProgram.vertexShader, String.format(Locale.ENGLISH, OesProgram.fragmentShader, 0.5 - offset));
        vCoordMatrixLocation = GLES20.glGetUniformLocation(program, "vCoordMatrix");
    }

    @Override
    protected void onReset() {
        super.onReset();
        eglCore.makeCurrent();
    }

    @Override
    protected void uploadMatrix() {
        super.uploadMatrix();
        GLES20.glUniformMatrix4fv(vCoordMatrixLocation, 1, false, textureMatrix, 0);
    }

    @Override
    public void destroy() {
        super.destroy();
        eglCore.release();
    }

    public void updateMatrix(int surfaceW, int surfaceH, int videoW, int videoH) {
        // getScaleMatrix takes the video size before the surface size, the reverse of this
        // method's parameter order.
        Gl2Utils.getScaleMatrix(displayMatrix, scaleType, videoW, videoH, surfaceW, surfaceH);
        setMatrix(displayMatrix);
    }

    public int createTexture() {
        int textureId = eglCore.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        setTextureId(textureId);
        return textureId;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void unbind() {
        if (eglCore != null) {
            // A texture id of -1 makes the player create and attach a fresh texture on its next
            // frame.
            setTextureId(-1);
            eglCore.releaseTexture();
        }
    }
}
