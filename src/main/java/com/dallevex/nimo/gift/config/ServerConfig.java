/*
 * Holds the web addresses used by the gift module as ServerUrl constants. Each one is built from
 * two strings with the same path: the first on a host whose name carries a -test marker, the
 * second on the live host. GiftConstant reads each entry once through getServerUrl() and keeps the
 * resulting String, so a path changed here reaches callers through that class. Paths are grouped
 * by prefix, such as /fragments, /mkt/act and /fragments/act on the m host, with separate article
 * and act hosts for two pages. viewerLevelUrl keeps a literal [NiMoId] placeholder inside its
 * path.
 */
package com.dallevex.nimo.gift.config;

import huya.com.network.host.ServerUrl;

/**
 * Declared abstract and holding only static fields, so it is used through the class name and never
 * needs an instance.
 */
public abstract class ServerConfig {
    /**
     * Royal pages sit under /fragments/royal; GiftConstant.royalUrl copies the string this entry
     * yields.
     */
    public static final ServerUrl royalUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/royal",
            "https://m.liveapp.example/fragments/royal"
    );
    /**
     * The bean box lottery page shares the /mkt/act/super prefix with the family and one-diamond
     * turntable entries.
     */
    public static final ServerUrl beanBoxLotteryUrl = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/super/bean_box_lottery",
            "https://m.liveapp.example/mkt/act/super/bean_box_lottery"
    );
    /**
     * 家族活动
     */
    public static final ServerUrl familyUrl = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/super/family",
            "https://m.liveapp.example/mkt/act/super/family"
    );
    /**
     * 守护相关配置
     */
    public static final ServerUrl guardianUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/guardian",
            "https://m.liveapp.example/fragments/guardian"
    );
    /**
     * 观众等级配置页
     */
    public static final ServerUrl viewerLevelUrl = new ServerUrl(
            "https://m-test.liveapp.example/viewer/[NiMoId]/level",
            "https://m.liveapp.example/viewer/[NiMoId]/level"
    );
    /**
     * 一钻转盘活动
     */
    public static final ServerUrl oneDiamondTurntableUrl = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/super/one-diamond-turntable",
            "https://m.liveapp.example/mkt/act/super/one-diamond-turntable"
    );
    /**
     * 礼物墙url
     */
    public static final ServerUrl giftWallUrl = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/giftwall",
            "https://m.liveapp.example/mkt/act/giftwall"
    );
    /**
     * 一元单抽活动url
     */
    public static final ServerUrl oneDollarActivityUrl = new ServerUrl(
            "https://m-test.liveapp.example/mkt/act/oneDollarActivity",
            "https://m.liveapp.example/mkt/act/oneDollarActivity"
    );

    /**
     * Fortune gift page under /fragments/act; generalFortuneGiftUrl further down is a different
     * path carrying a general- prefix.
     */
    public static final ServerUrl fortuneGiftUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/act/fortune-gift",
            "https://m.liveapp.example/fragments/act/fortune-gift"
    );

    /**
     * 幸运礼物
     */
    public static final ServerUrl luckyGiftUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/act/lucky-gift",
            "https://m.liveapp.example/fragments/act/lucky-gift"
    );

    /**
     * 周星活动
     */
    public static final ServerUrl weeklyStarUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/act/weekly-star",
            "https://m.liveapp.example/fragments/act/weekly-star"
    );

    /**
     * 互动礼物
     */
    public static final ServerUrl interactiveGiftUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/act/interactive-gift",
            "https://m.liveapp.example/fragments/act/interactive-gift"
    );

    /**
     * 自定义礼物
     */
    public static final ServerUrl customGiftUrl = new ServerUrl(
            "https://article-test.liveapp.example/p/multi/custom-gift.html",
            "https://article.liveapp.example/p/multi/custom-gift.html"
    );

    /**
     * General fortune gift page, kept as its own entry and exported separately from fortuneGiftUrl
     * by GiftConstant.
     */
    public static final ServerUrl generalFortuneGiftUrl = new ServerUrl(
            "https://m-test.liveapp.example/fragments/act/general-fortune-gift",
            "https://m.liveapp.example/fragments/act/general-fortune-gift"
    );

    /**
     * 团队PK规则说明
     */
    public static final ServerUrl teamPkGiftRuleUrl = new ServerUrl(
            "https://act-test.liveapp.example/page/team-pk-gift-rule",
            "https://act.liveapp.example/page/team-pk-gift-rule"
    );
}
