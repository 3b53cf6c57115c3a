package com.dallevex.nimo.common.config.serviceapi.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit declaration of a form-encoded POST that sends the body and keyType fields. It fills the
 * country, language and client type path segments and emits the raw response body.
 */
public interface SwitchService {

    @FormUrlEncoded
    @POST("https://api.streaming.example/oversea/app/api/v1/configSwitch/configSwitchListV3/{countryCode}/{language}/{clientType}")
    Observable<ResponseBody> getSwitchConfig(@Field("body") String body,
                                             @Field("keyType") int keyType,
                                             @Path("countryCode") String country, @Path("language") String lang, @Path("clientType") String type);
}
