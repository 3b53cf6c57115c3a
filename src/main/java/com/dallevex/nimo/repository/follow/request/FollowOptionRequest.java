/*
 * Parameters for a follow action: anchor, fan and room ids and the follow source, added on top of
 * the parent's parameters.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FollowOptionRequest extends AccountBaseRequest {

    public long anchorId;
    public long fanId;
    public long roomId;
    public String followSource;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("anchorID", anchorId);
        params.put("fanID", fanId);
        params.put("roomID", roomId);
        // A null source is sent as the text unknown, so the key always has a value.
        params.put("followSource", followSource == null ? "unknown" : followSource);
    }
}
