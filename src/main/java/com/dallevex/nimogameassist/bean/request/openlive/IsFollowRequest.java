package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether fansUid follows anchorUid.
 */
public class IsFollowRequest extends BaseRequest {
    private long anchorUid;
    private long fansUid;

    public IsFollowRequest(long anchorUid, long fansUid) {
        this.anchorUid = anchorUid;
        this.fansUid = fansUid;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorID", anchorUid);
        map.put("fanID", fansUid);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
