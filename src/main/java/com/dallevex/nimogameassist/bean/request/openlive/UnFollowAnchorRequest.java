/*
 * Builds the parameters for unfollowing an anchor, using the same keys and types as the follow
 * request. The anchor and fan ids go as longs, udbUserId as a string, and the map also holds the
 * token read when toMap runs and fixed Android markers.
 */
package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class UnFollowAnchorRequest extends BaseRequest {
    private UserInfo userInfo;
    private long anchorId;
    private long fanId;

    public UnFollowAnchorRequest(UserInfo userInfo, long anchorId, long fanId) {
        this.userInfo = userInfo;
        this.anchorId = anchorId;
        this.fanId = fanId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        // The map carries no action field, so follow and unfollow produce identical maps for the
        // same ids and user.
        hashMap.put("anchorId", anchorId);
        hashMap.put("fanId", fanId);
        hashMap.put("udbUserId", String.valueOf(userInfo.udbUserId));
        hashMap.put("bizToken", UdbApi.getToken());
        hashMap.put("version", userInfo.version);
        hashMap.put("requestSource", "Android");
        hashMap.put("udbDeviceType", "aos");
        return hashMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
