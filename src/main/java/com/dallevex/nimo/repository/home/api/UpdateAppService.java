/*
 * Declares one Retrofit POST call that sends the update request object as the body and returns the
 * update reply as an RxJava Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateAppService {
    @POST("https://upgrade.app.example/upgrade")
    Observable<UpdateBean> getUpdateInfo(@Body UpdateAppRequest requestBean);
}
