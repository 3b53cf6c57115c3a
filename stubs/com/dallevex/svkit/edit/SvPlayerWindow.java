/*
 * Stand-in for com.dallevex.svkit.edit.SvPlayerWindow of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The view a timeline plays into.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a timeline plays into; points on the timeline's picture map onto it. */
public class SvPlayerWindow extends FrameLayout {
    public SvPlayerWindow(Context context) {
        super(context);
    }

    public SvPlayerWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Maps a point of the canonical picture (origin in the middle, y up) onto this view. */
    public PointF mapCanonicalToView(PointF canonical) {
        return new PointF(canonical.x + getWidth() / 2f, getHeight() / 2f - canonical.y);
    }

    /** Maps a point of this view onto the canonical picture (origin in the middle, y up). */
    public PointF mapViewToCanonical(PointF view) {
        return new PointF(view.x - getWidth() / 2f, getHeight() / 2f - view.y);
    }
}
