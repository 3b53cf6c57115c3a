/*
 * Builds BaseParam and UserId request objects from device values and from the current AppProvider
 * user, app info, network type and region. Device ip, mac, version and model are captured once in
 * the static initializer, so later changes to them are not seen while the class stays loaded.
 */
package com.dallevex.nimo.push.utils;

import android.os.Build;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

public abstract class UserUtil {

    private static final String appVersion;
    private static final String deviceIp;
    private static final String deviceMac;
    private static final String deviceModel;
    private static final int versionCode;

    static {
        deviceMac = CommonUtil.getMacAddressPlaceholder();
        deviceIp = CommonUtil.getIpAddress2();
        appVersion = CommonViewUtil.getVersionName();
        versionCode = CommonViewUtil.getVersionCode();
        deviceModel = Build.MODEL;
    }

    public static BaseParam buildBaseParam() {
        BaseParam param = new BaseParam();
        param.ip = deviceIp;
        param.userId = buildUserId();
        param.mac = deviceMac;
        param.appVersion = appVersion;
        param.versionCode = versionCode;
        param.deviceInfo = deviceModel;
        param.deviceType = 1;
        if (AppProvider.isNewUser()) {
            param.newUser = 1;
        } else {
            param.newUser = 0;
        }
        return param;
    }

    public static UserId buildUserId() {
        UserId userId = new UserId();
        // getUserInfo runs AppProvider's lazy init, which always creates a user object, so
        // userInfo is non-null here.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        userId.setLUid(userInfo.getUserId());
        userId.setSToken(userInfo.getBizToken());
        userId.setSGuid(RetrofitManager.getSGUID());
        // Joins a fixed prefix, the version name and the build version with ampersands; version
        // 3.1 and build 120 give adr&3.1&120.
        userId.setSUA("adr&" + appVersion + "&" + AppProvider.getAppInfo().getBuildVersion());
        userId.setSLang(AppProvider.getAppInfo().getLanguage());
        userId.setSUDBVer(userInfo.getVersion());
        userId.setIRegOrigin(0);
        int networkType = NetworkManager.getNetworkType(AppProvider.getContext());
        // Maps NetworkManager types to iNetType values: 1 to 0, 5 to 3, 6 to 4, 7 to 5, and any
        // other type to 127.
        switch (networkType) {
            case 1:
                userId.setINetType(0);
                break;
            case 5:
                userId.setINetType(3);
                break;
            case 6:
                userId.setINetType(4);
                break;
            case 7:
                userId.setINetType(5);
                break;
            default:
                userId.setINetType(127);
                break;
        }
        userId.setSCountry(RegionProvider.getLanguageCode());
        return userId;
    }
}
