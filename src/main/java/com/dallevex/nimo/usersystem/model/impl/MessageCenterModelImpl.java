/*
 * Sends direct-message requests: fetching a user's message session state and sending one message.
 * Each method fills a request object with the caller's identity from UdbUtil plus the given
 * arguments. It then picks one of two service interfaces by an A/B test value, runs the call with
 * subscribeOn(io) followed by the shared schedulers, and hands results to the supplied subscriber.
 * Neither call is tied to a lifecycle here.
 */
package com.dallevex.nimo.usersystem.model.impl;

import com.duowan.NimoStreamer.MsgSendReq;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.model.IMessageCenterModel;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterService;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterServiceNs;

import huya.com.libcommon.log.LogManager;
import com.duowan.NimoStreamer.MsgSessionReq;
import com.duowan.NimoStreamer.MsgSessionRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.schedulers.Schedulers;

public class MessageCenterModelImpl implements IMessageCenterModel {
    private final static String TAG = "MessageCenterModelImpl";

    /**
     * Extra argument passed only on the RetrofitManager path of getMessageSession.
     */
    private static final String LIVE_GROUP = "get_msg_session";
    private static final int VER_DEFAULT = 1;

    @Override
    public void getMessageSession(long userId, String syncKey, DefaultObservableSubscriber<MsgSessionRsp> subscriber) {
        MsgSessionReq msgSessionReq = new MsgSessionReq();
        msgSessionReq.setTUserId(UdbUtil.createRequestUserId());
        msgSessionReq.setLId(userId);
        msgSessionReq.setSSyncKey(syncKey);
        // A value of 1 for signal_gray_release selects MsgCenterServiceNs; any other value uses
        // the RetrofitManager service.
        if (ABTestManager.getInstance().getValue("signal_gray_release") == 1) {
            LogManager.d(TAG,"NS getMsgSession");
            NS.get(MsgCenterServiceNs.class).getMsgSession(msgSessionReq).subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }else {
            LogManager.d(TAG,"getMsgSession");
            RetrofitManager.getInstance().get(MsgCenterService.class).getMsgSession(msgSessionReq, LIVE_GROUP)
                    .subscribeOn(Schedulers.io()).compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);

        }

    }

    @Override
    public void sendMessage(long rcvrUid, int iDataType, byte[] vData, long id, DefaultObservableSubscriber<MsgSendRsp> subscriber) {
        MsgSendReq req = new MsgSendReq();
        req.setTUserId(UdbUtil.createRequestUserId());
        req.setLRcvrUid(rcvrUid);
        req.setIDataType(iDataType);
        req.setVData(vData);
        // The request version is fixed at VER_DEFAULT, and id is stored as the client message id.
        req.setIReqVer(VER_DEFAULT);
        req.setLClientMsgId(id);
        // Gated by taf_signal_gray_release, not the signal_gray_release key used for sessions, so
        // the two calls can go to different backends at the same time.
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            NS.get(MsgCenterServiceNs.class)
                    .sendMsg(req).subscribeOn(Schedulers.io())
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        } else {
            RetrofitManager.getInstance().get(MsgCenterService.class).sendMsg(req)
                    .subscribeOn(Schedulers.io()).compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(subscriber);
        }
    }
}
