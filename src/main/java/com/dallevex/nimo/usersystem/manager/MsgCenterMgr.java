/*
 * Sends message-center requests: session history, mark-read and the IM notification switch. The
 * first two build a request carrying the current user id. They choose between the NS service and
 * the Retrofit MsgCenterService by checking whether an A/B value equals 1. The switch query always
 * uses Retrofit. All results are composed with RxThreadComposeUtil.applySchedulers.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterService;
import com.dallevex.nimo.usersystem.serviceapi.api.MsgCenterServiceNs;
import com.dallevex.nimo.usersystem.serviceapi.api.PushMessageSwitchStatusService;
import com.dallevex.nimo.usersystem.serviceapi.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.usersystem.serviceapi.response.GetImNotifiSwitchRsp;

import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import huya.com.libcommon.udb.util.UdbUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;

public class MsgCenterMgr {

    public static Observable<SessionHistoryRsp> getSessionHistory(String sSyncKey) {
        SessionHistoryReq request = new SessionHistoryReq();
        request.setTUserId(UdbUtil.createRequestUserId());
        request.setSSyncKey(sSyncKey);
        // This check uses the signal_gray_release key, while markRead2 checks
        // taf_signal_gray_release, so the two calls can take different routes for the same user.
        if (ABTestManager.getInstance().getValue("signal_gray_release") == 1) {
            // The log line carries an NS prefix on this branch, which shows which route was taken.
            LogManager.d("MsgCenterMgr", "NS " + "getSesstionHistory sSyncKey: " + sSyncKey);
            return NS
                    .getService(MsgCenterServiceNs.class)
                    .getSesstionHistory(request)
                    .compose(RxThreadComposeUtil.<SessionHistoryRsp>applySchedulers());
        } else {
            LogManager.d("MsgCenterMgr", "getSesstionHistory sSyncKey: " + sSyncKey);
            return RetrofitManager.getInstance().get(MsgCenterService.class)
                    .getSesstionHistory(request, "get_session_history")
                    .compose(RxThreadComposeUtil.<SessionHistoryRsp>applySchedulers());
        }
    }

    public static Observable<MarkReadRsp> markRead2(long type, long msgId) {
        MarkReadReq request = new MarkReadReq();
        request.setTUserId(UdbUtil.createRequestUserId());
        // type goes into the request's id field and msgId into its latest message id.
        request.setLId(type);
        request.setLLatestMsgId(msgId);
        if (ABTestManager.getInstance().getValue("taf_signal_gray_release") == 1) {
            return NS
                    .getService(MsgCenterServiceNs.class)
                    .markRead(request)
                    .compose(RxThreadComposeUtil.<MarkReadRsp>applySchedulers());
        } else {
            return RetrofitManager.getInstance().get(MsgCenterService.class)
                    .markRead(request)
                    .compose(RxThreadComposeUtil.<MarkReadRsp>applySchedulers());
        }
    }

    public static Observable<GetImNotifiSwitchRsp> getImNotifiSwitch2() {
        GetImNotifiSwitchReq request = new GetImNotifiSwitchReq();
        // The request carries no user id; only the platform value 1 is set.
        request.platform = 1;
        return RetrofitManager.getInstance()
                .get(PushMessageSwitchStatusService.class)
                .getImNotifiSwitch(request)
                .compose(RxThreadComposeUtil.<GetImNotifiSwitchRsp>applySchedulers());
    }

}
