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

/**
 * Builds a parameter map that carries the language, a country code and the current login data's
 * version, token and uid.
 */
public class UpdateInformStatusRequest extends BaseRequest
{

    @Override
    public Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap<>();
        // The country code is chosen in order: the user info's countryCode if it is non-null and
        // non-empty, otherwise the language setting's code, otherwise "US". For example, if the
        // user code is empty and the language gives "ID", the request carries "ID".
        String countryCode = LanguageProperties.language.getCountryCode();
        if (UserMgr.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().countryCode))
        {
            countryCode = UserMgr.getInstance().getUserInfo().countryCode;
        }
        if (TextUtils.isEmpty(countryCode))
        {
            countryCode = "US";
        }
        map.put("language", SystemUtil.getLanguageCode());
        map.put("countryCode", countryCode);
        // Read only after the country code is chosen; the uid and cookie version both come from
        // this object.
        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        map.put("version", loginData.cookie.version);
        map.put("udbDeviceType","aos");
        map.put("bizToken", UdbApi.getToken());
        map.put("udbUserId", loginData.uid);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
