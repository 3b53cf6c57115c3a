/*
 * A single Retrofit POST that sends an UpdateWatchTimeRequest and returns an Observable of
 * Watch7DayData.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.repository.living_room.request.UpdateWatchTimeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上报观看时长到sail
 */
public interface DataReportingService {
    /**
     * The absolute URL given here overrides any Retrofit base URL.
     */
    @POST("https://stats.example/oversea/nimo/label/v1/watch7days")
    Observable<Watch7DayData> UpdateWatchTimeService(@Body UpdateWatchTimeRequest bean);
}
