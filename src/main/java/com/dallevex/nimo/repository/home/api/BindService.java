/*
 * Declares Retrofit endpoints that look up the country for the caller's IP and bind a country
 * code, a content language and an OAuth code request to the account. Each annotation holds an
 * absolute URL, which Retrofit uses in place of the client's base URL. Replies come back as RxJava
 * Observables.
 */
package com.dallevex.nimo.repository.home.api;

import com.google.gson.JsonObject;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.bean.IPCountryBean;
import com.dallevex.nimo.repository.home.request.ContentLanBindRequest;
import com.dallevex.nimo.repository.home.request.OAuthCodeRequest;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeReq;
import com.dallevex.nimogameassist.udb.udbsystem.bean.jce.UpdateCountryCodeRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BindService {

    @ModuleParam(moduleName = "QA")
    @GET("https://webapi.nimo.tv/geo")
    Observable<IPCountryBean> getCountryByIp();

    /**
     * Request and reply are the UpdateCountryCodeReq and UpdateCountryCodeRsp structs, not a JSON
     * bean as in the other calls.
     */
    @UdbParam(functionName = "updateCountryCode", serverName = "udbgatewayserveruid")
    @POST("https://udbtaf.nimo.tv")
    Observable<UpdateCountryCodeRsp> bindCountryToUDB(@Body UpdateCountryCodeReq req);

    /**
     * Uses the same ContentLanBindRequest body type as bindContentLanguage; only the endpoint
     * differs.
     */
    @POST("https://user.nimo.tv/oversea/nimo/api/v1/user/nationalBinding")
    Observable<BaseBean<JsonObject>> bindCountryCode(@Body ContentLanBindRequest request);

    @POST("https://user.nimo.tv/oversea/nimo/api/v1/user/updateContentLan")
    Observable<BaseBean<JsonObject>> bindContentLanguage(@Body ContentLanBindRequest request);

    /**
     * The reply is an org.json JSONObject, not the Gson JsonObject used by the two bind calls
     * above.
     */
    @POST("https://udbapi.nimo.tv/open/oauth/inner/authorize")
    Observable<JSONObject> getUserOAuthCode(@Body OAuthCodeRequest request);

}
