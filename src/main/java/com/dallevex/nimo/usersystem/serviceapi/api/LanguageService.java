/*
 * Declares one Retrofit call that posts a LanguageListRequest to the language setting endpoint and
 * returns a ResourceLanguageBean as an RxJava Observable.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.bean.ResourceLanguageBean;
import com.dallevex.nimo.usersystem.serviceapi.request.LanguageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LanguageService {

    @POST("https://api.liveapp.example/oversea/nimo/api/v1/config/languageSetting")
    Observable<ResourceLanguageBean> getResourceLanguageList(@Body LanguageListRequest requestBody);

}
