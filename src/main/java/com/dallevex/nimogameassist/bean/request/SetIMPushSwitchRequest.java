/*
 * Builds the parameter map for a request that sends a status value for the given user, together
 * with the token from UdbApi. The user info and status are fixed at construction and read on each
 * toMap call.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class SetIMPushSwitchRequest extends BaseRequest {
    private UserInfo userInfo;
    private int status;

    public SetIMPushSwitchRequest(UserInfo userInfo, int status)
    {
        this.userInfo = userInfo;
        this.status = status;
    }

    @Override
    public Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap<>();
        // udbUserId is sent as a String, while version goes in as whatever type UserInfo holds.
        map.put("udbUserId", String.valueOf(userInfo.udbUserId));
        map.put("status", status);
        map.put("bizToken", UdbApi.getToken());
        map.put("version", userInfo.version);
        map.put("udbDeviceType", "aos");
        // Fixed values: device type "aos" and platform 3.
        map.put("platform", 3);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
