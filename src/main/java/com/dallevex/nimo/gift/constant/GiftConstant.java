/*
 * Resolves every ServerConfig entry into a plain String by calling getServerUrl() during class
 * initialization, so each value is computed once and stays fixed after that. These fields are set
 * by method calls, so they are not compile-time constants and are not inlined into callers;
 * callers read them at run time.
 */
package com.dallevex.nimo.gift.constant;

import com.dallevex.nimo.gift.config.ServerConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物常量管理类
 */
public abstract class GiftConstant {
    public static final String royalUrl = ServerConfig.royalUrl.getServerUrl();
    public static final String beanBoxLotteryUrl = ServerConfig.beanBoxLotteryUrl.getServerUrl();
    public static final String familyUrl = ServerConfig.familyUrl.getServerUrl();
    public static final String guardianUrl = ServerConfig.guardianUrl.getServerUrl();
    public static final String viewerLevelUrl = ServerConfig.viewerLevelUrl.getServerUrl();
    public static final String oneDiamondTurntableUrl = ServerConfig.oneDiamondTurntableUrl.getServerUrl();
    public static final String giftWallUrl = ServerConfig.giftWallUrl.getServerUrl();
    public static final String oneDollarActivityUrl = ServerConfig.oneDollarActivityUrl.getServerUrl();
    public static final String fortuneGiftUrl = ServerConfig.fortuneGiftUrl.getServerUrl();
    public static final String customGiftUrl = ServerConfig.customGiftUrl.getServerUrl();
    public static final String generalFortuneGiftUrl = ServerConfig.generalFortuneGiftUrl.getServerUrl();
    public static final String teamPkGiftRuleUrl = ServerConfig.teamPkGiftRuleUrl.getServerUrl();
    public static final String luckyGiftUrl = ServerConfig.luckyGiftUrl.getServerUrl();
    public static final String weeklyStarUrl = ServerConfig.weeklyStarUrl.getServerUrl();
    /**
     * Appends a fixed query to the interactive gift page. showRule=1 is literal, while
     * [AnchorUid], [RoomId] and [exchangeGem] are bracketed placeholders left in the string.
     */
    public static final String interactiveGiftRuleUrl = ServerConfig.interactiveGiftUrl.getServerUrl() + "?lAnchorUid=[AnchorUid]&lRoomId=[RoomId]&showRule=1&exchangeGem=[exchangeGem]";


    /**
     * SOURCE retention drops this annotation at compile time, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType{
    }
}
