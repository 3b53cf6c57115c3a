/*
 * Mirrors the message-center calls as a WupProtocol API on the nimoui servant. Each of the six
 * methods names its function through @WupFunc, using the same names as the @UdbParam values in the
 * Retrofit version, and passes the request object as the @Body.
 */
package com.dallevex.nimo.usersystem.serviceapi.api;

import com.duowan.Nimo.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.Nimo.SetUserProfileReq;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("nimoui")
public interface MsgCenterServiceNs {

    /**
     * 打开聊天，获取聊天会话
     */

    @WupFunc("getMsgSession")
    Observable<MsgSessionRsp> getMsgSession(@Body MsgSessionReq req);


    /**
     * 获取会话历史记录
     */

    @WupFunc("getSessionHistoryV2")
    Observable<SessionHistoryRsp> getSesstionHistory(@Body SessionHistoryReq req);


    /**
     * 获取用户属性
     */

    @WupFunc("getUserProfile")
    Observable<GetUserProfileRsp> getUserProfile(@Body GetUserProfileReq req);


    /**
     * 标记消息已读
     */

    @WupFunc("markRead")
    Observable<MarkReadRsp> markRead(@Body MarkReadReq req);


    /**
     * 发送消息
     */

    @WupFunc("sendMsg")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq req);


    /**
     * set用户属性
     */

    @WupFunc("setUserProfile")
    Observable<SetUserProfileRsp> setUserProfile(@Body SetUserProfileReq req);
}
