/*
 * Builds the parameters for one page of the anchor invite list. It combines the stored page index
 * with the room lcid from LiveConfigProperties and with the UDB token read when toMap runs.
 */
package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class AnchorInviteListRequest extends BaseRequest {
    private UserInfo userInfo;
    private int pageIndex;

    public AnchorInviteListRequest(UserInfo userInfo, int pageIndex) {
        this.pageIndex = pageIndex;
        this.userInfo = userInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex);
        // The lcid is read from the live room configuration when the map is built, not when the
        // request is constructed, so it follows any room change made in between.
        hashMap.put("lcid", LiveConfigProperties.getRoomLcidData().lcid);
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
