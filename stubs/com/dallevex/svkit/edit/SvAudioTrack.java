/*
 * Stand-in for com.dallevex.svkit.edit.SvAudioTrack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). A track of music or recordings.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import java.util.ArrayList;
import java.util.List;

/** A track of music or recordings; also the sound of the video track. */
public class SvAudioTrack {
    private final List<SvAudioClip> clips = new ArrayList<>();
    private float volume = 1f;

    public SvAudioClip addClip(String filePath, long inPoint, byte[] fastCreateInfo) {
        SvAudioClip clip = addClip_2(filePath, inPoint);
        clip.setFastCreateInfo(fastCreateInfo);
        return clip;
    }

    public SvAudioClip addClip_2(String filePath, long inPoint) {
        SvAudioClip clip = new SvAudioClip(filePath, inPoint, 0);
        clips.add(clip);
        return clip;
    }

    public SvAudioClip getClipByIdentify_2(int identify) {
        for (SvAudioClip clip : clips) {
            if (clip.getIdentify() == identify) {
                return clip;
            }
        }
        return null;
    }

    public void removeAndReleaseClipById(int identify, boolean release) {
        clips.remove(getClipByIdentify_2(identify));
    }

    public void clearClips() {
        clips.clear();
    }

    public int getClipCount() {
        return clips.size();
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
