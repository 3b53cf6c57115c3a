/*
 * Stand-in for com.dallevex.svkit.edit.SvAudioClip of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). One piece of music or recording on an audio track.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** One piece of music or recording on an audio track, known by its identify number. */
public class SvAudioClip extends SvMediaClip {
    public SvAudioClip(String filePath, long inPoint, long duration) {
        super(filePath, inPoint, 0, duration);
    }

    public int getIdentify() {
        return id;
    }
}
