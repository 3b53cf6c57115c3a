/*
 * Height-scaled span built for loaded images that are not WebpDrawable.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.graphics.drawable.Drawable;

public class PngSpan extends HeightSpan {
    public PngSpan(Drawable b) {
        super(b);
    }
}
