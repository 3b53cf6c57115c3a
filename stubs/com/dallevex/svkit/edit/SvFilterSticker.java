/*
 * Stand-in for com.dallevex.svkit.edit.SvFilterSticker of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A sticker that filters the picture under it.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** A sticker that filters the picture under it. */
public class SvFilterSticker extends SvPathMoveable {
    private final String packagePath;
    private float strength = 1f;

    public SvFilterSticker(String packagePath, long inPoint, long outPoint) {
        super(inPoint, outPoint);
        this.packagePath = packagePath;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }
}
