/*
 * Declares the single sendMsg remote function under its own servant, separate from the one
 * MsgCenterServiceNs uses. It takes a MsgSendReq and emits a MsgSendRsp.
 */
package com.dallevex.nimo.im.services;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("xyzui")
public interface MsgSendMsgNs {

    /**
     * 发送消息
     */
    @WupFunc("sendMsg")
    Observable<MsgSendRsp> sendMsg(@Body MsgSendReq req);
}
