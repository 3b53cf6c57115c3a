/*
 * Stand-in for com.dallevex.svkit.edit.ISvMoveable of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). An item the user moves, scales and turns on the preview.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** An item that is moved, scaled and turned on the preview. */
public interface ISvMoveable extends ISvItem {
    long getStartTimeMs();

    long getDurationTimeMs();

    int getPathKeySize();

    float getRotationZ();
}
