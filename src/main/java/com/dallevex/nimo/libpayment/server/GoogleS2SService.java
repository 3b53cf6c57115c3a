/*
 * Retrofit service that POSTs to Google's app conversion endpoint, sending a client IP in the
 * X-Forwarded-For header and query parameters from a map, and emits the reply as an RxJava
 * Observable of GoogleS2sData.
 */
package com.dallevex.nimo.libpayment.server;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GoogleS2SService {

    @ModuleParam
    @POST("https://www.googleadservices.com/pagead/conversion/app/1.0")
    Observable<GoogleS2sData> queryCampaignId(@Header("X-Forwarded-For") String ip, @QueryMap Map<String, String> query);
}
