/*
 * Declares the Retrofit calls for the update flow. One posts an UpdateAppRequest and emits the
 * parsed UpdateBean; the other posts an UploadLogRequest and only signals completion or failure.
 */
package com.dallevex.nimo.common.update.serviceapi.api;

import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.common.update.serviceapi.request.UploadLogRequest;
import com.dallevex.nimo.common.update.serviceapi.response.UpdateBean;

import huya.com.network.base.annotation.ModuleParam;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 全平台版本更新API
 */
public interface UpdateAppService {


    @POST("https://upgrade.service.example/upgrade")
    Observable<UpdateBean> getUpdateInfo(@Body UpdateAppRequest updateAppRequest);

    @ModuleParam
    @POST("http://log-collect.service.example/logCollect/dir/manager/v1/addS3Log")
    Completable uploadLogResponseToServer(@Body UploadLogRequest request);
}
