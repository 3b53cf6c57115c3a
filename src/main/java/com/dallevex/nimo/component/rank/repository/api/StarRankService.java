/*
 * Single Retrofit call that posts a StarRankListRequest to the star consume rank path on the rank
 * host and emits the parsed StarRankListResponse through an Observable.
 */
package com.dallevex.nimo.component.rank.repository.api;

import com.dallevex.nimo.component.rank.repository.RankHostUrl;
import com.dallevex.nimo.component.rank.repository.bean.StarRankListResponse;
import com.dallevex.nimo.component.rank.repository.request.StarRankListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StarRankService {
    @POST(RankHostUrl.rankUrl + "/consume/rank/star")
    Observable<StarRankListResponse> getStarRank(@Body StarRankListRequest request);
}
