/*
 * Holds the string names of playback-page tracking events and the prefixes for their parameters.
 * All of them are plain constants, with no methods and no state. Going by the bracketed comments,
 * a parameter is a prefix followed by a value. For example, VID_PARAM_PREFIX with video id 42
 * gives "vid_42".
 */
package com.dallevex.nimo.demand.utils;

/**
 * Every member is a public static final String literal, so the compiler inlines each value into
 * the classes that use it. Changing a value therefore takes effect only after those classes are
 * recompiled too.
 */
public class DemandBuriedPointConstant {
    /**
     * Event names are fixed literals, not assembled from parts. Callers send the exact string, so
     * renaming a value changes what is reported.
     */
    public static final String VIDEOPAGE_SHOW = "videopage_show";
    // videopage_back_click : 回放播放页返回按钮点击
    public static final String VIDEOPAGE_BACK_CLICK = "videopage_back_click";
    //点击follow按钮
    public static final String VIDEOPAGE_FOLLOW_CLICK = "videopage_follow,_click";
    //点击播放器暂停按钮
    public static final String VIDEOPLAYER_PAUSE_CLICK = "videoplayer_pause_click";
    //点击播放器开始按钮
    public static final String VIDEOPLAYER_PLAY_CLICK = "videoplayer_play_click";
    //点击播放器屏幕旋转按钮
    public static final String VIDEOPLAYER_FULLSCREEN_CLICK = "videoplayer_fullscreen_click";
    //点击全屏播放器暂停按钮
    public static final String VIDEOPLAYER_FULLSCREEN_PAUSE_CLICK = "videoplayer_fullscreen_pause_click";
    //点击全屏播放器开始按钮
    public static final String VIDEOPLAYER_FULLSCREEN_PLAY_CLICK = "videoplayer_fullscreen_play_click";
    //进入回放视频播放页
    public static final String VIDEOPLAYER_SHOW = "videoplayer_show";
    //回放视频播放
    public static final String VIDEOPLAYER_PLAY = "videoplayer_play";
    //5s视频播放完成
    public static final String VIDEOPLAYER_5S_PLAY = "videoplayer_5s_play";
    //回放播放时间
    public static final String VIDEOPLAYER_PLAYTIME = "videoplayer_playtime";
    //视频播放结束
    public static final String VIDEOPLAYER_PLAYEND = "videoplayer_playend";
    // videoplayer_setting_click : 回放播放页播放器设置按钮点击
    public static final String VIDEOPLAYER_SETTING_CLICK = "videoplayer_setting_click";

    // mode_[当前视频播放模式]
    public static final String MODE_PARAM_PREFIX = "mode_";
    // vid_[当前的视频id] : 当前的视频id
    public static final String VID_PARAM_PREFIX = "vid_";
    // type_[当前返回的类型]
    public static final String TYPE_PARAM_PREFIX = "type_";
    // gameid_[视频所属的游戏类id]
    public static final String GAMEID_PARAM_PREFIX = "gameid_";
    // anchorid_[当前视频所属主播的id]
    public static final String ANCHORID_PARAM_PREFIX = "anchorid_";
    // content_[当前视频的播放内容]
    public static final String CONTENT_PARAM_PREFIX = "content_";
    // playtime_[当前播放到的具体时刻]
    public static final String PLAYTIME_PARAM_PREFIX = "playtime_";
    // result_[设置播放器的属性]
    public static final String RESULT_PARAM_PREFIX = "result_";

    /**
     * These four are bare values, not prefixes. Nothing here ties them to a particular prefix, so
     * check the callers before changing their strings.
     */
    public static final String DOUBLE_CLICK = "double_click";
    public static final String FULLSCREEN_BUTTON = "fullscream_button";
    public static final String HORIZONTAL = "horizontal";
    public static final String VERTICAL = "vertical";


}
