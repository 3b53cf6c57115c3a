package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

public class UpdateUserInfoRequest extends BaseAccountRequest {

    public Long userId;
    /**
     * Fields left unset are sent with these defaults (empty strings and sex 1) and are never null.
     * Only userId starts as null.
     */
    public String avatar = "";
    public Integer sex = 1;
    public String address = "";
    public String nickName = "";
    public String signature = "";
    public String email = "";

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("avatar", avatar);
        params.put("sex", sex);
        params.put("address", address);
        params.put("nickName", nickName);
        params.put("signature", signature);
        params.put("email", email);
    }
}
