package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for another user's public profile by user id (UserApi.getSomeOneUserInfo2).
 */
public class GetSomeOneUserInfoRequest extends BaseRequest {
    private final long userId;

    public GetSomeOneUserInfoRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
