/*
 * Declares one Retrofit GET that loads area data wrapped in CommonResponseBean, with the language
 * filling the last path segment; a null language makes Retrofit throw.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.usersystem.bean.AreaData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AreaListService {

    @GET("https://api.liveapp.example/oversea/nimo/api/v2/config/areas" + "/{language}")
    Observable<CommonResponseBean<AreaData>> loadAreas(
            @Path("language") String preferenceLang);

}
