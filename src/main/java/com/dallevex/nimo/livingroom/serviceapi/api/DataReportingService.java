/*
 * Declares two reporting calls. One is a form-encoded event report whose payload is a caller-built
 * JSON string. The other posts a JSON request body with watch time and gets back Watch7DayData.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.livingroom.serviceapi.request.UpdateWatchTimeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description：单独用于数据打点埋点的service
 */

public interface DataReportingService {


    /**
     * Sent as a URL-encoded form with fields keyType and body. jsonStr goes into the body field as
     * given and Retrofit form-encodes it, so {"a":1} travels as body=%7B%22a%22%3A1%7D, and the
     * caller must serialize it beforehand.
     */
    @FormUrlEncoded
    @POST("https://sail-label.live-app.example/oversea/app/label/v1/dot")
    Observable<CommonResponseBean> reportClipFinish(@Field("keyType") int keyType,
                                                    @Field("body") String jsonStr);

    /**
     * 上报用户的观看时长
     */
    @POST("https://sail-label.live-app.example/oversea/app/label/v1/watch7days")
    Observable<Watch7DayData> UpdateWatchTimeService(@Body UpdateWatchTimeRequest updateWatchTimeRequest);


}
