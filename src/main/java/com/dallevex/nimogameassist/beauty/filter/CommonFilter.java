/*
 * Draws the quad with the base shader pair loaded from resources. On each draw it uploads the
 * matrix uniform and the position and texture-coordinate attributes, and it samples the texture
 * returned by getInputTexture on texture unit 0. By default the input texture is the current
 * output texture id, so subclasses change the source by overriding getInputTexture.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

import static android.opengl.GLES20.*;

public class CommonFilter extends BaseFilter{
    private int positionLocation;
    private int texCoordLocation;
    private int matrixLocation;
    private int showTextureLocation;
    private int textureUnit = 0;
    public CommonFilter(Resources resources) {
        super(resources);

    }

    @Override
    protected void onInit() {
        // The two names are resource paths that loadProgram resolves.
        loadProgram("br_beauty/br_base_vertex", "br_beauty/br_base_shader");
    }

    @Override
    protected void onProgramCreated(int program) {
        // Locations are looked up once per linked program. GL returns -1 for a name that is not an
        // active attribute or uniform.
        positionLocation = glGetAttribLocation(program, "vPosition");
        texCoordLocation = glGetAttribLocation(program, "vCoord");
        matrixLocation = glGetUniformLocation(program, "vMatrix");
        showTextureLocation = glGetUniformLocation(program, "showTexture");
    }

    @Override
    protected void onDraw() {
        // The matrix is uploaded on every draw, so a setMatrix call takes effect on the next
        // frame. GLES 2.0 requires the transpose argument to be false.
        glUniformMatrix4fv(matrixLocation, 1, false, getMatrix(), 0);
        glEnableVertexAttribArray(positionLocation);
        glVertexAttribPointer(positionLocation, 2, GL_FLOAT, false, 0, vertexBuffer);

        glEnableVertexAttribArray(texCoordLocation);
        glVertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 0, textureBuffer);
        // Four vertices drawn as a triangle strip form two triangles that cover the quad.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        // The arrays are disabled afterwards so this program's attribute state does not carry over
        // into other filters' draws.
        glDisableVertexAttribArray(positionLocation);
        glDisableVertexAttribArray(texCoordLocation);
    }

    protected int getInputTexture() {
        return getOutputTexture();
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    protected void onBindTexture() {
        int texture = getInputTexture();
        // The unit index is an offset from GL_TEXTURE0; here it is unit 0.
        glActiveTexture(textureUnit + GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, texture);
    }
}
