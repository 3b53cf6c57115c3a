/*
 * Stand-in for com.dallevex.svkit.edit.SvBlurFilterSticker of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A sticker that blurs (mosaics) the picture under it.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** A sticker that blurs (mosaics) the picture under it. */
public class SvBlurFilterSticker extends SvFilterSticker {
    public SvBlurFilterSticker(String packagePath, long inPoint, long outPoint) {
        super(packagePath, inPoint, outPoint);
    }

    public long getDurationMs() {
        return getDurationTimeMs();
    }
}
