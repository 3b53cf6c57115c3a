package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks how the user stands to an anchor (following or not) and the anchor's fan count.
 */
public class RelationShipAndFanCountRequest extends BaseAccountRequest {

    private long userID;
    private long anchorID;

    public RelationShipAndFanCountRequest(long userID, long anchorID) {
        this.userID = userID;
        this.anchorID = anchorID;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userID", userID);
        params.put("anchorID", anchorID);
    }
}
