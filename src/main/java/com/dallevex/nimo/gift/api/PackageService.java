/*
 * A Retrofit interface with one POST call that sends a PackageListRequest as the body and emits
 * the response as a PackageBean.
 */
package com.dallevex.nimo.gift.api;

import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.bean.PackageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PackageService {
    @POST("https://pay.service.example/oversea/live/api/v2/package/getPersonalPackageList")
    Observable<PackageBean> getPersonalPackageList(@Body PackageListRequest pay);
}
