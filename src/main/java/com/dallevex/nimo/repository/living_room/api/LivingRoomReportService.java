package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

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
import retrofit2.http.Url;

/**
 * 直播间举报操作
 */
public interface LivingRoomReportService {

    /**
     * 获取直播间举报原因分类
     */
    @POST("https://service.example/oversea/nimo/api/v1/broadcastRoomReport/getBroadcastRoomReportReason")
    Observable<ReasonResponse> getReportReason(@Body ReportReasonRequest param);

    /**
     * 获取房间图片
     */
    @FormUrlEncoded
    @POST("https://service.example/oversea/nimo/api/v1/roomCover/getRoomScreenshots")
    Observable<GetLevelCoverResponse> getRoomScreenShots(@Field("body") String body, @Field("keyType") int keyType);

    /**
     * 请求图片上传链接
     */
    @POST("https://account.example/oversea/nimo/api/v1/amazon/gentS3PreSignedUrlForReport")
    Observable<S3PresignedBean> getS3PreSignedUrlForReport(@Body S3PreSignedRequest bean);

    /**
     * 上传图片到S3
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<ResponseBody> putImageToS3(@Url String url, @Body RequestBody body);

    /**
     * 上传图片
     */
    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImage(@Url String url, @Body RequestBody body);

    /**
     * 直播间举报
     */
    @POST("https://service.example/oversea/nimo/api/v1/broadcastRoomReport/broadcastRoomReport")
    Observable<ReportResponse> reportLivingRoom(@Body RoomReportRequest bean);

    /**
     * 弹幕文字举报
     */
    @POST("https://service.example/oversea/nimo/api/v1/textReport/roomChatReport")
    Observable<ReportResponse> reportBarrage(@Body BarrageReportRequest bean);

    /**
     * 上传房间截图
     **/
    @FormUrlEncoded
    @POST("https://service.example/oversea/nimo/api/v1/roomCover/uploadRoomScreenshots")
    Observable<RoomCoverUpLoadResponse> upLoadRoomScreenShots(@Field("body") String body, @Field("keyType") int keyType);
}
