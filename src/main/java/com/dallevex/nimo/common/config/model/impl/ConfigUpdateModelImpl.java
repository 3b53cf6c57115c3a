/*
 * Implements the ad-update model by taking a ConfigUpdateService proxy from the shared
 * RetrofitManager on each call and returning its Call unexecuted, so the caller chooses when and
 * how to run it.
 */
package com.dallevex.nimo.common.config.model.impl;

import com.dallevex.nimo.common.config.model.IConfigUpdateModel;
import com.dallevex.nimo.common.config.serviceapi.api.ConfigUpdateService;
import com.dallevex.nimo.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.nimo.common.config.serviceapi.response.SplashAdBean;

import huya.com.network.manager.RetrofitManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ConfigUpdateModelImpl implements IConfigUpdateModel {

    /**
     * 监测开屏广告更新
     * 使用请求中的动态url
     */
    @Override
    public Call<SplashAdBean> checkAdUpdate2(ConfigUpdateRequest configUpdateRequest) {
        // The request both forms the POST body and supplies the endpoint through getUrl, so its
        // URL must be set before this call.
        return RetrofitManager.getInstance().get(ConfigUpdateService.class)
                .checkAdUpdate(configUpdateRequest, configUpdateRequest.getUrl());
    }


    @Override
    public Call<ResponseBody> downloadAdResource2(String filePath) {
        return RetrofitManager.getInstance().get(ConfigUpdateService.class)
                .downloadAdResource(filePath);
    }
}
