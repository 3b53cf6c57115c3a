package com.dallevex.nimo.baseflavor.base;

import com.dallevex.nimo.baseflavor.constdata.ThridLoginConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.flavorapi.bean.ConfigParam;

/**
 * Third-party sign-in settings shared by every flavor. The sign-in services' client ids and keys are
 * the maker's and are not built in (empty); the Apple callback comes from ThridLoginConfig.
 */
public class BaseThirdLoginConfig implements IThirdLoginConfig {

    @Override
    public Class getLoginImplClass() {
        return null;
    }

    @Override
    public String getAppleClientId() {
        return "";
    }

    @Override
    public ConfigParam getAppleRedirectUrl() {
        return ThridLoginConfig.appleCallbackUrl;
    }

    @Override
    public String getLineChannelId() {
        return "";
    }

    @Override
    public String getGgWebClientId() {
        return "";
    }

    @Override
    public String getInsAppId() {
        return "";
    }

    @Override
    public String getInsRedirectUri() {
        return "";
    }

    @Override
    public String getInsKey() {
        return "";
    }

    @Override
    public String getTwitterKey() {
        return "";
    }

    @Override
    public String getTwitterSecret() {
        return "";
    }
}
