/*
 * Builds the parameter map for fetching one anchor's guessing topics. It holds the anchor ID as
 * text plus the user ID, access token and version, read from the UserMgr singleton at the moment
 * toMap is called.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc:获取竞猜题列表
 */
public class GuessingTopicListRequest extends BaseRequest {
    private long anchorId;
    private UserInfo userInfo;

    public GuessingTopicListRequest(long anchorId, UserInfo userInfo) {
        this.anchorId = anchorId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
        // Because the user values are read on each call, two toMap calls on the same request can
        // give different maps if UserMgr's state changes in between.
        nosignParamMaps.put("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        nosignParamMaps.put("bizToken", UserMgr.getInstance().getAccessToken());
        nosignParamMaps.put("version", UserMgr.getInstance().getVersion());
        return nosignParamMaps;
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
