/*
 * Builds the parameters for looking up one commission order by id. The user and the app version
 * are read when toMap runs, from UserMgr and SystemUtil, rather than from a stored user.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import java.util.HashMap;
import java.util.Map;

public class CommissionFlowRequest extends OrderBaseRequest {

    private String orderId = null;

    public CommissionFlowRequest(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // With no user logged in, udbUserId falls back to the Long 0 and version to "0". udbUserId
        // is sent as a number here, not as text.
        params.put("udbUserId", UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L);
        params.put("bizToken", UdbApi.getToken());
        params.put("orderId", orderId);
        params.put("version", UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().version : "0");
        params.put("appVersion", SystemUtil.getVersionName());
        params.put("requestSource", "Android");

        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
