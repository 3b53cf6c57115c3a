package com.duowan.live.anchor.uploadvideo.sdk.view.video;

/**
 * A HyVideoPlayListener that does nothing by default, for screens that only want to know when
 * playback reaches the end (onPlayComplete).
 */
public abstract class SimpleHyVideoPlayListener implements HyVideoPlayListener {

    public void onPlayComplete() {
    }

    @Override
    public void onPlaybackEof() {
        onPlayComplete();
    }

    @Override
    public void onPlaybackStopped() {
    }

    @Override
    public void onSeekFinished(long tms) {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onTimelinePosition(long timms) {
    }
}
