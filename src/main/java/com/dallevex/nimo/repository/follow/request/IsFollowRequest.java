/*
 * Asks whether one user follows an anchor, sending both ids on top of the account base parameters.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class IsFollowRequest extends AccountBaseRequest {

    public long anchorID;
    public long fanID;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Unset ids are sent as 0, boxed as Long in the map.
        params.put("anchorID", anchorID);
        params.put("fanID", fanID);
    }
}
