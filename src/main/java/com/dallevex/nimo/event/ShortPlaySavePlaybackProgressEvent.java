package com.dallevex.nimo.event;

/**
 * 保存小视频播放
 *
 * @desc Save short video playback history
 */
public class ShortPlaySavePlaybackProgressEvent {

    private final String videoId;

    /**
     * videoId is final, so the event never changes after construction.
     */
    public ShortPlaySavePlaybackProgressEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
