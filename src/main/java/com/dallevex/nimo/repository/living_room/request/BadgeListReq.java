/*
 * Badge list request with key type 0 that adds anchorId and fanId on top of the account parameters
 * the parent writes.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class BadgeListReq extends AccountBaseRequest{
    public long anchorId;
    public long fanId;
    @Override
    protected void putParams(Map<String, Object> map) {
        // The parent fills the map first, so the two keys put below replace any parent keys with
        // the same names.
        super.putParams(map);
        map.put("anchorId", anchorId);
        map.put("fanId", fanId);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
