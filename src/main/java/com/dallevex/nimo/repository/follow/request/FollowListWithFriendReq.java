/*
 * Paged request for a follow list: putParams adds the page index, page count and refresh time to
 * the parent's parameters, and extendUserInfoParam adds the user id taken from the network info.
 */
package com.dallevex.nimo.repository.follow.request;

import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class FollowListWithFriendReq extends AccountBaseRequest {

    public int pageCount;

    public int pageIndex;

    public long refreshTime;

    public long userId;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("pageIndex", pageIndex);
        params.put("pageCount", pageCount);
        params.put("refreshTime", refreshTime);
    }

    @Override
    protected void extendUserInfoParam(Map<String, Object> params, huya.com.network.info.NetworkInfo userInfo) {
        super.extendUserInfoParam(params, userInfo);
        // Runs after the parent's step, so this userID value replaces any userID the parent
        // already put in the map.
        params.put("userID", userInfo.getUdbUserId());
    }
}
