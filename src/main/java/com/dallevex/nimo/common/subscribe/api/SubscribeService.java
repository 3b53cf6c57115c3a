/*
 * Retrofit interface for form-encoded POSTs. Each call sends a "body" string and an integer
 * "keyType" and returns an RxJava Observable of the parsed response.
 */
package com.dallevex.nimo.common.subscribe.api;

import com.dallevex.nimo.livingroom.serviceapi.response.SubscribeStatusResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.UserRoyalLevelRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订阅相关
 */

public interface SubscribeService {
    /**
     * Fetches subscription status. The request runs only when the returned Observable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("https://vip.streaming.example/oversea/app/api/v1/vip/vipSubscribeStatus")
    Observable<SubscribeStatusResponse> getSubscribeStatus(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * 用户等级
     */

    @FormUrlEncoded
    @POST("https://vip.streaming.example/oversea/app/api/v1/royal/getLevel")
    Observable<UserRoyalLevelRsp> getUserRoyalLevel(@Field("body") String body, @Field("keyType") int keyType);
}
