package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateBarrageColorsReq extends AccountBaseRequest {
    public long anchorId;  // 主播id

    public int barrageType;

    /**
     * Both values go out as numbers; a field never set is sent as 0.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("anchorId", anchorId);
        params.put("barrageType", barrageType);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
