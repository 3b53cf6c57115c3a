/*
 * Stand-in for com.dallevex.svkit.edit.ISvItem of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). An item placed on the timeline (caption, sticker or video sticker).
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.graphics.PointF;

import java.util.List;

/** An item placed on the timeline. */
public interface ISvItem {
    int getId();

    long getInPoint();

    long getOutPoint();

    int getLevel();

    List<PointF> getBoundingRectangleVertices();
}
