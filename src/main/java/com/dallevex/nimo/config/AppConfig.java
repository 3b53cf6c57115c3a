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
    public static final Config<String> DISCORD_URL = new Config<>("https://discord.example/stream", "https://discord.example/stream");
    public static final Config<String> onelinkHost = new Config<>("link.stream.example", "link.streamtest.example");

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
