/*
 * Names the drama and episode index chosen in the short video picker. Both values are final, so
 * each choice needs a new event.
 */
package com.dallevex.nimo.event;

/**
 * 小视频选集事件
 *
 * @desc Short video selection event
 */
public class ShortPlayChooseEpisodeEvent {

    /**
     * Final fields, set once by the constructor and read through the getters.
     */
    private final long dramaId;
    private final int episodeIndex;

    public ShortPlayChooseEpisodeEvent(long dramaId, int episodeIndex) {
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
