/*
 * Stand-in for com.dallevex.svkit.edit.SvPlaybackCallBack of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). Told when playback stops or ends.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

/** Told how playback goes. */
public interface SvPlaybackCallBack {
    void onPlaybackPreloadingCompletion();

    void onPlaybackStopped();

    void onPlaybackEOF();

    void onPlaybackTimelinePosition(long position);
}
