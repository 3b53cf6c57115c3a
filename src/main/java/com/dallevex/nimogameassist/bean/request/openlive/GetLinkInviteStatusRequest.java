/*
 * Builds the parameters for reading the link invite status, which needs nothing beyond the user's
 * identity and the client markers.
 */
package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GetLinkInviteStatusRequest  extends BaseRequest {
    private UserInfo userInfo;

    public GetLinkInviteStatusRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        // Every identity value comes from the UserMgr singleton at the moment toMap runs,
        // including its access token instead of UdbApi.getToken. The map therefore reflects the
        // current session rather than the UserInfo held by this object.
        hashMap.put("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        hashMap.put("bizToken", UserMgr.getInstance().getAccessToken());
        hashMap.put("version", UserMgr.getInstance().getVersion());
        hashMap.put("requestSource", "Android");
        hashMap.put("udbDeviceType", "aos");
        return hashMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
