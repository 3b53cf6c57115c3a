/*
 * Model contract for splash-ad updates: one call checks for a new ad list, the other downloads the
 * resource at an address; both return unexecuted Retrofit Calls.
 */
package com.dallevex.nimo.common.config.model;

import com.dallevex.nimo.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.nimo.common.config.serviceapi.response.SplashAdBean;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface IConfigUpdateModel {
    /**
     * 监测开屏广告更新
     */
    Call<SplashAdBean> checkAdUpdate2(ConfigUpdateRequest splashAdRequest);

    Call<ResponseBody> downloadAdResource2(String filePath);
}
