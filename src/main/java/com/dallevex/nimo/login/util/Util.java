/*
 * Builds the request header the login calls send: a BaseParam from NiMoAppApi whose UserId is
 * filled from login state, the network, language and location. getBaseParam reads the login data
 * stored in UserMgr, while getBaseParamWithData uses the data passed in. Both overwrite userId on
 * whatever BaseParam NiMoAppApi returns. Two helpers map an OpenType and a country code into the
 * forms the login calls expect.
 */
package com.dallevex.nimo.login.util;

import android.os.Build;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

public abstract class Util {
    private static final String deviceImei = CommonUtil.getMacAddressPlaceholder();
    private static final String androidId = CommonUtil.getIpAddress2();

    /**
     * Read once when the class loads; buildUserId embeds it in the user agent.
     */
    public static final String appVersionName = CommonViewUtil.getAppVersionName();
    private static final int appVersionCode = CommonViewUtil.getAppVersionCode();
    private static final String deviceModel = Build.MODEL;


    public static BaseParam getBaseParam() {
        BaseParam baseParam = NiMoAppApi.getBaseParam();
        baseParam.userId = getUserId();
        return baseParam;
    }

    public static BaseParam getBaseParamWithData(AppLoginData data) {
        BaseParam baseParam = NiMoAppApi.getBaseParam();
        baseParam.userId = buildUserId(data);
        return baseParam;
    }

    /**
     * Without login data or its cookie, uid and token stay unset and every other field is still
     * filled. Unlike buildUserId, this sets the user agent to the channel name.
     */
    public static UserId getUserId() {
        UserId userId = new UserId();
        AppLoginData data = UserMgr.getInstance().getLoginData();
        if (data != null && data.cookie != null) {
            userId.setLUid(data.uid);
            userId.setSToken(data.cookie.biztoken);
        }
        userId.setSGuid(RetrofitManager.getSGUID());
        userId.setSUA(NiMoAppApi.getChannelName());
        userId.setSLang(NiMoAppApi.getLanguageId());
        userId.setSUDBVer("1.0");
        userId.setIRegOrigin(0);

        // Maps NetworkManager's type code onto the header's code. For example, 5 becomes 3, and
        // any code not listed becomes 127.
        int netType = NetworkManager.getNetworkType(NiMoAppApi.getApplication());
        switch (netType) {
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
        userId.setSCountry(NiMoAppApi.getLocationCode());
        return userId;
    }

    private static UserId buildUserId(AppLoginData data) {
        UserId userId = new UserId();
        if (data != null && data.cookie != null) {
            userId.setLUid(data.uid);
            userId.setSToken(data.cookie.biztoken);
        }
        userId.setSGuid(RetrofitManager.getSGUID());
        // The user agent has the form adr&<version>&<market>, so version 2.1.0 with market gp
        // gives adr&2.1.0&gp.
        userId.setSUA("adr&" + appVersionName + "&" + NiMoAppApi.getMarket());
        userId.setSLang(NiMoAppApi.getLanguageId());
        userId.setSUDBVer("1.0");
        userId.setIRegOrigin(0);

        // This is the same mapping as in getUserId, and the two must change together or the two
        // headers will report different network codes.
        int netType = NetworkManager.getNetworkType(NiMoAppApi.getApplication());
        switch (netType) {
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

        userId.setSCountry(NiMoAppApi.getLocationCode());

        return userId;
    }


    /**
     * Translates the OpenType's numeric value into a platform code. For example, value 13 gives 6
     * and value 0 gives 3, while a null type or any unlisted value falls through to 4.
     */
    public static int getOpenTypeCode(OpenType openType) {
        if (openType != null) {
            switch (openType.getValue()) {
                case 0:
                    return 3;
                case 1:
                    return 2;
                case 2:
                    return 1;
                case 13:
                    return 6;
                case 14:
                    return 7;
                case 21:
                    return 11;
                case 24:
                    return 9;
                case 37:
                    return 12;
            }
        }
        return 4;
    }

    /**
     * Prepends 0 for 86 and 00 for anything else, so "86" becomes "086" and "1" becomes "001". A
     * null code throws NullPointerException from concat.
     */
    public static String addCountryCodePrefix(String countryCode) {
        if("86".equals(countryCode)) {
            return "0".concat(countryCode);
        }
        return "00".concat(countryCode);
    }
}
