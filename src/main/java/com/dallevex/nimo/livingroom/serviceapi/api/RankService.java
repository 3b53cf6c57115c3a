/*
 * Declares three Retrofit POSTs to fixed rank URLs, and each sends its request as the body and
 * emits its own bean type.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.repository.living_room.bean.FanRankBean;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.living_room.bean.RankTotalBean;
import com.dallevex.nimo.livingroom.serviceapi.request.FanRankRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RankRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * rankTotal and rank take the same RankRequest but call different endpoints and decode to
 * RankTotalBean and RankBean, so one request object can feed either call.
 */
public interface RankService {
    /**
     * 累计贡献榜
     */
    @POST("https://rank.live-platform.example/consume/total")
    Observable<RankTotalBean> rankTotal(@Body RankRequest req);

    /**
     *受欢迎榜
     */
    @POST("https://rank.live-platform.example/fans/rank")
    Observable<FanRankBean> fanRank(@Body FanRankRequest body);

    /**
     * 贡献排行榜
     */
    @POST("https://rank.live-platform.example/v2/consume/rank")
    Observable<RankBean> rank(@Body RankRequest body);

}
