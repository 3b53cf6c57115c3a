/*
 * Carries a bitmap with region and layer mask; it counts as valid whenever the bitmap reference is
 * non-null, recycled or not.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapCoverData extends CoverData {
    public Bitmap bitmap;

    public BitmapCoverData(RectF rect, int layerMask, Bitmap bitmap) {
        super(rect, layerMask);
        this.bitmap = bitmap;
    }

    @Override
    public boolean isValid() {
        return bitmap != null;
    }
}
