/*
 * Builds the parameter map for the guessing management request of one anchor. Unlike most guessing
 * requests here, it has no udbUserId entry, takes the token from UdbApi and takes the version from
 * the UserInfo passed in.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc:竞猜管理请求
 */
public class GuessingManagerRequest extends BaseRequest {
    private long anchorId;
    private UserInfo userInfo;

    public GuessingManagerRequest(long anchorId, UserInfo userInfo) {
        this.anchorId = anchorId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
        nosignParamMaps.put("bizToken", UdbApi.getToken());
        // Reads userInfo directly, so the constructor must be given a non-null UserInfo or toMap
        // throws NullPointerException.
        nosignParamMaps.put("version", userInfo.version);
        return nosignParamMaps;
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
