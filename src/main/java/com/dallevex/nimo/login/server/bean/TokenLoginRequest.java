package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

public class TokenLoginRequest extends BaseAccountRequest {

    public final static int TWITTER = 1;
    public final static int FACEBOOK = 2;
    public final static int GOOGLE = 3;
    public final static int PHONE = 4;
    public static final int INSTAGRAM = 6;

    public static final int LINE = 7;

    public static final int ZALO = 8;

    public String aaid;     //google aaid
    public String packageName;

    public long userId;
    public String nickName;
    public String avatarUrl;
    /**
     * Defaults to PHONE (4) when the caller sets no login type. No constant here uses 5.
     */
    public int accountType = PHONE;
    public Long birthday;


    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", this.userId);
        params.put("accountType", this.accountType);
        params.put("nickName", this.nickName);
        params.put("avatarUrl", this.avatarUrl);
        // lcid is a fixed value, not taken from any field.
        params.put("lcid", "");
        params.put("packageName", this.packageName);
        params.put("aaid", this.aaid);
        // birthday is boxed and goes in as null when not given.
        params.put("birthday", this.birthday);
    }

}
