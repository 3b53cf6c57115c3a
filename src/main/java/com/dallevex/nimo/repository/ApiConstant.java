/*
 * Holds the app server URL, read once from configuration when the class initializes.
 */
package com.dallevex.nimo.repository;

import com.dallevex.nimo.config.AppConfig;

public abstract class ApiConstant {
    // 项目服务器链接
    public static final String appServerUrl = (String) AppConfig.giftConfigUrl.getValue();
}
