/*
 * Receives playback events that video fragments relay: end, stop, finished seeks, play-state
 * changes and position.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.video;

public interface HyVideoPlayListener {

    void onPlaybackEof();

    void onPlaybackStopped();

    void onSeekFinished(long tms);

    void onPlayingChanged(boolean isPlaying);

    void onTimelinePosition(long timms);

}
