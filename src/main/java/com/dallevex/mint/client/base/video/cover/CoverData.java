/*
 * Base for cover inputs: a region in output fractions, a layer mask of FLAG_BACK (1) and/or
 * FLAG_FRONT (2), and a subclass validity test.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;

public abstract class CoverData {
    public static final int FLAG_BACK = 0x01;
    public static final int FLAG_FRONT = 0x01<<1;
    public static final int FLAG_ALL = FLAG_BACK|FLAG_FRONT;

    public static final RectF FULL_REGION = new RectF(0.f, 0.f, 1.f, 1.f);
    public RectF region;
    public int layerMask;

    public CoverData(RectF rect, int layerMask) {
        this.region = rect;
        this.layerMask = layerMask;
    }

    public abstract boolean isValid();
}
