/*
 * Builds the parameter map for deleting one guessing topic template by its ID. It adds the user
 * ID, access token and version, read from the UserMgr singleton when toMap is called.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingDeleteTopicRequest extends BaseRequest {

    private long anchorGuessTemplateId;
    private UserInfo userInfo;

    public GuessingDeleteTopicRequest(long anchorGuessTemplateId, UserInfo userInfo) {

        this.anchorGuessTemplateId = anchorGuessTemplateId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        // Put as a boxed Long, not a string, unlike the user ID beside it, so a template ID of 42
        // stays the number 42 in the map.
        nosignParamMaps.put("anchorGuessTemplateId", anchorGuessTemplateId);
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
