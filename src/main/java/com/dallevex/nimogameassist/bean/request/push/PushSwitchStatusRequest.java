/*
 * Carries a user and a stream status into a push request; setChildParams sends the user's id and
 * the status number exactly as given, with no range check.
 */
package com.dallevex.nimogameassist.bean.request.push;

import com.dallevex.nimogameassist.core.udb.UserInfo;

import java.util.Map;

public class PushSwitchStatusRequest extends PushBaseRequest {
    private UserInfo userInfo;
    private int streamStatus;

    public PushSwitchStatusRequest(UserInfo userInfo, int streamStatus) {
        this.userInfo = userInfo;
        this.streamStatus = streamStatus;
    }

    @Override
    protected void setChildParams(Map<String, Object> params) {
        // Throws if userInfo is null, because the id is read here.
        params.put("udbUserId", userInfo.udbUserId);
        params.put("streamStatus", streamStatus);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
