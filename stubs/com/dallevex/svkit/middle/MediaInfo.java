/*
 * Stand-in for com.dallevex.svkit.middle.MediaInfo of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). What is known of a media file.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.middle;

/** What is known of a media file. */
public class MediaInfo {
    public long duration;
    public int width;
    public int height;
    public boolean isPortrait;
    public boolean isImage;
    public String title;
    public double fps;
    public float displayRatio;
}
