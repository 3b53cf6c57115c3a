/*
 * Retrofit definitions for message-center HTTP calls: getting and setting the profile, paging
 * sessions, loading history, marking read and sending, plus an image upload in two parts.
 * gentS3PreSignedUrlForImImg fetches a pre-signed address, and uploadImImage PUTs a raw
 * octet-stream body to whatever absolute URL it is given. uploadImImage returns
 * Response<ResponseBody>, so with the RxJava adapter a non-2xx status is emitted as a response,
 * not raised as an error, and callers must check it. getMsgSession and getSesstionHistory also
 * take a RequestTag, which Retrofit attaches to the OkHttp request so that interceptors can read
 * it for that one call.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;
import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * Every remote-function method posts to the same URL and differs only in its functionName value
 * under the same module annotation. The S3 and upload methods carry neither annotation and use
 * their own URLs.
 */
public interface MsgCenterService {

    /**
     * 修改用户资料
     */
    @UdbParam(functionName = "setUserProfile")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);

    /**
     * 获取用户资料
     */
    @UdbParam(functionName = "getUserProfile")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);

    // 分页获取会话列表
    @UdbParam(functionName = "getMsgSession")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req, @Tag RequestTag useCache);

    //获取S3图片上传地址
    @POST("https://user.liveapp.example/oversea/liveapp/api/v2/amazon/gentS3PreSignedUrlForImImg")
    Observable<S3PresignedBean> gentS3PreSignedUrlForImImg(@Body S3PreSignedRequest req);

    /**
     * 使用S3 URL 上传图片
     */
    @Headers({"Content-Type: application/octet-stream"})
    @PUT
    Observable<Response<ResponseBody>> uploadImImage(@Url String url, @Body RequestBody body);

    /**
     * 获取会话历史消息
     */
    @UdbParam(functionName = "getSessionHistoryV2")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req, @Tag RequestTag useCache);

    /**
     * Uses the same function-name and module pattern as its neighbours, but unlike getMsgSession
     * and getSesstionHistory it takes no RequestTag, so this request carries no per-call tag.
     */
    @UdbParam(functionName = "markRead")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);

    /**
     * 发送消息
     */
    @UdbParam(functionName = "sendMsg")
    @ModuleParam(moduleName = "NIMO_TAF")
    @POST("https://wup.liveapp.example")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq req);
}
