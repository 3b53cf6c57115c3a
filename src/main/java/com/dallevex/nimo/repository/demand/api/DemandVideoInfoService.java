/*
 * Declares Retrofit POST calls that get on-demand video details and that set or read a video's
 * favor state, each returning an RxJava Observable of a CommonResponseBean wrapper. Every URL is
 * absolute, so Retrofit ignores its base URL for these calls.
 */
package com.dallevex.nimo.repository.demand.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.demand.serviceapi.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.demand.request.FavorActionRequest;
import com.dallevex.nimo.repository.demand.request.FavorStatusRequest;
import com.dallevex.nimo.demand.serviceapi.response.DemandVideoInfoBean;
import com.dallevex.nimo.demand.serviceapi.response.FavorBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DemandVideoInfoService {
    /**
     * resourceId and language are placed into the path, and Retrofit percent-encodes them, so a
     * slash in either stays inside one segment.
     */
    @POST("https://video.stream.example/v1/liveVideo/liveVideoInfo/{resourceId}/{language}")
    Observable<CommonResponseBean<DemandVideoInfoBean>> getDemandVideoInfo(@Body DemandVideoInfoRequest request, @Path("resourceId") String resourceId, @Path("language") String language);

    @POST("https://video.stream.example/oversea/stream/api/v1/thumbs-up/video/favor")
    Observable<CommonResponseBean<FavorBean>> favor(@Body FavorActionRequest request);

    @POST("https://video.stream.example/oversea/stream/api/v1/thumbs-up/video/isFavor")
    Observable<CommonResponseBean<FavorBean>> favorStatus(@Body FavorStatusRequest request);
}
