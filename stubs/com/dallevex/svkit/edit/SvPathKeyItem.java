/*
 * Stand-in for com.dallevex.svkit.edit.SvPathKeyItem of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). One key point of a sticker motion path.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.graphics.PointF;

/** One key point of a sticker's motion path: where, how big, how turned and flipped, at which time. */
public class SvPathKeyItem {
    public float rotateZ;
    public float scale = 1f;
    public PointF translation = new PointF(0f, 0f);
    public boolean flipHorizontal;
    public boolean flipVertical;
    public long time;
}
