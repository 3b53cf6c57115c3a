/*
 * Builds the parameter map for starting a batch of guessing topics named by their template IDs.
 * The user ID, access token and version in the map are read from the UserMgr singleton when toMap
 * runs.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingStartTopicRequest extends BaseRequest {
    private long udbUserId;
    private String[] anchorGuessTemplateIds;
    private UserInfo userInfo;

    public GuessingStartTopicRequest(long udbUserId, String[] anchorGuessTemplateIds, UserInfo userInfo) {
        this.udbUserId = udbUserId;
        this.anchorGuessTemplateIds = anchorGuessTemplateIds;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        // The caller's array itself is stored, not a copy or a joined string. Changes made to it
        // before toMap therefore show up in the map, and a null array is put as null.
        nosignParamMaps.put("anchorGuessTemplateIds", anchorGuessTemplateIds);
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
