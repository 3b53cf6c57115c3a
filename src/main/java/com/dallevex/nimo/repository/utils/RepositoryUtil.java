/*
 * Builds the common BaseParam and UserId objects attached to requests, using device, app, user,
 * network and region state. It also turns server responses and failures into data or error codes.
 * buildBaseParam calls buildUserId, and each call builds new objects. The getX and createX methods
 * only delegate to these two builders. extractData throws IllegalResponseException with a server
 * code or a local negative code, and getErrorCode reads that code back or falls back to -3.
 */
package com.dallevex.nimo.repository.utils;

import android.os.Build;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.exception.IllegalResponseException;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;

/**
 * 数据层util
 */
public abstract class RepositoryUtil {

    /**
     * These static finals are read once, when the class loads, so later changes to the IP address
     * or version are not seen by later requests.
     */
    private static final String mac = CommonUtil.getMacAddressPlaceholder();
    private static final String ip = CommonUtil.getIpAddress2();
    private static final String appVersion = CommonViewUtil.getVersionName();
    private static final int    versionCode= CommonViewUtil.getVersionCode();
    private static final String deviceModel = Build.MODEL;

    /**
     * 将公共参数构建为一个BaseParam对象
     */
    public static BaseParam buildBaseParam() {
        // deviceType stays 1 unless a flavor feature with a non-null config is registered, in
        // which case the flavor's device type is used.
        int deviceType = 1;
        IFlavorApi apiFlavor = FlavorManager.getFeature(IFlavorApi.class);
        if(apiFlavor != null && apiFlavor.getFlavorConfig() != null){
            deviceType = apiFlavor.getFlavorConfig().getDeviceType();
        }

        BaseParam baseParam = new BaseParam();
        baseParam.setIp(ip);
        baseParam.setUserId(buildUserId());
        baseParam.setMac(mac);
        baseParam.setAppVersion(appVersion);
        baseParam.setVersionCode(versionCode);
        baseParam.setDeviceInfo(deviceModel);
        baseParam.setDeviceType(deviceType);

        boolean newUser = AppProvider.isNewUser();
        // The boolean is sent as an int: true becomes 1 and false becomes 0.
        if (newUser) {
            baseParam.setNewUser(1);
        } else {
            baseParam.setNewUser(0);
        }
        baseParam.setRegion(RegionProvider.getCountryCode());
        baseParam.setLanguage(AppProvider.getAppInfo().getLanguage());
        return baseParam;
    }

    public static BaseParam getBaseParam() {
        return buildBaseParam();
    }

    public static BaseParam createBaseParam() {
        return buildBaseParam();
    }

    public static UserId getUserId() {
        return buildUserId();
    }

    public static UserId getUser() {
        return buildUserId();
    }

    public static UserId createRequestUserId() {
        return buildUserId();
    }

    /**
     * 构建userId
     */
    public static UserId buildUserId() {
        UserId userId = new UserId();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        userId.setLUid(userInfo.getUdbUserId());
        userId.setSToken(userInfo.getBizToken());
        userId.setSGuid(RetrofitManager.getSGUID());
        // The user agent joins three parts with "&": for app version "1.2.3" and channel "gp" it
        // is "adr&1.2.3&gp".
        userId.setSUA("adr&"+appVersion+"&" + AppProvider.getAppInfo().getChannel());
        userId.setSLang(AppProvider.getAppInfo().getLanguage());
        userId.setSUDBVer(NetworkCoreManager.getInstance().getNetworkInfo().getUdbVersion());
        userId.setIRegOrigin(0);
        // The current time is passed as the default, used when the "first_in_time" preference has
        // not been stored.
        userId.setLDevInstallTime(SharedPreferenceManager.getLong("home_preference","first_in_time",System.currentTimeMillis()));
        int type = NetworkManager.getNetworkType(AppProvider.getContext());
        // 将网络类型映射为服务端的网络类型编码
        switch (type) {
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
                userId.setINetType(0x7F);
                break;
        }
        userId.setSCountry(RegionProvider.getLanguageCode());
        return userId;
    }


    /**
     * 从异常中尝试提取错误码
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof IllegalResponseException) {
            return ((IllegalResponseException) throwable).getErrCode();
        }
        return -3;
    }


    /**
     * 提取数据
     *
     * @param base 服务器返回的数据
     */
    public static <T> T extractData(BaseBean<T> base) {
        if (base == null) {
            throw new IllegalResponseException(-1);
        }
        if (base.getCode() != 1 && base.getCode() != 200 &&base.getCode() != 12015) {
            throw new IllegalResponseException(base.getCode());
        }
        if (base.getData() == null) {
            throw new IllegalResponseException(-2);
        }
        return base.getData();
    }
}
