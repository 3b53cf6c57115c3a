/*
 * A request for the package list that adds the device type "200", the current language and the
 * limitUId given at construction to the parameters from AccountBaseRequest.
 */
package com.dallevex.nimo.gift.bean;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.utils.LanguageUtil;

import java.util.Map;

public class PackageListRequest extends AccountBaseRequest {
    long limitUId;
    public PackageListRequest(long limitUId) {
        this.limitUId = limitUId;
    }

    @Override
    protected void putParams(Map<String, Object> paramsMap) {
        // The base parameters go into the map first, so a key reused below replaces the base
        // value.
        super.putParams(paramsMap);
        paramsMap.put("deviceType", "200");
        paramsMap.put("language", LanguageUtil.getCurrentLanguage());
        paramsMap.put("limitUId", limitUId);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
