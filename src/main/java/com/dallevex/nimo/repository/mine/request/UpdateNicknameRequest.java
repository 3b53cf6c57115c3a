package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import java.util.Map;

/*
 * 描述：更新用户昵称请求
 */
public class UpdateNicknameRequest extends AccountBaseRequest {
    private Long userId;
    private String nickName;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // userId and nickName are sent as null when their setters were never called.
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
