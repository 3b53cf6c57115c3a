package com.dallevex.nimo.repository.api;

import huya.com.network.host.HostUrl;
import huya.com.network.host.ServerUrl;

/**
 * Web pages that the personal, user card and video screens open: a test and a production address
 * each, chosen per call by {@link ServerUrl#getServerUrl()}.
 */
public abstract class PersonalHostUrl extends HostUrl {

    /** page of a user, followed by the user's id */
    public static final ServerUrl USER_PAGER_ANCHOR_URL = new ServerUrl(
            "https://m-test.liveapp.example/user/",
            "https://m.liveapp.example/user/");

    /** the streamer's social links */
    public static final ServerUrl SOCIAL_LINK = new ServerUrl(
            "https://m-test.liveapp.example/fragments/social-link",
            "https://m.liveapp.example/fragments/social-link");

    /** videos of a tag */
    public static final ServerUrl TAG_VIDEO_URL = new ServerUrl(
            "https://m-test.liveapp.example/fragments/tag-video",
            "https://m.liveapp.example/fragments/tag-video");

    /** a post, followed by /contentId */
    public static final ServerUrl POST_DETAIL_LINK = new ServerUrl(
            "https://m-test.liveapp.example/post",
            "https://m.liveapp.example/post");

    /** report form */
    public static final ServerUrl NEW_REPORT = new ServerUrl(
            "https://m-test.liveapp.example/fragments/report",
            "https://m.liveapp.example/fragments/report");

    /** report form, opened from the personal page */
    public static final ServerUrl newReport = new ServerUrl(
            "https://m-test.liveapp.example/fragments/report",
            "https://m.liveapp.example/fragments/report");

    /** the user's level, with lang and theme placeholders */
    public static final ServerUrl USER_LEVEL_DETAIL_URL = new ServerUrl(
            "https://m-test.liveapp.example/viewer/[NiMoId]/level?_lang=[lang]&_theme=[theme]",
            "https://m.liveapp.example/viewer/[NiMoId]/level?_lang=[lang]&_theme=[theme]");

    /** royal privileges */
    public static final ServerUrl ROYAL_URL = new ServerUrl(
            "https://m-test.liveapp.example/fragments/royal",
            "https://m.liveapp.example/fragments/royal");

    /** another streamer's level, followed by the NimoId */
    public static final ServerUrl OTHER_ANCHOR_LEVEL_URL = new ServerUrl(
            "https://m-test.liveapp.example/fragments/anchor-level/",
            "https://m.liveapp.example/fragments/anchor-level/");

    /** wealth level, followed by the NimoId */
    public static final ServerUrl WEALTH_URL = new ServerUrl(
            "https://m-test.liveapp.example/fragments/wealth-level/",
            "https://m.liveapp.example/fragments/wealth-level/");

    /** family home */
    public static final ServerUrl FAMILY_HOME = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/super/family",
            "https://m.liveapp.example/mkt/act/super/family");

    /** family applications review */
    public static final ServerUrl FAMILY_REVIEW = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/super/family/review",
            "https://m.liveapp.example/mkt/act/super/family/review");

    /** gift wall */
    public static final ServerUrl GIFT_WALL_URL = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/giftwall",
            "https://m.liveapp.example/mkt/act/giftwall");

    /** achievements on the user card */
    public static final ServerUrl USER_CARD_ACHIEVEMENTS = new ServerUrl(
            "https://m-test.liveapp.example/fragments/achievements",
            "https://m.liveapp.example/fragments/achievements");

    /** garage, followed by /NimoId */
    public static final ServerUrl garagePageUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/garage",
            "https://m.liveapp.example/fragments/garage");

    /** tags a streamer may give a video */
    public static final ServerUrl ANCHOR_VIDEO_POST_TAGS_URL = new ServerUrl(
            "https://m-test.liveapp.example/fragments/video-post-tags",
            "https://m.liveapp.example/fragments/video-post-tags");

    /** the user's own videos */
    public static final ServerUrl myVideoUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/my-video",
            "https://m.liveapp.example/fragments/my-video");

    /** coin dealer top-up */
    public static final ServerUrl coinDealerChargeUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/coin-dealer",
            "https://m.liveapp.example/fragments/coin-dealer");

    /** static articles, followed by a page path such as default/userprotocol.html */
    public static final ServerUrl WEB_ARTICLE_STATIC_URL = new ServerUrl(
            "https://article-test.liveapp.example/p/",
            "https://article.liveapp.example/p/");
}
