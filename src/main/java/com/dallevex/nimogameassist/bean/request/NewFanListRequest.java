package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * One page of an anchor's fans, with friends marked (fanListWithFriend).
 */
public class NewFanListRequest extends BaseAccountRequest {

    private int pageSize;
    private int pageNum;
    private long userId;

    public NewFanListRequest(int pageSize, int pageNum, long userId) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.userId = userId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("pageIndex", pageNum);
        params.put("pageCount", pageSize);
        params.put("userID", userId);
    }
}
