package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Sets the signed-in user's nickname (UserApi.updateNickName2).
 */
public class UpdateNickNameRequest extends BaseAccountRequest {
    private Long userId;
    private String nickname;

    @Override
    protected void setParams(Map<String, Object> param) {
        param.put("userId", userId);
        param.put("nickName", nickname);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
