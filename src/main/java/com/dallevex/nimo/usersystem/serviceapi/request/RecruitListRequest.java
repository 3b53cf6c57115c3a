/*
 * Paged request built from an offset and a page size. Setters fill them, and toMap copies both
 * into a new HashMap.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecruitListRequest extends BaseRequest {

    /**
     * 起始偏移 从0开始
     */
    private int offset;

    /**
     * 分页大小
     */
    private int pageSize;


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // Both values default to 0 when unset, so a request with no setter calls sends offset 0
        // and pageSize 0.
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        return params;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getKeyType() {
        // The key type is fixed at 1.
        return 1;
    }
}
