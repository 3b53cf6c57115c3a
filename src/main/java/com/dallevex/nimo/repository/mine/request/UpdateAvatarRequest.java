/*
 * Carries a user id and an avatar address, and writes both into the request map after the base
 * parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateAvatarRequest extends AccountBaseRequest  {

    /**
     * This is a boxed Long, so unlike a primitive it stays null until setUserId is called, and
     * putParams then writes null under userId.
     */
    private Long userId;

    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getUserId() {
        return userId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("userId", this.userId);
        params.put("avatarUrl", this.avatarUrl);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
