/*
 * Carries an existing texture id and its size with region and layer mask; validity only rejects id
 * 0, so -1 counts as valid.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;

public class TextureCoverData extends CoverData {
    public int textureId, width, height;

    public TextureCoverData(RectF rect, int layerMask, int textureId, int textureWidth, int textureHeight) {
        super(rect, layerMask);
        this.textureId = textureId;
        this.width = textureWidth;
        this.height = textureHeight;
    }

    @Override
    public boolean isValid() {
        return textureId != 0;
    }
}
