/*
 * Declares Retrofit calls for messaging and user profiles, each returned as an RxJava Observable.
 * Six of them post to one shared endpoint, tagged with module NIMO_TAF and a UdbParam function
 * name. Two calls leave that endpoint: gentS3PreSignedUrlForImImg posts to a separate host, and
 * uploadImImage PUTs a raw body to whatever URL the caller supplies.
 */
package com.dallevex.nimo.repository.mine.api;

import com.duowan.Nimo.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.dallevex.nimo.entity.jce.SessionHistoryReq;
import com.dallevex.nimo.entity.jce.SessionHistoryRsp;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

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

public interface MsgCenterService {

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(
            @Body MsgSessionReq msgSessionReq,
            @Tag RequestTag tag);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getSessionHistoryV2")
    Observable<SessionHistoryRsp> getSesstionHistory(
            @Body SessionHistoryReq sessionHistoryReq,
            @Tag RequestTag tag
    );

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "sendMsg")
    Observable<MsgSendRsp> sendMsg(
            @Body MsgSendReq sendReq);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "markRead")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);

    @POST("https://wup.app.example")
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);

    @POST("https://user.app.example/oversea/app/api/v2/amazon/gentS3PreSignedUrlForImImg")
    Observable<S3PresignedBean> gentS3PreSignedUrlForImImg(@Body S3PreSignedRequest s3PreSignedRequest);

    @Headers("Content-Type: application/octet-stream")
    @PUT
    Observable<Response<ResponseBody>> uploadImImage(@Url String url,
                                                     @Body RequestBody requestBody);

}
