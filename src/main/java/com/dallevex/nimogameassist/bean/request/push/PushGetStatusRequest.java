/*
 * Push request whose single parameter, udbUserId, is read from the UserMgr singleton each time
 * setChildParams builds the map.
 */
package com.dallevex.nimogameassist.bean.request.push;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.Map;

public class PushGetStatusRequest extends PushBaseRequest {
    private UserInfo userInfo;

    public PushGetStatusRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected void setChildParams(Map<String, Object> params) {
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
