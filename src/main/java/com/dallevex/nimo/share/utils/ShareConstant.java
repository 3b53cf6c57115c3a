/*
 * Reads each share link base from its UrlUtil Config once, when this class initializes, casting
 * the value to String; the fields then keep that value.
 */
package com.dallevex.nimo.share.utils;

/**
 * 分享用到的链接
 */


public abstract class ShareConstant {

    public static final String liveUrl = (String) UrlUtil.mobileLiveUrl.getValue();//直播间分享的URl
    public static final String oneLinkUrl = (String) UrlUtil.oneLinkUrl.getValue();
    public static final String wwwLiveUrl = (String) UrlUtil.webLiveUrl.getValue();//直播间分享的URl
    public static final String clipUrl = (String) UrlUtil.clipUrl.getValue();//短视频
    public static final String videoUrl = (String) UrlUtil.videoUrl.getValue();//视频
    public static final String userUrl = (String) UrlUtil.mobileUserUrl.getValue();//用户主页
}
