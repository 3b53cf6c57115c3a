/*
 * Requests the star rank list for an anchor and rank type through the Retrofit StarRankService and
 * passes the response through HttpResultFunc before returning it. Unlike the other models in this
 * package, it reads no A/B switch.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.livingroom.serviceapi.api.StarRankService;
import com.dallevex.nimo.livingroom.serviceapi.request.StarRankListRequest;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;

public class LivingStarRankImpl extends BaseModuleImpl {


    public Observable<StarRankListResponse> getStarRank2(long anchorId, int rankType) {
        // Both arguments go straight into the request constructor without any checks.
        StarRankListRequest starRankListRequest = new StarRankListRequest(anchorId, rankType);
        return RetrofitManager
                .getInstance()
                .get(StarRankService.class)
                .getStarRank(starRankListRequest)
                .map(new HttpResultFunc<>());
    }
}
