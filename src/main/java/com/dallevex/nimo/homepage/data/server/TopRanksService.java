/*
 * Posts a TopRankRequest to the leaderboard's random consume rank endpoint and decodes the reply
 * as a Top3RankDataBean.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.livingroom.serviceapi.request.TopRankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopRanksService {

    @POST("https://leaderboard.backend.example" + "/consume/rank/random")
    Observable<Top3RankDataBean> homeTopRank(@Body TopRankRequest request);
}
