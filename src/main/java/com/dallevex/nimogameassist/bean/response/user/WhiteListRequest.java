/*
 * Builds the parameter map for a request sent as a BaseRequest, drawing ids and version from the
 * given UserInfo and the token from UdbApi.
 */
package com.dallevex.nimogameassist.bean.response.user;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class WhiteListRequest extends BaseRequest {

    private UserInfo userInfo;

    public WhiteListRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, so later changes to userInfo fields or the token show
        // up on the next call; with a null userInfo the map stays empty.
        Map<String, Object> mapBuilder = new HashMap<>();
        if (userInfo != null) {
            // Ids go in as strings while platform goes in as the Integer 3, so the map mixes value
            // types.
            mapBuilder.put("userId", String.valueOf(userInfo.userId));
            mapBuilder.put("udbUserId", String.valueOf(userInfo.udbUserId));
            mapBuilder.put("bizToken", UdbApi.getToken());
            mapBuilder.put("version", userInfo.version);
            mapBuilder.put("udbDeviceType", "aos");
            mapBuilder.put("platform", 3);
        }
        return mapBuilder;
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
