package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The GL engine that renders the effects. Without the native engine nothing is drawn, so the
 * output is the input texture.
 */
public class HBKOpenglesRenderEngine {

    private int inputTextureName;

    public void setInputTextureName(int textureName) {
        inputTextureName = textureName;
    }

    public int getOutputTextureName() {
        return inputTextureName;
    }

    public void release() {
        inputTextureName = 0;
    }
}
