/*
 * Stand-in for com.dallevex.svkit.edit.SvTimelineVideoSticker of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A video placed over the main picture as a sticker.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** A video placed over the main picture as a sticker. */
public class SvTimelineVideoSticker extends SvVideoClip {
    public SvTimelineVideoSticker(String filePath, long inPoint, long duration) {
        super(filePath, 1, inPoint, 0, duration);
    }

    private SvAudioClip audioClip;

    /** The sticker's own sound: an audio clip of the same file over the same span, made once. */
    public SvAudioClip getAudioClip() {
        if (audioClip == null) {
            audioClip = new SvAudioClip(getFilePath(), getInPoint(), getDuration());
        }
        return audioClip;
    }
}
