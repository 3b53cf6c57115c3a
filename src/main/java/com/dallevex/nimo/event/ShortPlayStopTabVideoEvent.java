package com.dallevex.nimo.event;

/**
 * @desc 小视频子tab停止播放事件
 * @tag Short video sub-tab stop playing event
 */
public class ShortPlayStopTabVideoEvent {
    private final String videoId;

    /**
     * videoId is final, so the event never changes after construction.
     */
    public ShortPlayStopTabVideoEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
