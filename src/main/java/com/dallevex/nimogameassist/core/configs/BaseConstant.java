package com.dallevex.nimogameassist.core.configs;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.HostConstant;
import com.dallevex.nimogameassist.core.App;

import java.io.File;

/**
 * The streamer part's server hosts and web pages. The hosts are the placeholder ones of the app's
 * HostConstant (its online values); the pages hang off the app's web host.
 */
public class BaseConstant {

    public static final String WUP_BASE_URL = HostConstant.tafApiUrl;
    public static final String API_BASE_URL = HostConstant.serverApiUrl;
    public static final String MAIN_API_URL = HostConstant.serverApiUrl;
    public static final String FOLLOW_BASE_URL = HostConstant.serverFollowUrl;
    public static final String GUESS_API_URL = HostConstant.QuizAppUrl;
    public static final String VIDEO_API_URL = HostConstant.serverVideoUrl;
    public static final String PAY_BASE_URL = HostConstant.payPaymentUrl;
    public static final String USER_API_URL = HostConstant.serverUserUrl;
    public static final String userHostUrl = HostConstant.serverUserUrl;
    public static final String USER_INFO_URL = HostConstant.serverUserInfoUrl;
    public static final String OFFLINE_PUSH_URL = HostConstant.offLinePushUrl;
    public static final String COMMISSION_API_URL = HostConstant.payCommissionUrl;
    public static final String SAIL_RANK_URL = HostConstant.rankUrl;
    public static final String SAIL_API_URL = HostConstant.searchUrl;
    public static final String VIP_API_URL = HostConstant.subscribeApiUrl;
    public static final String GUILD_API_URL = HostConstant.newClainUrl;
    public static final String UPGRADE_URL = HostConstant.appUpdateUrl;
    public static final String UDB_REGISTER_URL = HostConstant.udbRegisterUrl;
    public static final String AMAZON_API_URL = "https://s3.stream.example";
    public static final String AVATAR_BUCKET_URL = "https://avatar.stream.example/";
    public static final String TUBE_WEBSOCKET_URL = "wss://tube.stream.example";
    public static final String WEB_OPS_DEFAULT_URL = "https://web-ops.stream.example/default.json";

    private static final String WEB = AppConfig.l.a;
    public static final String WWW_URL = "https://www.stream.example";
    public static final String MOBILE_WEB_URL = WEB;
    public static final String SUPPORT_PAGE_URL = WEB + "/p/default/support.html";
    public static final String DISCORD_SETTING_URL = WEB + "/act/discord-setting";
    public static final String CANNOT_LIVE_URL = WEB + "/p/default/cannot-live.html?_lang=%s";
    public static final String STREAMER_DOWNLOAD_URL = WEB + "/act/streamer-download";
    public static final String LIVE_END_URL = WEB + "/act/live-end";
    public static final String LIVE_RECORD_URL = AppConfig.i.a;
    public static final String LIVE_PREVIEW_URL = AppConfig.af.a;
    public static final String ANCHOR_LEVEL_URL = AppConfig.z.a;
    public static final String RANKS_URL = WEB + "/act/ranks";
    public static final String ROYAL_FRAGMENT_URL = WEB + "/act/royal";
    public static final String WEEK_DIAMOND_URL = WEB + "/act/week-diamond";
    public static final String HALL_OF_FAME_URL = WEB + "/act/hall-of-fame";
    public static final String FAQ_LIVESTREAMING_URL = WEB + "/p/default/faq-livestreaming.html";
    public static final String FAN_DESCRIPTION_URL = WEB + "/act/fan-description";
    public static final String FANS_CLUB_URL = WEB + "/act/fans-club";
    public static final String DELETE_ACCOUNT_URL = WEB + "/act/delete-account";
    public static final String COMMISSION_WITHDRAW_URL = WEB + "/act/commission-withdraw";
    public static final String CLAN_INTRODUCTION_URL = WEB + "/act/clan-introduction";
    public static final String ANCHOR_TASKS_URL = WEB + "/act/anchor-tasks";
    public static final String ANCHOR_PRIVILEGE_URL = WEB + "/act/anchor-privilege";

    /** Downloaded gift art, under the app's own files. */
    public static final String GIFT_IMAGE_DIR = filesDir("gift" + File.separator + "image");
    public static final String GIFT_ANIMATION_DIR = filesDir("gift" + File.separator + "animation");

    private static String filesDir(String sub) {
        File base = App.getContext() != null ? App.getContext().getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, sub).getAbsolutePath();
    }
}
