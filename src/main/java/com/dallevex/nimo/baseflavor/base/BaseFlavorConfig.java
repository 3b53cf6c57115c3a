package com.dallevex.nimo.baseflavor.base;

import com.dallevex.nimo.baseflavor.constdata.DefaultCofing;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.bean.ConfigParam;

/**
 * Settings shared by every flavor; a flavor overrides what differs (DefaultFlavorImpl only the name).
 * Values come from DefaultCofing. No Google Play key is built in: the purchase check stays in force.
 */
public class BaseFlavorConfig implements IFlavorConfig {

    @Override
    public String versionBan() {
        return DefaultCofing.versionBanKey;
    }

    @Override
    public String getFlavorName() {
        return "";
    }

    @Override
    public String getChannelId() {
        return BuildChannel.getChannel();
    }

    @Override
    public ConfigParam getCrashProductId() {
        return DefaultCofing.appConfig;
    }

    @Override
    public ConfigParam getMiPushappId() {
        return DefaultCofing.xiaomiConfig;
    }

    @Override
    public ConfigParam getMiPushappKey() {
        return DefaultCofing.xiaomiConfig;
    }

    @Override
    public String getMineJsonPath() {
        return "mine.json";
    }

    @Override
    public ConfigParam getPasPro() {
        return DefaultCofing.thirdPartyConfig;
    }

    @Override
    public String getGooglePayPublicKey() {
        return "";
    }

    @Override
    public String getWebviewUa() {
        return DefaultCofing.androidConfig.prod;
    }

    @Override
    public boolean isHasStreamer() {
        return false;
    }

    @Override
    public boolean isShowImvLanguage() {
        return false;
    }

    @Override
    public boolean isShowStreamerCenter() {
        return false;
    }

    @Override
    public boolean isHasHuaweiPush() {
        return false;
    }

    @Override
    public boolean isHasOppoPush() {
        return false;
    }

    @Override
    public int getHuaweiSdkPushType() {
        return 2;
    }

    @Override
    public int getDeviceType() {
        return 1;
    }
}
