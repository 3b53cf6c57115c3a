/*
 * Declares one Retrofit form POST that sends a key type and an encoded body, and returns a
 * BaseBean holding a Boolean.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MappingBuyService{

    @POST("https://sail-recommend.service.example/oversea/app/api/v1/recommend/mappingbuy")
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> mappingBuy(@Field("keyType") int keyType, @Field("body") String body);

}
