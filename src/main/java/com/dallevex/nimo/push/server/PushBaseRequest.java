/*
 * UserInfoRequest base for push requests. putParams adds the lcid and country code read from
 * RegionProvider, and extendUserInfoParam copies two values from the given user info into the map.
 */
package com.dallevex.nimo.push.server;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class PushBaseRequest extends UserInfoRequest {


    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("lcid", RegionProvider.getLcid());
        map.put("countryCode", RegionProvider.getCountryCode());
    }

    @Override
    protected void extendUserInfoParam(Map<String, Object> map, Commons.UserInfo userInfo) {
        map.put("version",userInfo.getCountryCode());
        map.put("udbDeviceType",userInfo.getSessionToken());
    }
}
