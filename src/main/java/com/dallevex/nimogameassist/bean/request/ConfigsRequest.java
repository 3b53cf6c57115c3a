/*
 * Builds the parameter map for a config request from the current user state: language, a country
 * code with fallbacks, the login version, the device type, the token and the user id.
 */
package com.dallevex.nimogameassist.bean.request;

import android.text.TextUtils;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class ConfigsRequest extends BaseRequest {
    private String activityIds;

    public ConfigsRequest(String activityIds) {
        this.activityIds = activityIds;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> map = new HashMap<>();
        // The country code falls back in steps: it starts as the app language's country code, is
        // replaced by the profile's code when a profile exists and its code is non-empty, and
        // becomes "US" if the result is still empty. For example, an empty profile code and a
        // language code of "ID" give "ID".
        String lan = LanguageProperties.language.getCountryCode();
        if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().countryCode)){
            lan = UserMgr.getInstance().getUserInfo().countryCode;
        }
        String countryCode = TextUtils.isEmpty(lan) ? "US" : lan;
        map.put("language", SystemUtil.getLanguageCode());
        map.put("countryCode", countryCode);

        // loginData and its cookie are used without a null check, so a login must be in place
        // before toMap runs.
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        map.put("version", loginData.cookie.version);
        map.put("udbDeviceType", "aos");
        map.put("bizToken", UdbApi.getToken());
        map.put("udbUserId", loginData.uid);
        return map;
    }
}
