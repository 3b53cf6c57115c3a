package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Sets the signed-in user's avatar to an uploaded image key (UserApi.updateAvatar2).
 */
public class UpdateAvatarRequest extends BaseAccountRequest {
    private Long userId;
    private String avatarUrl;

    @Override
    protected void setParams(Map<String, Object> param) {
        param.put("userId", userId);
        param.put("avatarUrl", avatarUrl);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
