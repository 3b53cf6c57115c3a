/*
 * Contract the host app implements so the ad code can read device, network, app and identity
 * details; buildAdQueryJson and DownloadHttpManager.fillDeviceParams fill request fields from
 * these getters.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.concurrent.ThreadFactory;

/**
 * 设备与应用信息的提供接口
 */
public interface IAdDelegate {

    String getVendor();

    String getAppName();

    String getAppId();

    String getAppVersion();

    String getDeviceModel();

    String getAndroidId();

    /**
     * buildAdQueryJson sends these values as the ints dvw and dvh, while fillDeviceParams sends
     * them as width and height strings.
     */
    int getScreenWidth();

    int getScreenHeight();

    String getLanguage();

    String getDisplayDensity();

    ThreadFactory getThreadFactory();

    /**
     * 获取运营商
     */

    String getSimOperator();

    /**
     * 获取手机品牌
     */

    String getManufacturer();

    int getOsApi();


    int getRootStatus();

    int getNetworkType();

    String getOsVersion();

    String getCpuAbi();


    /**
     * 序列号信息
     */

    String getBuildSerial();

    //rom信息
    String getRom();

    String getImsi();

    String getHostUid();

    String getHostGuid();

    String getSignKey();
}
