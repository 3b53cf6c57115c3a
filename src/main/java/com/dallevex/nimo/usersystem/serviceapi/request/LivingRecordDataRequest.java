/*
 * Holds one anchor ID, written under "anchorId" by setParams. getKeyType reports 1, and the ID
 * stays 0 until setAnchorId is called.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class LivingRecordDataRequest extends BaseAccountRequest {

    /**
     * 主播ID
     */
    private long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
