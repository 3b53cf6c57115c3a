/*
 * Declares the network calls for an on-demand video: one fetches a clip's details together with
 * its live-room info, and two others set or read the like state of a resource. Each call is a
 * Retrofit POST whose body is one of the request beans in this package. Each returns an RxJava
 * Observable that emits a CommonResponseBean wrapping the response bean.
 */
package com.dallevex.nimo.demand.serviceapi;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.demand.serviceapi.request.DemandVideoInfoRequest;
import com.dallevex.nimo.demand.serviceapi.request.FavorActionRequest;
import com.dallevex.nimo.demand.serviceapi.request.FavorStatusRequest;
import com.dallevex.nimo.demand.serviceapi.response.DemandVideoInfoBean;
import com.dallevex.nimo.demand.serviceapi.response.FavorBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The video-info call sends a request body and also fills two URL path segments, resource id and
 * language, from its extra arguments. The two like calls use full URLs, so the resource id travels
 * only in the body.
 */
public interface DemandVideoInfoService {

    /**
     * 获取视频点播信息和直播间信息
     */
    @POST("https://video.app.example/v1/liveVideo/liveVideoInfo/{resourceId}/{language}")
    Observable<CommonResponseBean<DemandVideoInfoBean>> getDemandVideoInfo(@Body DemandVideoInfoRequest request,
                                                                           @Path("resourceId") String resourceId, @Path("language") String laguage);



    /**
     * 点赞和取消点赞
     */
    @POST("https://video.app.example/oversea/app/api/v1/thumbs-up/video/favor")
    Observable<CommonResponseBean<FavorBean>> favor(@Body FavorActionRequest favorActionRequest);

    /**
     * 获取点赞状态
     */
    @POST("https://video.app.example/oversea/app/api/v1/thumbs-up/video/isFavor")
    Observable<CommonResponseBean<FavorBean>> favorStatus(@Body FavorStatusRequest favorStatusRequest);
}
