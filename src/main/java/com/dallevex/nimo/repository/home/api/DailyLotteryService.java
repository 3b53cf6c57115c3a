/*
 * Declares one Retrofit call that posts an ActivityRewardRequest and returns the reward details as
 * an RxJava Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.ActivityRewardResponse;
import com.dallevex.nimo.repository.home.request.ActivityRewardRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailyLotteryService {

    @POST("https://user.nimo.tv/oversea/nimo/api/v1/invitation/invitationReWardDetail")
    Observable<ActivityRewardResponse> loadActivityReward(@Body ActivityRewardRequest request);

}
