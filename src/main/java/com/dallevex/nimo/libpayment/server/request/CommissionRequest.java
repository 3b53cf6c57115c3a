/*
 * Captures the signed-in user's uid, token, version and nickname at construction, together with a
 * client string, the device model and a fixed app id. toMap later flattens them into a string map
 * and adds the language, which it reads only at that moment.
 */
package com.dallevex.nimo.libpayment.server.request;

import android.os.Build;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons$UserInfo;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.HashMap;
import java.util.Map;

public class CommissionRequest {
    private long uid;
    private String bizToken;
    private String version;
    private String nickName;
    private String appId;
    private String client;
    private String device;

    public CommissionRequest() {
        // With no user info the fields keep their defaults: uid stays 0 and the strings stay null,
        // so toMap puts "0" and null values, which HashMap accepts.
        Commons$UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            this.uid = userInfo.getUid();
            this.bizToken = userInfo.getBizToken();
            this.version = userInfo.getVersion();
            this.nickName = userInfo.getNickName();
        }
        // Yields "Android " followed by the app version.
        this.client = "Android " + CommonViewUtil.getAppVersion();
        this.device = Build.MODEL;
        this.appId = "NIMO";
    }

    public Map<String,String> toMap() {
        Map<String,String> map = new HashMap<>();
        map.put("uid",String.valueOf(uid));
        map.put("bizToken",bizToken);
        map.put("appId",appId);
        map.put("version",version);
        // getAppInfo is called on every toMap, so lang reflects the setting at call time, not at
        // construction.
        map.put("lang",AppProvider.getAppInfo().getLang());
        map.put("nickName",nickName);
        map.put("client",client);
        map.put("device",device);
        return map;
    }
}
