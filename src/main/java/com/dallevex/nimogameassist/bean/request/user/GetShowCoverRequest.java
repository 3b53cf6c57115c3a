/*
 * Account request that sends one parameter, anchorId, set to the id UserMgr returns at the moment
 * setParams runs.
 */
package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

public class GetShowCoverRequest extends BaseAccountRequest {
    @Override
    protected void setParams(Map<String, Object> param) {
        param.put("anchorId", UserMgr.getInstance().getUdbUserId());

    }
}
