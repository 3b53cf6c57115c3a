/*
 * Paged lookup by user ID. setParams puts the ID under key "userID" together with pageIndex and
 * pageCount, and each one is 0 when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class GetAnchorFansRequest extends BaseAccountRequest {

    public long userId; //主播ID
    public int pageIndex; //分页索引
    public int pageCount; //分页大小

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userID", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
    }
}
