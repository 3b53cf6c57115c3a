/*
 * Declares one Retrofit POST that sends a LanguageListRequest as the body and emits the parsed
 * ResourceLanguageBean through an RxJava Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.ResourceLanguageBean;
import com.dallevex.nimo.repository.mine.request.LanguageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LanguageService {

    @POST("https://api.app.example/oversea/app/api/v1/config/languageSetting")
    Observable<ResourceLanguageBean> getResourceLanguageList(
            @Body LanguageListRequest languageListRequest
    );
}
