/*
 * Stand-in for com.dallevex.svkit.edit.SvCaptionAnimation of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). An in, out or loop animation of a caption.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** An in, out or loop animation of a caption: its package file and how long it runs. */
public class SvCaptionAnimation {
    private final String filePath;
    private float animationDuration;

    public SvCaptionAnimation(String filePath, float animationDuration) {
        this.filePath = filePath;
        this.animationDuration = animationDuration;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(float animationDuration) {
        this.animationDuration = animationDuration;
    }
}
