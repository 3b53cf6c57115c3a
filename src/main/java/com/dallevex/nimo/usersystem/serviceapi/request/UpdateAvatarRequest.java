/*
 * Sends a user ID and an avatar URL, which setParams copies into the given map.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/*
 * 描述：更新用户头像请求
 */
public class UpdateAvatarRequest extends BaseAccountRequest {
    /**
     * Boxed Long, so an unset user ID goes into the map as null rather than 0.
     */
    private Long userId;
    private String avatarUrl;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("avatarUrl", avatarUrl);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
