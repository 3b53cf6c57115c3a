/*
 * Declares the client ids, keys and redirect settings a build supplies for third-party sign-in,
 * plus the class that implements that login.
 */
package com.dallevex.nimo.flavorapi.api;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

public interface IThirdLoginConfig {

    /**
     * 返回第三方登录实现类
     */
    Class getLoginImplClass();

    String getAppleClientId();
    ConfigParam getAppleRedirectUrl();

    String getLineChannelId();

    String getGgWebClientId();

    String getInsAppId();
    String getInsRedirectUri();
    String getInsKey();

    String getTwitterKey();
    String getTwitterSecret();
}
