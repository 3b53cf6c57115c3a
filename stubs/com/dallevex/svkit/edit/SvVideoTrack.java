/*
 * Stand-in for com.dallevex.svkit.edit.SvVideoTrack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). The track of video and picture clips.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import java.util.ArrayList;
import java.util.List;

/** The track of video and picture clips, one after another, with transitions between them. */
public class SvVideoTrack {
    private final List<SvVideoClip> clips = new ArrayList<>();
    private final List<String> transitions = new ArrayList<>();
    private final SvAudioTrack audioTrack = new SvAudioTrack();

    private static boolean isImage(String filePath) {
        return com.dallevex.svkit.basic.utils.BitmapUtils.isImageFile(filePath);
    }

    public SvVideoClip append(String filePath, long duration) {
        return insert(clips.size(), filePath, 0, duration, duration);
    }

    public SvVideoClip insert(int index, String filePath, long trimIn, long trimOut, long duration) {
        SvVideoClip clip = new SvVideoClip(filePath, isImage(filePath) ? 2 : 1, 0, trimIn, trimOut);
        clips.add(Math.max(0, Math.min(index, clips.size())), clip);
        layout();
        return clip;
    }

    /** Places the clips one after another from time 0. */
    private void layout() {
        long time = 0;
        for (SvVideoClip clip : clips) {
            long length = clip.getOutPoint() - clip.getInPoint();
            clip.setInOutPoint(time, time + length);
            time += length;
        }
    }

    public int getClipCount() {
        return clips.size();
    }

    public SvVideoClip getClipAtIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public SvVideoClip getClipById(int id) {
        for (SvVideoClip clip : clips) {
            if (clip.getId() == id) {
                return clip;
            }
        }
        return null;
    }

    public SvVideoClip getClipByTime(long time) {
        layout();
        for (SvVideoClip clip : clips) {
            if (time >= clip.getInPoint() && time < clip.getOutPoint()) {
                return clip;
            }
        }
        return clips.isEmpty() ? null : clips.get(clips.size() - 1);
    }

    public boolean removeClip(int index) {
        if (index < 0 || index >= clips.size()) {
            return false;
        }
        clips.remove(index);
        layout();
        return true;
    }

    public long getDuration() {
        layout();
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }

    public void setTransitionPackage(int index, String packagePath, long duration) {
        while (transitions.size() <= index) {
            transitions.add(null);
        }
        transitions.set(index, packagePath);
    }

    public void removeAllTransition() {
        transitions.clear();
    }

    public void removeAllFilter() {
        for (SvVideoClip clip : clips) {
            clip.removeAllFx();
        }
    }

    public void setTrackVolume(float left, float right) {
        audioTrack.setVolume(left);
    }

    public SvAudioTrack getAudioTrack() {
        return audioTrack;
    }

    public void release() {
        clips.clear();
        transitions.clear();
    }
}
