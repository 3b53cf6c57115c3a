/*
 * Declares one Retrofit POST to a fixed personal package list path that sends a PackageListRequest
 * as the body and yields a PackageBean once subscribed.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.request.PackageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PackageService {

    @POST("https://pay.live.example/oversea/app/api/v1/package/getPersonalPackageList")
    Observable<PackageBean> getPersonalPackageList(@Body PackageListRequest request);

}
