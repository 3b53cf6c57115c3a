/*
 * Holds event-name strings as constants inside three nested annotation types, Search, Discovery
 * and Home, which serve only as namespaces. Fields declared in an annotation body are implicitly
 * public static final, so callers read them as TrackEventId.Search.homeSearch. SOURCE retention
 * applies only where these types are used as annotations and does not affect the constants. Values
 * come in two shapes: slash paths starting with usr/click or sys/show, and flat snake_case names.
 */
package com.dallevex.nimo.data_track;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackEventId {

    /**
     * Mixes both shapes: the first four values are usr/click paths and the rest are flat names.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Search{
        //****************************首页搜索”************************************************
        String homeSearch = "usr/click/home/search";   //进入搜索
        String searchButtonCategory    = "usr/click/search_button/category";  //点击搜索按钮-我的主播
        String searchButtonFollowing   = "usr/click/search_button/following";  //点击搜索按钮-当前关注
        String searchButtonLiveChannels= "usr/click/search_button/live_channels";  //点击搜索按钮-所有直播
        // ****************************搜索页”************************************************
        String homeSearchButtonClick = "home_search_button_click";  //进入搜索
        String searchHistoryClick       = "search_history_click";        // 搜索历史词点击
        String searchHistoryClearClick  = "search_history_clear_click";   // 点击清除搜索记录
        String searchGameClick          = "search_game_click";           // 点击游戏
        String searchStreamerClick      = "search_streamer_click";       // 点击主播
        String searchLiveClick          = "search_live_click";           // 点击直播
        // 无点击行为字段
        String searchGameAllClick       = "search_game_all_click";
        String searchStreamerAllClick   = "search_streamer_all_click";
        String searchLiveAllClick       = "search_live_all_click";
        // 无点击行为字段
        String searchHotClick           = "search_hot_click";
        // 无点击行为字段
        String searchSearchButtonClick  = "search_search_button_click";
        String searchNoResult           = "search_no_result";   //无结果
        String searchNoResultStreamerClick = "search_no_result_streamer_click";
        // 搜索主播结果中带有大主播
        String searchContainBigStreamer = "search_contain_bigstreamer";
        String searchBigStreamerClick = "search_bigstreamer_click";
        // 搜索全部主播结果中带有大主播
        String searchStreamerContainBigStreamer = "search_streamer_contain_bigstreamer";
        String searchStreamerBigStreamerClick = "search_streamer_bigstreamer_click";
        String searchStreamerShow       = "search_streamer_show";
        String searchHaveMethod         = "search_have_method";
        String searchHaveResult         = "search_have_result";
        String searchResultClick        = "search_result_click";
    }

    /**
     * One flat name followed by paths; the all-live setting has both a sys/show and a usr/click
     * value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Discovery{
        String discoverClick   = "discover_click";  //点击进入发现页
        String allLive         = "usr/click/alllive"; //进入全部直播
        String  allLiveSettingShow      = "sys/show/alllive_setting";
        String  allLiveSettingClick     = "usr/click/alllive_setting";
        String  allLiveTitleClick       = "usr/click/alllive_title";

    }
    /**
     * Every value here is a usr/click path; the three tag entries share the usr/click/tag/ prefix
     * and differ only in the last segment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Home{
        String tagChannelBottom        = "usr/click/tag/channel_bottom";  //进入Tag页
        String allLiveRoom            = "usr/click/liveroom/all";
        String tagHome                 = "usr/click/tag/home";  //进入Tag页
        String tagFind                 = "usr/click/tag/find";  //进入Tag页
        String gameChannelList3Tag     = "usr/click/3tag/game_channel_list";
        String tagAreaGameChannelList  = "usr/click/tag_area/game_channel_list";

        /**
         * The last segment is the literal text null, not a Java null.
         */
        String tagNull                 = "usr/click/tag/null";

    }

}
