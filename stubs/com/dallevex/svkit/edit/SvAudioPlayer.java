/*
 * Stand-in for com.dallevex.svkit.edit.SvAudioPlayer of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The audio tracks of a timeline.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import java.util.ArrayList;
import java.util.List;

/** The audio tracks of a timeline, by index; track 0 is there from the start. */
public class SvAudioPlayer {
    private final List<SvAudioTrack> tracks = new ArrayList<>();

    public SvAudioPlayer() {
        tracks.add(new SvAudioTrack());
    }

    public SvAudioTrack appendAudioTrack() {
        SvAudioTrack track = new SvAudioTrack();
        tracks.add(track);
        return track;
    }

    public SvAudioTrack getExistAudioTrack(int index) {
        return index >= 0 && index < tracks.size() ? tracks.get(index) : null;
    }
}
