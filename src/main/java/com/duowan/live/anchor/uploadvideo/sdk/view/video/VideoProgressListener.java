package com.duowan.live.anchor.uploadvideo.sdk.view.video;

/**
 * What a player fragment tells its screen about the seek bar: a dragged position and the play
 * state when a drag ends.
 */
public interface VideoProgressListener {

    void onProgressChanged(long playTime);

    void onPlayStateChanged(boolean isPlaying);
}
