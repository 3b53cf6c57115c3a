/*
 * Builds the parameters that set the link invite status, sending the caller's status integer with
 * the user's id, the token and the Android markers.
 */
package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class SetLinkInviteStatusRequest extends BaseRequest {
    private UserInfo userInfo;
    /**
     * The 0 initializer is always overwritten by the constructor, and the status integer is sent
     * as given, with no range check here.
     */
    private int status = 0;

    public SetLinkInviteStatusRequest(UserInfo userInfo, int status) {
        this.status = status;
        this.userInfo = userInfo;
    }


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("udbUserId", String.valueOf(userInfo.udbUserId));
        hashMap.put("bizToken", UdbApi.getToken());
        hashMap.put("status", status);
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
