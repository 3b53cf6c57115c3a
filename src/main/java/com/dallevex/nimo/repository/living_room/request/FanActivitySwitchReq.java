/*
 * Fan activity switch request with key type 0. Its putParams writes only anchorId and fanId and
 * does not call the parent's putParams, so no parent keys are added here.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanActivitySwitchReq extends AccountBaseRequest {
    public long anchorId;
    public long fanId;

    @Override
    protected void putParams(Map<String, Object> map) {
        map.put("anchorId", anchorId);
        map.put("fanId", fanId);
    }

    @Override
    public int getKeyType() {
        return 0;
    }

}
