package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * One page of the anchors that a user follows, with friends marked (followListWithFriend).
 */
public class NewFollowListRequest extends BaseAccountRequest {

    private int pageNum;
    private int pageSize;
    private long userId;

    public NewFollowListRequest(int pageNum, int pageSize, long userId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("pageIndex", pageNum);
        params.put("pageCount", pageSize);
        params.put("userID", userId);
    }
}
