/*
 * A request carrying profile fields; setParams copies all eight public fields into the given map,
 * each under its own field name.
 */
package com.dallevex.nimogameassist.udb.udbsystem.request;

import java.util.Map;

public class UpdateUserInfoRequest extends BaseAccountRequest{
    /**
     * userId and bizToken start as null and go into the map as null unless set; the other six
     * fields have non-null defaults, with sex starting at 1.
     */
    public Long userId;
    public String avatar = "";
    public Integer sex = 1;
    public String address = "";
    public String nickName = "";
    public String signature = "";
    public String email = "";
    public String bizToken;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("avatar", avatar);
        params.put("sex", sex);
        params.put("address", address);
        params.put("nickName", nickName);
        params.put("signature", signature);
        params.put("email", email);
        params.put("bizToken", bizToken);
    }
}
