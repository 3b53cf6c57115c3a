/*
 * Stand-in for com.dallevex.svkit.edit.SvVideoFx of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A filter effect on one video clip.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** A filter effect on one video clip. */
public class SvVideoFx extends SvFx {
    private final String packagePath;
    private float strength;

    public SvVideoFx(String packagePath, float strength) {
        this.packagePath = packagePath;
        this.strength = strength;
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
