package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A still image span, sized and drawn as HeightSpan.
 */
public class PngSpan extends HeightSpan {

    public PngSpan(@NonNull Drawable b) {
        super(b);
    }
}
