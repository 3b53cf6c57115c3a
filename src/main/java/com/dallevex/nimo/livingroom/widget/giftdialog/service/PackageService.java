/*
 * Retrofit interface that POSTs a package-list request as the body to an absolute URL and emits
 * the parsed PackageBean.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.service;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PackageService {

    @POST("https://pay.example/oversea/app/api/v1/package/getPersonalPackageList")
    Observable<PackageBean> getPersonalPackageList(@Body PackageListRequest request);
}
