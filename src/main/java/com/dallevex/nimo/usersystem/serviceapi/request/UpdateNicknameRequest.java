/*
 * Sends a user ID and a nickname set through setters. setParams copies both, and either is null in
 * the map when left unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/*
 * 描述：更新用户昵称请求
 */
public class UpdateNicknameRequest extends BaseAccountRequest {
    private Long userId;
    private String nickName;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
        params.put("nickName", nickName);
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
