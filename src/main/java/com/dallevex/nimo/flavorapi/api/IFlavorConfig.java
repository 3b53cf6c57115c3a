/*
 * Declares the per-build settings a flavor supplies, such as channel, push-vendor ids and feature
 * switches, read through FlavorManager.getFlavorConfig.
 */
package com.dallevex.nimo.flavorapi.api;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

public interface IFlavorConfig {
    String versionBan();
    String getFlavorName();
    String getChannelId();
    /**
     * ConfigParam values carry separate prod and test strings, and callers choose which one to
     * use.
     */
    ConfigParam getCrashProductId();
    ConfigParam getMiPushappId();
    ConfigParam getMiPushappKey();
    String getMineJsonPath();
    ConfigParam getPasPro();

    String getGooglePayPublicKey();
    String getWebviewUa();

    /**
     * 是否有Streamer版本
     */
    boolean isHasStreamer();

    boolean isShowImvLanguage();

    /**
     * 是否展示Streamer中心
     */
    boolean isShowStreamerCenter();

    /**
     * 是否有华为push
     */
    boolean isHasHuaweiPush();
    /**
     * 是否有Oppo push
     */
    boolean isHasOppoPush();

    //华为推送类型
    int getHuaweiSdkPushType();

    int getDeviceType();
}
