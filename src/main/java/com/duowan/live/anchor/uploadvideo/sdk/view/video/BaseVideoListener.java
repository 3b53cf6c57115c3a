package com.duowan.live.anchor.uploadvideo.sdk.view.video;

import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;

/**
 * Editor actions reported to the host: timeline scale refresh, seek by pixel, scale change,
 * loading state, track drag and selection, action start, next-step lock.
 */
public interface BaseVideoListener {

    void onRefreshScale();

    void onSeekByPixel(int moveX);

    void onScaleChanged(double xPixelsPerMicrosecond, boolean isDragEnd);

    void onLoading(boolean isShowLoading, boolean isLoadPic);

    void onClipTrackData(TrackData clipData, int type, boolean isDragEnd);

    void onTrackSelected(TrackData trackData);

    void onActionStart();

    void onNextEnable(boolean isLocked);

}
