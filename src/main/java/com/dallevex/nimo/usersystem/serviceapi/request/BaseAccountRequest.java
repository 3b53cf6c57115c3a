/*
 * Shared base for account requests: toMap fills the common fields, then hands the map to each
 * subclass's setParams. The order matters, because subclass keys overwrite common ones.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.login.manager.UserMgr;

import com.dallevex.nimo.login.server.bean.AppLoginData;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap(){
        Map<String, Object> params = new HashMap<>();
        params.put("version", "1.0");
        params.put("udbDeviceType", "aos");
        AppLoginData loginInfo = UserMgr.getInstance().getLoginData();
        // When the user is not logged in, bizToken and udbUserId are left out.
        if (loginInfo != null) {
            params.put("bizToken", loginInfo.cookie.biztoken);
            params.put("udbUserId", loginInfo.uid);
        }
        // lcid and countryCode are read from the current region each time toMap runs.
        params.put("lcid", RegionHelper.getInstance().getCurrentRegion().getFinalLan());
        params.put("countryCode", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        // Called after the common keys are in place, so a subclass udbUserId of 0, for example,
        // replaces the login uid.
        setParams(params);
        return params;
    }


    protected abstract void setParams(Map<String, Object> params);

    @Override
    public int getKeyType(){
        return 1;
    }



}
