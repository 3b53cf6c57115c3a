/*
 * Builds the parameter map for a request from the login data held by UserMgr's singleton and the
 * token from UdbApi. The uid and cookie version come from that login data, so it must be in place
 * before toMap runs.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import java.util.HashMap;
import java.util.Map;

public class PromotionRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        map.put("version", loginData.cookie.version);
        // Fixed values: device type "aos" and baseRequest 1.
        map.put("udbDeviceType","aos");
        map.put("baseRequest",1);
        map.put("bizToken", UdbApi.getToken());
        map.put("udbUserId", loginData.uid);
        return map;
    }

    /**
     * Returns 1, the same value the other BaseRequest subclasses in this package return.
     */
    @Override
    public int getKeyType() {
        return 1;
    }
}
