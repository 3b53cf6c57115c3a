/*
 * Declares one Retrofit POST that builds its URL from three path values, countryCode, language and
 * lcid. It sends an OperationActivitiesRequest as the body and returns the payload wrapped in a
 * CommonResponseBean.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.nimo.repository.living_room.request.OperationActivitiesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OperationActivitiesService {
    /**
     * Each path value must be non-null, or Retrofit throws IllegalArgumentException. Each value is
     * URL-encoded, so a value containing a slash stays in one segment.
     */
    @POST("https://api.live.example/oversea/app/api/v1/roomActivity/roomActivityList/{countryCode}/{language}/{lcid}")
    Observable<CommonResponseBean<OperationActivitiesBean>> getOperationActivities(@Body OperationActivitiesRequest request,
                                                                                   @Path("countryCode") String countryCode,
                                                                                   @Path("language") String language,
                                                                                   @Path("lcid") String lcid);
}
