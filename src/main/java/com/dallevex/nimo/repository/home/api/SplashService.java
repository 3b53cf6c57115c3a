/*
 * Declares a Retrofit endpoint that posts a new-user A/B test report as the JSON body. The parsed
 * reply comes back through an RxJava Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.AbTestNewUserResponse;
import com.dallevex.nimo.repository.home.request.AbTestNewUserReportRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SplashService {
    /**
     * 用于A/B test
     */
    @POST("https://sail-recommend.app.example/oversea/app/api/v2/recommend/abup")
    Observable<AbTestNewUserResponse> reportAbTestNewUser(@Body AbTestNewUserReportRequest domDocBean
    );
}
