package com.dallevex.mint.common.draw.link;

/**
 * A texture to draw for a linked stream: its id, its size and the row and column strides of its data.
 */
public class LinkHardData {

    public int textureId;

    public int strideWidth;

    public int strideHeight;

    public int width;

    public int height;

    public String streamId;

    public LinkHardData(int textureId, int strideWidth, int strideHeight, int width, int height, String streamId) {
        update(textureId, strideWidth, strideHeight, width, height, streamId);
    }

    public void update(int textureId, int strideWidth, int strideHeight, int width, int height, String streamId) {
        this.textureId = textureId;
        this.strideWidth = strideWidth;
        this.strideHeight = strideHeight;
        this.width = width;
        this.height = height;
        this.streamId = streamId;
    }
}
