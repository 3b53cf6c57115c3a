/*
 * Retrofit endpoints for ad updates: a POST of the request body to a URL given on each call, and a
 * streamed GET that fetches a resource by its full URL without buffering the whole body in memory.
 */
package com.dallevex.nimo.common.config.serviceapi.api;

import com.dallevex.nimo.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.nimo.common.config.serviceapi.response.SplashAdBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface  ConfigUpdateService {

    /**
     * 监测开屏广告更新
     * @param url 动态url
     */
    @POST
    Call<SplashAdBean> checkAdUpdate( @Body ConfigUpdateRequest request, @Url String url);

    @Streaming
    @GET
    Call<ResponseBody> downloadAdResource(@Url String url);
}
