/*
 * Defines one Retrofit POST that sends a StarRankListRequest as the body to a fixed absolute URL,
 * overriding any base URL, and emits the StarRankListResponse through an Observable.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.livingroom.serviceapi.request.StarRankListRequest;
import com.dallevex.nimo.repository.living_room.bean.StarRankListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StarRankService {

    /**
     * Desc 送礼榜（星光榜）
     */
    @POST("https://rank.example/consume/rank/star")
    Observable<StarRankListResponse> getStarRank(@Body StarRankListRequest realStarRankListRequest);

}
