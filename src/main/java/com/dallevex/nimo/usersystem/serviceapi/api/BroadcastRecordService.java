/*
 * Declares two Retrofit calls for an anchor's broadcast records. One posts a live-record date
 * request keyed by anchorId; the other posts a history detail request for a given year and month.
 * Both return RxJava Observables.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.dallevex.nimo.usersystem.serviceapi.request.LiveRecordDetailRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.LivingRecordDataRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordDateResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BroadcastRecordService {

    @POST("https://api.liveapp.example/oversea/nimo/api/v2/liveData/liveDateRecord" + "/{anchorId}")
    Observable<LiveRecordDateResponse> getLiveRecordDate(
            @Body LivingRecordDataRequest requestBody,    //直播记录信息
            @Path("anchorId") long anchorId);


    /**
     * year and month are Strings placed as given, so formatting is up to the caller: month 3
     * yields a segment of 3, not 03.
     */
    @POST("https://api.liveapp.example/oversea/nimo/api/v2/liveData/liveHistory" + "/{anchorId}/{year}/{month}")
    Observable<LiveRecordHistoryDetailResponse> getLiveRecordDetail(
            @Body LiveRecordDetailRequest requestBody,
            @Path("anchorId") long anchorId,
            @Path("year") String year,
            @Path("month") String month);

}
