package com.dallevex.nimo.config;

import android.util.Pair;

/**
 * The web pages, ids and links the app opens, each as a Config: the online value first, then the
 * one used by debug builds. A remote key set on a Config lets the server replace its value.
 * The hosts are the placeholder ones of HostConstant.
 */
public abstract class AppConfig {

    private static final String WEB = "https://m.stream.example";
    private static final String WEB_TEST = "https://m.streamtest.example";

    private static Config<String> page(String path) {
        return new Config<>(WEB + path, WEB_TEST + path);
    }

    public static final Config<String> activityCenterUrl = page("/act/activity-center");
    public static final Config<String> ACTIVITY_CENTER_URL = activityCenterUrl;
    public static final Config<String> newTaskUrl = page("/act/new-task");
    public static final Config<String> NEW_TASK_URL = newTaskUrl;
    public static final Config<String> WISH_RECORD_URL = page("/act/wish-record");
    public static final Config<String> anchorWishUrl = page("/act/anchor-wish");
    public static final Config<String> STREAMER_GROWTH_URL = page("/act/streamer-growth");
    public static final Config<String> becomeStreamerUrl = page("/act/become-streamer");
    public static final Config<String> voteForSchedule = page("/act/schedule-vote");
    public static final Config<String> familyClumpUrl = page("/act/family");
    public static final Config<String> startFamilyClump = page("/act/family-create");
    public static final Config<String> joinFamilyClump = page("/act/family-join");
    public static final Config<String> giftConfigUrl = page("/act/gift-config");
    public static final Config<String> withdrawStatusUrl = page("/act/withdraw-status");
    public static final Config<String> couponUrl = page("/act/coupon");
    public static final Config<String> coinDealerUrl = page("/act/coin-dealer");
    public static final Config<String> coinDealerChargeUrl = page("/act/coin-dealer-charge");
    public static final Config<String> idSvipUrl = page("/act/svip-id");
    public static final Config<String> trSvipUrl = page("/act/svip-tr");
    public static final Config<String> vnSvipUrl = page("/act/svip-vn");
    public static final Config<String> copyrightUrl = page("/p/default/copyright.html");
    public static final Config<String> helpAndFeedBackUrl = page("/p/default/help.html");
    public static final Config<String> onLineServiceUrl = page("/p/default/service.html");
    public static final Config<String> onLineServiceFeedBackUrl = page("/p/default/service-feedback.html");
    public static final Config<String> INS_REPRESENTATION_URL = page("/p/default/ins-representation.html");
    public static final Config<String> APPLE_REDIRECT_URL = page("/login/apple-redirect");
    public static final Config<String> baseRoomUrl = page("/live/");
    public static final Config<String> nimoAppDownloadUrl = page("/download");
    public static final Config<String> defaultSplashImgUrl = page("/static/splash.png");
    public static final Config<String> weekHourStarUrl = page("/act/week-hour-star");
    public static final Config<String> DISCORD_URL = new Config<>("https://discord.example/stream", "https://discord.example/stream");
    public static final Config<String> onelinkHost = new Config<>("link.stream.example", "link.streamtest.example");

    /**
     * Read under short names by huya.com.libcommon.utils.Constant (its field in each comment);
     * l, r, t and U are the site itself, the others its pages.
     */
    public static final Config<String> a = new Config<>("wss://ws.stream.example", "wss://ws.streamtest.example"); // WEB_SOCKET_URL
    public static final Config<String> b = new Config<>("", ""); // agoraAppId
    public static final Config<String> c = new Config<>("", ""); // MI_PUSH_APP_ID
    public static final Config<String> d = new Config<>("", ""); // MI_PUSH_APP_KEY
    public static final Config<String> e = new Config<>("", ""); // HUAWEI_PUSH_APP_ID
    public static final Config<String> l = page(""), r = l, t = l, U = l;
    public static final Config<String> s = INS_REPRESENTATION_URL; // WEB_INS_REPRESENTATION
    public static final Config<String> w = giftConfigUrl; // GIFT_CONFIG_URL
    public static final Config<String> ad = page("/p/default/gdpr-account.html"); // GDPR_ACCOUNT_URL
    public static final Config<String> i = page("/act/live-record"); // LIVE_RECORD_URL
    public static final Config<String> m = page("/act/royal"); // ROYAL_URL
    public static final Config<String> n = page("/act/wealth"); // WEALTH_URL
    public static final Config<String> q = page("/act/top-rank"); // TOP_RANK_URL
    public static final Config<String> x = page("/act/share-clip-video"); // SHARE_CLIP_VIDEO_URL
    public static final Config<String> y = page("/act/share-video"); // SHARE_VIDEO_URL
    public static final Config<String> z = page("/act/anchor-level"); // ANCHOR_LEVEL_URL
    public static final Config<String> A = page("/act/other-anchor-level"); // OTHER_ANCHOR_LEVEL_URL
    public static final Config<String> B = page("/act/new-streamer"); // ANCHOR_NEW_STREAMER_URL
    public static final Config<String> C = page("/act/person-video"); // PERSON_VIDEO_URL
    public static final Config<String> D = page("/act/game-region"); // GAME_REGION_URL
    public static final Config<String> E = page("/act/game-article"); // GAME_ARTICLE_URL
    public static final Config<String> F = page("/act/game-video-play"); // GAME_VIDEO_PLAY_URL
    public static final Config<String> G = page("/act/user-anchor"); // USER_PAGER_ANCHOR_URL
    public static final Config<String> H = page("/act/fans-group-tips"); // FANS_GROUP_TIPS_URL
    public static final Config<String> I = page("/act/fans-group"); // FANS_GROUP_URL
    public static final Config<String> J = page("/act/phone-lost-find"); // PHONE_LOST_FIND_URL
    public static final Config<String> K = page("/act/anchor-privilege"); // ANCHOR_PRIVILEGE_URL
    public static final Config<String> L = page("/act/quiz-introduction"); // QUIZ_INTRODUCTION
    public static final Config<String> M = page("/act/thanks-enter-list"); // THANKS_ENTER_LIST_URL
    public static final Config<String> N = page("/act/star-rank"); // STAR_RANK_URL
    public static final Config<String> O = page("/act/charge"); // WEB_CHARGE_URL
    public static final Config<String> P = page("/act/charge-special"); // WEB_CHARGE_URL_SPECIAL
    public static final Config<String> Q = page("/act/union-manager"); // ANCHOR_UNION_MANAGER
    public static final Config<String> R = page("/act/lucky-gift"); // LUCKY_GIFIT_URL
    public static final Config<String> S = page("/act/bean-gift"); // BEAN_GIFIT_URL
    public static final Config<String> T = page("/act/fortune-gift"); // FORTUNE_GIFT_URL
    public static final Config<String> V = page("/act/union-invite"); // INVITED_UNION_URL
    public static final Config<String> W = page("/act/union-introduce"); // INTRODUCE_UNION_URL
    public static final Config<String> X = page("/act/sub-streamer"); // MINE_SUB_STREAMER
    public static final Config<String> Y = page("/act/hall-of-fame"); // MINE_HALL_OF_FAME
    public static final Config<String> Z = page("/act/achievements"); // USER_ACHIEVEMENTS
    public static final Config<String> aa = page("/act/room-admin-banned"); // ROOM_ADMIN_BANNED
    public static final Config<String> ab = page("/act/clan"); // CLAN_PAGE
    public static final Config<String> ae = page("/act/pick-me"); // ROOM_PICK_ME_URL
    public static final Config<String> af = page("/act/live-preview"); // LIVE_PREVIEW_URL
    public static final Config<String> ag = page("/act/live-end"); // WEB_LIVE_END_URL
    public static final Config<String> ah = page("/act/my-subscribers"); // WEB_MY_SUBSCRIBERS_RUL
    public static final Config<String> ai = page("/act/receive-gift-record"); // RECEIVE_GIFT_RECORD_URL
    public static final Config<String> al = page("/act/fans-group-task"); // FANS_GROUP_TASK_URL
    public static final Config<String> am = page("/act/pk-rule"); // PK_RULE_URL
    public static final Config<String> an = page("/act/multi-live-room"); // MULTI_LIVE_ROOM

    /** The commission withdrawal pages. */
    public static final Config<String> withdrawUrl = page("/act/withdraw");
    public static final Config<String> airwallexWithdrawUrl = page("/act/airwallex-withdraw");

    /** Ids given to the gift positions and to the daily lottery. */
    public static final Config<Integer> rocketGameChannelId = new Config<>(1, 1);
    public static final Config<Integer> activityPositionGameChannelId = new Config<>(2, 2);
    public static final Config<Integer> dailyLotteryActivityId = new Config<>(1, 1);

    /** Ids of outside services the app has none of here: empty. */
    public static final Config<String> pasPro = new Config<>("", "");
    public static final Config<String> wxMiniGameClientId = new Config<>("", "");

    /** Push setting values, in the order the settings page lists them. */
    public static final Config<String> PUSH_CONFIG_ONE = new Config<>("1", "1");
    public static final Config<String> PUSH_CONFIG_TWO = new Config<>("2", "2");
    public static final Config<String> PUSH_CONFIG_THREE = new Config<>("3", "3");
    public static final Config<String> PUSH_CONFIG_FOUR = new Config<>("4", "4");
    public static final Config<String> PUSH_CONFIG_FIVE = new Config<>("5", "5");
    public static final Config<String> PUSH_CONFIG_SIX = new Config<>("6", "6");

    /** The crash report app ids: first for test builds, second for the others. */
    public static final Pair<String, String> crashAppIds = new Pair<>("", "");

    public static final LinkTemplate groupShareLink = new LinkTemplate(WEB + "/group/share?sessionId=%s");
    public static final InviteLink groupInvite = new InviteLink(WEB + "/group/invite?sessionId=%s");

    public static String getCouponUrl() {
        return (String) couponUrl.getValue();
    }

    public static String getCouponPageUrl() {
        return (String) couponUrl.getValue();
    }

    public static class WebUrl {
        public static final String FROM_YOME_GUIDE = WEB + "/act/yome-guide";
    }

    /** A link with one %s for the group's session id. */
    public static class LinkTemplate {
        public final String template;

        LinkTemplate(String template) {
            this.template = template;
        }
    }

    /** An invite link with one %s for the group's session id. */
    public static class InviteLink {
        public final String urlFormat;

        InviteLink(String urlFormat) {
            this.urlFormat = urlFormat;
        }
    }
}
