/*
 * Carries an anchor id and paging values as request parameters, writing them under the keys
 * anchorId, pageId and pageLimit.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanGroupKeyRankReq extends AccountBaseRequest {
    public long anchorId;
    public int pageId;
    public int pageLimit;

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
        params.put("pageId", pageId);
        params.put("pageLimit", pageLimit);
    }

    @Override
    public int getKeyType() {
        // Key type 0, where StarRankListRequest returns 1.
        return 0;
    }
}
