/*
 * Paged request for a follow list. The public fields are assigned directly, and setParams copies
 * them into the map it is given.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class FollowListWithFriendReq extends BaseAccountRequest {

    public long userId; //用户ID
    public int pageIndex; //分页索引
    public int pageCount; //分页大小
    public long refreshTime; //刷新时间

    @Override
    protected void setParams(Map<String, Object> params) {
        // The key is spelled "userID", not the field name userId.
        params.put("userID", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
        params.put("refreshTime", refreshTime);
    }
}
