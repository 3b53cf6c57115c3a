/*
 * Base for commission requests: captures the OS version string and the device model at
 * construction, and builds a fresh parameter map on each buildCommonParams call, which subclasses
 * extend or wrap.
 */
package com.dallevex.nimo.repository.payments.request;

import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class CommissionRequest {
    private String clientInfo;
    private String deviceModel;

    public CommissionRequest() {
        clientInfo = "Android " + CommonViewUtil.getOsVersion();
        deviceModel = Build.MODEL;
    }

    public Map buildCommonParams() {
        Map params = new HashMap();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // User fields are sent only when user info is available; otherwise the map holds just the
        // app, language, client and device entries.
        if (userInfo != null) {
            params.put("uid", String.valueOf(userInfo.getUid()));
            params.put("bizToken", userInfo.getBizToken());
            params.put("version", userInfo.getVersion());
            params.put("nickName", userInfo.getNickName());
        }
        params.put("appId", "NIMO");
        params.put("lang", AppProvider.getAppInfo().getLanguage());
        params.put("client", clientInfo);
        params.put("device", deviceModel);
        return params;
    }
}
