package com.dallevex.nimo.repository.home.bean;

import java.util.List;

/**
 * The videos and articles of a game's region page.
 */
public class GameRegionResponse {

    public int code;
    public String message;
    private RegionGameDataBean data;

    public RegionGameDataBean getData() {
        return data;
    }

    public static class RegionGameDataBean {
        public List<LiveVideoViewBean> liveVideoView;
        public List<Article> articleList;
    }
}
