package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The streamer lists' divider: RecyclerView's divider, optionally drawn with a given drawable.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
