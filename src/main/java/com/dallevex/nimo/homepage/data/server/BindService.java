/*
 * Declares Retrofit calls that bind a user's country and content language on the backend and that
 * look up a country from the caller's IP. Each method returns an RxJava Observable, so no request
 * is sent until it is subscribed. Two of the calls share ContentLanBindRequest as their body and
 * decode into a BaseBean wrapping a raw JsonObject.
 */
package com.dallevex.nimo.homepage.data.server;

import com.google.gson.JsonObject;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.homepage.data.request.ContentLanBindRequest;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;

import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BindService {

    @UdbParam(functionName = "updateCountryCode", serverName = "udbgatewayserveruid")
    @POST("https://gateway.backend.example")
    Observable<UpdateCountryCodeRsp> bindCountryToUDB(@Body UpdateCountryCodeReq req);

    @POST("https://account.backend.example/oversea/app/api/v1" + "/user/updateContentLan")
    Observable<BaseBean<JsonObject>> bindContentLanguage(@Body ContentLanBindRequest req);

    /**
     * Takes no arguments, so the result depends only on the request as the server receives it.
     */
    @ModuleParam(moduleName = "QA")
    @GET("https://lookup.backend.example" + "/geo")
    Observable<IPCountryBean> getCountryByIp();

    @POST("https://account.backend.example/oversea/app/api/v1" + "/user/nationalBinding")
    Observable<BaseBean<JsonObject>> bindCountryCode(@Body ContentLanBindRequest req);
}
