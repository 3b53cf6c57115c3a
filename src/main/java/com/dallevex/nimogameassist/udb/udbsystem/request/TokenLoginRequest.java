/*
 * Token-login request that adds account details, the device country code and the stored lcid to
 * the base account parameters.
 */
package com.dallevex.nimogameassist.udb.udbsystem.request;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.LanguageProperties;

import java.util.Map;

public class TokenLoginRequest extends BaseAccountRequest {
    /**
     * Integer codes sent as accountType. The values are not contiguous, so use the constants
     * rather than arithmetic.
     */
    public static final int TWITTER = 1;
    public static final int FACEBOOK = 2;
    public static final int GOOGLE = 3;
    public static final int PHONE = 4;
    public static final int INSTAGRAM = 6;
    public static final int LINE = 7;
    public static final int ZALO = 8;

    public String avatarUrl;
    public int accountType = PHONE;
    public long udbUserId;
    public String nickName;
    public long birthday;
    public long userId;
    private int lcid;

    /**
     * Reads the stored app_lcid string. Returns "" when it is absent or when reading the
     * preferences throws.
     */
    public static String getLcid(){
        try {
            return SharedConfig.getInstance(App.getContext()).getString("app_lcid", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("accountType", accountType);
        params.put("nickName", nickName);
        params.put("avatarUrl", avatarUrl);
        params.put("udbUserId", udbUserId);
        params.put("countryCode", LanguageProperties.INSTANCE.getCountryCode());
        params.put("birthday", birthday);
        // Sends the String from getLcid, not the int field lcid.
        params.put("lcid", getLcid());
    }


}
