/*
 * Builds the common parameter map for account requests: fixed version and device type, the stored
 * login's biz token and uid when a record exists, then locale id and country code.
 */
package com.dallevex.nimo.login.server;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> maps = new HashMap<String, Object>();

        maps.put("version", "1.0");
        maps.put("udbDeviceType", "aos");

        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if(loginData != null) {
            maps.put("bizToken", loginData.cookie.biztoken);
            maps.put("udbUserId", loginData.uid);
        }
        maps.put("lcid", NiMoAppApi.getLcid());
        maps.put("countryCode", NiMoAppApi.getLocationCode());
        // Runs last, so a subclass can add keys and overwrite any common entry above.
        setParams(maps);
        return maps;
    }

    protected abstract void setParams(Map<String, Object> maps);

    @Override
    public int getKeyType() {
        return 1;
    }
}
