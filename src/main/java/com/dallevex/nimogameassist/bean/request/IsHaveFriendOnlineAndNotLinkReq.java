package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether a friend of udbUserId is live in the lcid language and free to link.
 */
public class IsHaveFriendOnlineAndNotLinkReq extends BaseRequest {
    private long udbUserId;
    private long lcid;

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("udbUserId", udbUserId);
        map.put("lcid", lcid);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
