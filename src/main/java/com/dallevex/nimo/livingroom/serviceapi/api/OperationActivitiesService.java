/*
 * Fetches room operation activities through one Retrofit POST whose URL carries country, language
 * and lcid.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.bean.OperationActivitiesBean;
import com.dallevex.nimo.livingroom.serviceapi.request.OperationActivitiesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The placeholders are filled by name, so countryCode "US", language "en" and lcid "1033" give
 * .../roomActivityList/US/en/1033, and a null for any of the three makes Retrofit throw before
 * sending.
 */
public interface OperationActivitiesService {
    /**
     * 查询运营活动-Operation activities
     */
    @POST("https://api.live-platform.example/oversea/live/api/v1/roomActivity/roomActivityList/{countryCode}/{language}/{lcid}")
    Observable<CommonResponseBean<OperationActivitiesBean>> getOperationActivities(@Body OperationActivitiesRequest body, @Path("countryCode") String countryCode, @Path("language") String language, @Path("lcid") String lcid);
}
