/*
 * Retrofit interface that loads the area configuration for one language, placing the language in
 * the URL path and returning an Observable of the wrapped AreaData.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.AreaData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AreaListService {

    @GET("https://api.live.example/oversea/live/api/v2/config/areas/{language}")
    Observable<CommonResponseBean<AreaData>> loadAreas(@Path("language") String language);
}
