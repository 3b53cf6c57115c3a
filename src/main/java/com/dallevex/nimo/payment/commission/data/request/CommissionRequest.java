/*
 * Holds the user and device fields shared by the commission requests; subclasses call its
 * constructor, then extend the map that buildParams returns with their own keys.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.os.Build;

import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

public class CommissionRequest {

    private long uid;
    private String nickName;
    private String client;
    private String appId;
    private String device;
    private String version;
    private String bizToken;

    public CommissionRequest(UserInfo userInfo) {
        // A null userInfo leaves uid at 0 and the user strings null, so buildParams then sends "0"
        // and null values.
        if (userInfo != null) {
            uid = userInfo.udbUserId;
            bizToken = userInfo.bizToken;
            version = userInfo.version;
            nickName = userInfo.nickName;
        }
        this.client = "Android " + CommonViewUtil.getScreenMasterVersionName();
        device = Build.MODEL;
        appId = "NIMO";
    }

    public Map<String, String> buildParams() {
        // A new HashMap on each call, so subclasses can add keys without affecting other calls;
        // the language is read now, not at construction.
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("bizToken", bizToken);
        params.put("appId", appId);
        params.put( "version", version);
        params.put("lang", LanguageUtil.getAppLanguageId());
        params.put("nickName", nickName);
        params.put("client", client);
        params.put("device", device);

        return params;
    }

}
