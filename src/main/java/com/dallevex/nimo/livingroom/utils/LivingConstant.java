package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.config.AppConfig;

public abstract class LivingConstant {
    /**
     * Both URLs are read once at class initialisation; later config changes are not seen.
     */
    public static final String roomBaseUrl = (String) AppConfig.baseRoomUrl.getValue();
    public static final String appDownloadUrl = (String) AppConfig.nimoAppDownloadUrl.getValue();
    public static boolean livingStateFlag = false;
    public static boolean livingSwitchFlag = false;
    public static long elapsedTime = 0L;
    public static long lastUpdateTime = 0;
    public static int retryCount = 0;
    public static int failureCount = 0;
    public static final String CANTON_REPORT_CANCEL_CLICK = "usr/click/caton_report/cancel";

    /**
     * Lottery id that a fan-club join is made for; 0 when the join is not for a lottery. The room
     * resets it after each join reply.
     */
    public static long joinLotteryId = 0L;
    public static boolean isFirstGiftShown = false;
    public static boolean isFirstChatShown = false;
    /** Set when a logged-out tap on a daily reward box opened the login page. */
    public static boolean isRewardToLogin = false;
    /** Set once the first daily reward box's countdown has run out. */
    public static boolean isFirstBoxCountDownEnd = false;
    public static boolean isFlagF = false;
}
