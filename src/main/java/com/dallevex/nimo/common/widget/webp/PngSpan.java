/*
 * HeightSpan that WebpTarget builds for drawables other than WebpDrawable.
 */
package com.dallevex.nimo.common.widget.webp;

import android.graphics.drawable.Drawable;

public class PngSpan extends HeightSpan {

    public PngSpan(Drawable d,int height) {
        super(d, height);
    }


}
