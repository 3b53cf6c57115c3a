/*
 * Builds the parameter map for a permission query about one anchor. It holds the anchor ID as text
 * plus the user ID, access token and version, read from the UserMgr singleton whenever toMap runs.
 */
package com.dallevex.nimogameassist.bean.request.guessing;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GuessingHasPermissionRequest extends BaseRequest{
    private long anchorId;
    private UserInfo userInfo;

    public GuessingHasPermissionRequest(long anchorId, UserInfo userInfo) {
        this.anchorId = anchorId;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> nosignParamMaps = new HashMap<>();
        // anchorId goes in as text, so 1001 becomes "1001".
        nosignParamMaps.put("anchorId", String.valueOf(anchorId));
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
