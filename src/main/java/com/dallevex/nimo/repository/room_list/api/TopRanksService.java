/*
 * Retrofit interface that POSTs a TopRankRequest as the body to an absolute URL, which overrides
 * Retrofit's base URL, and emits the parsed Top3RankDataBean through an RxJava Observable.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.room_list.request.TopRankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopRanksService {

    @POST("https://rank-service.example/consume/rank/random")
    Observable<Top3RankDataBean> homeTopRank(@Body TopRankRequest request);

}
