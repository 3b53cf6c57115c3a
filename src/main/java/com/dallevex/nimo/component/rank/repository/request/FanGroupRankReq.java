/*
 * Carries an anchor id and paging values as request parameters, written under anchorId, pageIndex
 * and pageCount rather than the pageId and pageLimit keys of FanGroupKeyRankReq.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FanGroupRankReq extends AccountBaseRequest {
    public long anchorId;
    public int pageIndex;
    public int pageCount;

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
