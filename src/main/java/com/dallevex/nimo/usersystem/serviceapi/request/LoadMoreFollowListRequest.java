/*
 * Sends one string of IDs under key "ids". The string goes out exactly as set, with no splitting,
 * joining or checking here.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/*
 * 描述：获取用户的收藏列表请求
 */
public class LoadMoreFollowListRequest extends BaseAccountRequest {
    private String ids;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("ids", ids);
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
