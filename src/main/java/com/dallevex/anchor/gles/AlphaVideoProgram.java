package com.dallevex.anchor.gles;

import java.nio.FloatBuffer;

/**
 * Stand-in for the anchor renderer's alpha video shader program (a GL renderer, not rebuilt here):
 * it draws nothing.
 */
public class AlphaVideoProgram {

    /** Would draw the colour half of the texture with the alpha half as transparency. */
    public void draw(int textureId, FloatBuffer alphaTexCoords, float[] texMatrix) {
    }

    public void release() {
    }
}
