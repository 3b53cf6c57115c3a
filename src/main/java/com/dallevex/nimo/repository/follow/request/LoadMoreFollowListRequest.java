/*
 * Requests the next part of the follow list for a caller-supplied string of ids, added to the
 * account base parameters.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class LoadMoreFollowListRequest extends AccountBaseRequest {
    private String ids;

    public String getIds() {
        return ids;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // If setIds was never called, ids is null and goes into the map as a null value.
        params.put("ids", ids);
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
