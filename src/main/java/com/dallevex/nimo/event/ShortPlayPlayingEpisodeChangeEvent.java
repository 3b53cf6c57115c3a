/*
 * Reports which drama and episode index are now playing in short video. Both fields are final, so
 * each switch is posted as a new event.
 */
package com.dallevex.nimo.event;

/**
 * 小视频正在播放的剧集改变事件
 * Short video playing source episode change event
 */
public class ShortPlayPlayingEpisodeChangeEvent {
    /**
     * Immutable once built, so any receiver reads the same values.
     */
    private final long dramaId;
    private final int episodeIndex;

    public ShortPlayPlayingEpisodeChangeEvent(long dramaId, int episodeIndex) {
        this.dramaId = dramaId;
        this.episodeIndex = episodeIndex;
    }

    public long getDramaId() {
        return dramaId;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }
}
