/*
 * Declares the single Retrofit form POST that checks signed purchase data, with the country code
 * in the URL path and a VerifyResponseBean in the reply.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description : Nimo校验google play支付成功
 */
public interface VerifyService {

    @POST("https://pay.service.example/oversea/app/api/v3/channel/check/{countryCode}")
    @FormUrlEncoded
    Observable<BaseBean<VerifyResponseBean>> verify(@Field("keyType") int keyType, @Field("body") String body,  @Path("countryCode") String countryCode);
}
