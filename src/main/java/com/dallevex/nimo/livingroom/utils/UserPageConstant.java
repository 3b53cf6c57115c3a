/*
 * String constants for the streamer profile page: identifiers for a shown event and for clicks on
 * game labels, top fans, social labels, videos, recommendations and follow. It also holds a TYPE
 * key and the plain values game, live, off, ins, twitter and facebook.
 */
package com.dallevex.nimo.livingroom.utils;

public class UserPageConstant {
    public static final String PROFILE_SHOWN = "streamerprofile_shown";
    public static final String TYPE = "type";
    public static final String GAME = "game";
    public static final String LIVE = "live";
    public static final String OFF = "off";
    public static final String INS = "ins";
    public static final String TWITTER= "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String GAMELABELS_CLICK = "streamerprofile_gamelabels_click";
    public static final String TOPFANS_CLICK = "streamerprofile_topfans_click";
    public static final String SOCIALLABELS_CLICK = "streamerprofile_sociallabels_click";
    public static final String VIDEO_CLICK = "streamerprofile_video_click";
    public static final String RECOMMEND_CLICK = "streamerprofile_Recommend_click";
    public static final String FOLLOW_CLICK = "streamerprofile_ follow_click";
}
