/*
 * Stand-in for com.dallevex.svkit.edit.SvVideoResolution of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The size of the picture a timeline makes.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** The size of the picture a timeline makes. */
public class SvVideoResolution {
    public int width;
    public int height;
    public int bitrate;

    public SvVideoResolution() {
    }

    public SvVideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
