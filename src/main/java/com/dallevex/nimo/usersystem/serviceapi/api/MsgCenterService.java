/*
 * Declares Retrofit calls for chat sessions, session history, sending messages, marking messages
 * read, and reading and writing user profiles, each returning an RxJava Observable of its response
 * type. All six methods POST to the same URL, so only the functionName in each @UdbParam tells the
 * remote functions apart; every method also carries the same NIMO_TAF module name. These two
 * annotations are not Retrofit's own, so Retrofit itself does not act on them.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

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
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import huya.com.network.base.annotation.ModuleParam;
import huya.com.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Tag;

public interface MsgCenterService {

    /**
     * 打开聊天，获取聊天会话
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getMsgSession")
    @POST("https://wup.streaming.example")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req, @Tag String nsFunction);


    /**
     * 获取会话历史记录
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getSessionHistoryV2")
    @POST("https://wup.streaming.example")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req, @Tag String nsFunction);


    /**
     * 获取用户属性
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getUserProfile")
    @POST("https://wup.streaming.example")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);


    /**
     * 标记消息已读
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "markRead")
    @POST("https://wup.streaming.example")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);


    /**
     * 发送消息
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "sendMsg")
    @POST("https://wup.streaming.example")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq req);


    /**
     * set用户属性
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "setUserProfile")
    @POST("https://wup.streaming.example")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);
}
