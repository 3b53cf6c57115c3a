/*
 * Base for account requests. toMap starts from the current login data and token, then lets each
 * subclass add or overwrite entries through setParams.
 */
package com.dallevex.nimogameassist.udb.udbsystem.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountRequest extends BaseRequest {


    @Override
    public int getKeyType() {
        return 1;
    }

    /**
     * Common keys go in first and setParams runs last, so a subclass writing the same key replaces
     * the base value. UserMgr must already hold login data with a cookie, or the field reads fail.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        params.put("version", loginData.cookie.version);
        params.put("udbDeviceType", "aos");
        params.put("bizToken", UdbApi.getToken());
        params.put("udbUserId", loginData.uid);
        setParams(params);
        return params;
    }

    protected abstract void setParams(Map<String, Object> params);
}
