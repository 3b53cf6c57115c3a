package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * Barrage colour request for one user and anchor. Unlike most requests here, it uses key type 2.
 */
public class BarrageColorsReq extends AccountBaseRequest {
    public long udbUserId;
    public long anchorId;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("udbUserId", udbUserId);
        params.put("anchorId", anchorId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
