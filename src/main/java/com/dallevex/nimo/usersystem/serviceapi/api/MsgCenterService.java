package com.dallevex.nimo.usersystem.serviceapi.api;

import com.duowan.Nimo.GetUserProfileReq;
import com.duowan.Nimo.GetUserProfileRsp;
import com.duowan.Nimo.MsgSendReq;
import com.duowan.Nimo.MsgSendRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;

import huya.com.libcommon.udb.bean.taf.MarkReadReq;
import huya.com.libcommon.udb.bean.taf.MarkReadRsp;
import huya.com.libcommon.udb.bean.taf.MsgSessionReq;
import huya.com.libcommon.udb.bean.taf.MsgSessionRsp;
import huya.com.libcommon.udb.bean.taf.SessionHistoryReq;
import huya.com.libcommon.udb.bean.taf.SessionHistoryRsp;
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
