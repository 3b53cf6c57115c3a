package com.dallevex.nimogameassist.beauty.giftsticker;

/**
 * A gift's sticker effect: its resource path and the layer it is drawn on.
 */
public class GiftStickerItem {
    public String path;
    public int layer;

    public GiftStickerItem(String path, int layer) {
        this.path = path;
        this.layer = layer;
    }
}
