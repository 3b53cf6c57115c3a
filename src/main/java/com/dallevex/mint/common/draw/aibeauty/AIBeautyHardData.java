package com.dallevex.mint.common.draw.aibeauty;

/**
 * A texture to draw for the AI beauty overlay: its id, its size and the row and column strides of its data.
 */
public class AIBeautyHardData {

    public int textureId;

    public int strideWidth;

    public int strideHeight;

    public int width;

    public int height;

    public AIBeautyHardData(int textureId, int strideWidth, int strideHeight, int width, int height) {
        update(textureId, strideWidth, strideHeight, width, height);
    }

    public void update(int textureId, int strideWidth, int strideHeight, int width, int height) {
        this.textureId = textureId;
        this.strideWidth = strideWidth;
        this.strideHeight = strideHeight;
        this.width = width;
        this.height = height;
    }
}
