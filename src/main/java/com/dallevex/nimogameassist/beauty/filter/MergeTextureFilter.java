/*
 * Shader stage that combines two textures into one draw. texture1 is bound to unit 0 and texture2
 * to unit 1, and each sampler uniform is pointed at its unit. Two 4×4 matrices are uploaded, and a
 * full-screen quad is drawn as a four-vertex triangle strip. Both texture-coordinate attributes
 * read the same buffer, so any difference in sampling comes only from the two matrices. Callers
 * set textures with setTextures before draw; the matrices default to identity.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.dallevex.nimogameassist.common.log.LogManager;

public class MergeTextureFilter extends BaseFilter {

    private static final String TAG = "MergeTextureFilter";
    private int texture1;
    private int texture2;
    private int positionLocation;
    private int coordLocation;
    private int coord2Location;
    private int matrixLocation;
    private int matrix2Location;
    private int showTexture1Location;
    private int showTexture2Location;
    /**
     * matrix3 feeds the vMatrix uniform and matrix2 feeds vMatrix2; identity leaves coordinates as
     * given.
     */
    private float[] matrix3 = createIdentityMatrix();
    private float[] matrix2 = createIdentityMatrix();
    /**
     * Used as the vertex count of the triangle strip: 4 vertices form the two triangles of the
     * quad.
     */
    public static final int TEXTURE_COUNT = 4;

    public MergeTextureFilter(Resources mRes) {
        super(mRes);
    }

    @Override
    protected void onInit() {
        loadProgram("br_beauty/br_texture_merge_vertex", "br_beauty/br_texture_merge_shader");
    }

    @Override
    protected void onProgramCreated(int programId) {
        // Looked up once per linked program; GL returns -1 for a name the shaders do not have.
        positionLocation = GLES20.glGetAttribLocation(programId, "vPosition");
        coordLocation = GLES20.glGetAttribLocation(programId, "vCoord");
        matrixLocation = GLES20.glGetUniformLocation(programId, "vMatrix");
        coord2Location = GLES20.glGetAttribLocation(programId, "vCoord2");
        matrix2Location = GLES20.glGetUniformLocation(programId, "vMatrix2");
        showTexture1Location = GLES20.glGetUniformLocation(programId, "showTexture1");
        showTexture2Location = GLES20.glGetUniformLocation(programId, "showTexture2");
    }

    @Override
    protected void onDestroy() {
    }

    public void setTextures(int texture1, int texture2) {
        this.texture1 = texture1;
        this.texture2 = texture2;
    }

    /**
     * Stored by reference and uploaded on each bind, so each array must hold at least 16 floats.
     */
    public void setMatrices(float[] matrix3, float[] matrix2) {
        this.matrix3 = matrix3;
        this.matrix2 = matrix2;
    }

    @Override
    protected void onBindTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture1);
        // The sampler value 0 must match GL_TEXTURE0 above, just as 1 matches GL_TEXTURE1 below.
        GLES20.glUniform1i(showTexture1Location, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2);
        GLES20.glUniform1i(showTexture2Location, 1);

        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix3, 0);
        GLES20.glUniformMatrix4fv(matrix2Location, 1, false, matrix2, 0);
        // glGetError returns any error pending since the last check, not only one from these
        // calls; it is logged and drawing continues.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogManager.e(5, TAG, String.format("TimeFilter error: %d", error));
        }
    }

    @Override
    protected void onDraw() {
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordLocation);
        GLES20.glVertexAttribPointer(coordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coord2Location);
        // The second coordinate attribute reuses textureBuffer, so both textures start from
        // identical coordinates.
        GLES20.glVertexAttribPointer(coord2Location, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, TEXTURE_COUNT);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(coordLocation);
        GLES20.glDisableVertexAttribArray(coord2Location);
    }

}
