/*
 * Builds the parameter map for the IM push switch query from the current login in UserMgr: the
 * user id, access token and version, together with device type "aos" and platform 3.
 */
package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class GetIMPushSwitchRequest extends BaseRequest {

    private UserInfo mUserInfo;

    public GetIMPushSwitchRequest(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> body = new HashMap<>();

        // String.valueOf sends the user id as text, while the other requests here put it in as a
        // long.
        body.put("udbUserId", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        body.put("bizToken", UserMgr.getInstance().getAccessToken());
        body.put("version", UserMgr.getInstance().getVersion());
        body.put("udbDeviceType", "aos");
        body.put("platform", 3);
        return body;
    }
}
