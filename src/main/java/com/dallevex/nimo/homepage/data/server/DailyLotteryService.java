/*
 * Groups the Retrofit endpoints for the daily lottery feature: reading remaining lottery times
 * through an RPC gateway, fetching a country-filtered lottery switch and loading invitation reward
 * details. The absolute URL in each annotation replaces the Retrofit base URL.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.homepage.data.bean.DailyLotterySwitchBean;
import com.dallevex.nimo.homepage.data.request.ActivityRewardRequest;
import com.dallevex.nimo.homepage.data.request.DailyLotterySwitchRequest;
import com.dallevex.nimo.homepage.data.response.ActivityRewardResponse;

import com.duowan.NimoStreamer.LotteryTimesReq;
import com.dallevex.nimo.entity.jce.LotteryTimesRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DailyLotteryService {

    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getLotteryTimes")
    @POST("https://rpc.backend.example")
    Observable<LotteryTimesRsp> getDailyLotteryTimes(@Body LotteryTimesReq req);

    /**
     * Path values are bound by name, so language, countryCode and lcid fill
     * /{language}/{countryCode}/{lcid} in that order. Retrofit rejects a null for any of them
     * before the request is sent.
     */
    @POST("https://main.backend.example/oversea/app/api/v1" +
            "/configSwitch/getLotterySwitchFilterByCountry/{language}/{countryCode}/{lcid}")
    Observable<DailyLotterySwitchBean> getDailyLotterySwitch(
            @Path("language") String language,
            @Path("countryCode") String countryCode,
            @Path("lcid") String lcid,
            @Body DailyLotterySwitchRequest req
    );

    @POST("https://account.backend.example/oversea/app/api/v1" + "/invitation/invitationReWardDetail")
    Observable<ActivityRewardResponse> loadActivityReward(@Body ActivityRewardRequest request);
}
