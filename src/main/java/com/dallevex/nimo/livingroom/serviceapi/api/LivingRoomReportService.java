/*
 * Declares the living room's report-related HTTP calls: reporting a room, a video or a chat
 * message, fetching report reasons, getting presigned upload data, updating an upload's status,
 * and PUTting raw bytes. The PUT methods take their whole target address from @Url rather than
 * from a template, so they can write to any presigned location a caller obtains.
 * updateUploadStatus finds its resource by the resourceId path segment.
 */
package com.dallevex.nimo.livingroom.serviceapi.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.DemandRoomReportReasonListRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.livingroom.serviceapi.response.DemandReasonBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;

import huya.com.network.upload.UploadFileRequestBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LivingRoomReportService {

    /**
     * 上报
     *
     * @param request 上报请求参数
     * @return 上报结果
     */
    @POST("https://api.live-app.example/oversea/app/api/v1/broadcastRoomReport/broadcastRoomReport")
    Observable<ReportResponse> reportLivingRoom(@Body RoomReportRequest request);

    /**
     * 直播间举报原因
     *
     * @param request 分区/直播间状态
     * @return 举报原因
     */
    @POST("https://api.live-app.example/oversea/app/api/v1/broadcastRoomReport/getBroadcastRoomReportReason")
    Observable<ReasonResponse> getReportReason(@Body ReportReasonRequest request);


    /**
     * 举报视频
     */
    @POST("https://video.live-app.example/oversea/app/api/v1/liveVideoReport/videoReport/{countryCode}")
    Observable<ReportResponse> reportDemandReason(@Body DemandReportReasonRequest request,
                                                  @Path("countryCode") String countryCode);

    /**
     * 举报视频原因
     *
     * @return 举报视频原因
     */
    @POST("https://video.live-app.example/oversea/app/api/v1/liveVideoReport/getVideoReportReason/{countryCode}/{keyType}/{lang}")
    Observable<CommonResponseBean<DemandReasonBean>> getDemandReportReason(@Body DemandRoomReportReasonListRequest request,
                                                                           @Path("countryCode") String countryCode,
                                                                           @Path("keyType") int keyType,
                                                                           @Path("lang") String lang);

    /**
     * 直播间弹幕举报
     *
     * @param request 请求参数
     * @return 举报是否被接收
     */
    @POST("https://api.live-app.example/oversea/app/api/v1/textReport/roomChatReport")
    Observable<ReportResponse> reportBarrage(@Body BarrageReportRequest request);

    /**
     * 获取上传录屏视频凭证
     * */
    @FormUrlEncoded
    @POST("https://video.live-app.example/oversea/app/api/v1/userCutVideo/genUploadVideoPreSignedUrl/{countryCode}/{language}/{lcid}")
    Observable<ShareVideoInfoResponse> getShareVideoInfo(
            @Field("body") String param,
            @Path("countryCode") String countryCode,
            @Path("language") String language,
            @Path("lcid") String lcid
    );

    /**
     * 更新视频上传状态
     *
     * */
    @FormUrlEncoded
    @POST("https://video.live-app.example/v1/liveVideo/updateStatusActively/{resourceId}")
    Observable<CommonResponseBean> updateUploadStatus(
            @Field("body") String param,
            @Path("resourceId") String resourceId
    );

    /**
     * A plain JSON post that returns an S3PresignedBean for a report upload. Unlike the PUT
     * methods below, it goes to a fixed endpoint.
     */
    @POST("https://user.live-app.example/oversea/app/api/v1/amazon/gentS3PreSignedUrlForReport")
    Observable<S3PresignedBean> getS3PreSignedUrlForReport(@Body S3PreSignedRequest request);


    /**
     * s3 上传video
     */
    @Streaming
    @PUT
    @Headers({"Content-Type: application/octet-stream"})
    Observable<ResponseBody> uploadFile(@Url String url, @Body UploadFileRequestBody uploadVideoRequest);

    /**
     * s3 上传image
     */
    @PUT
    @Headers({"Content-Type: application/octet-stream"})
    Observable<Response<ResponseBody>> uploadFile(@Url String url, @Body RequestBody requestBody);

    @PUT
    @Headers({"Content-Type: application/octet-stream"})
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody requestBody);
}
