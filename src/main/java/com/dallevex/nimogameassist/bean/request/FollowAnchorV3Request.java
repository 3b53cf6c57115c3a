/*
 * Builds the parameter map for following an anchor: the given user as fanID and the anchor as
 * anchorID, plus the current login's user id, token, device type and profile version.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class FollowAnchorV3Request extends BaseRequest {

    private long myId;
    private long anchorId;

    public FollowAnchorV3Request(long myId, long anchorId) {
        this.myId = myId;
        this.anchorId = anchorId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // The keys are case-sensitive, and anchorID and fanID end in a capital ID, unlike
        // udbUserId.
        map.put("anchorID", anchorId);
        map.put("fanID", myId);
        map.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        map.put("bizToken", UdbApi.getToken());
        map.put("udbDeviceType", "aos");
        // getUserInfo() is used without a check, so a user profile must be loaded before toMap
        // runs.
        map.put("version", UserMgr.getInstance().getUserInfo().version);
        return map;
    }
}
