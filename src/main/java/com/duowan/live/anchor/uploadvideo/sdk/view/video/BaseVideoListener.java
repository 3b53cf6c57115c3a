package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;

/**
 * Editor actions reported to the host: reset, speed, ratio, play state, track move and selection,
 * clip tap, lock.
 */
public interface BaseVideoListener {

    void onReset();

    void onSpeedChanged(int speed);

    void onRatioChanged(double trackDuration, boolean cancel);

    void onPlayStateChanged(boolean playing, boolean triggerEngine);

    void onTrackMoved(TrackData trackData, int duration, boolean update);

    void onTrackSelected(TrackData trackData);

    void onClipTapped();

    void onLockChanged(boolean isLocked);

}
