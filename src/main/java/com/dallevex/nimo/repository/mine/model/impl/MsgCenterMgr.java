/*
 * Static helpers, holding no state, for three message-center calls: fetching session history from
 * a sync key, marking a session read with a latest message id, and reading the IM notification
 * switch. Each builds its request when called, and the first two stamp the current user's id. Each
 * runs the call on the io scheduler and delivers on the Android main thread, emitting the
 * service's response without further mapping.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.dallevex.nimo.entity.jce.SessionHistoryReq;
import com.dallevex.nimo.entity.jce.SessionHistoryRsp;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.account.bean.GetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.mine.api.MsgCenterService;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.api.PushMessageSwitchStatusService;
import com.dallevex.nimo.repository.mine.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgCenterMgr  {
    /**
     * isNs picks the NS service or the Retrofit one. Only the Retrofit call also passes
     * ApiTagConfig.SESSION_HISTORY, and both branches log the sync key before sending.
     */
    public static Observable<SessionHistoryRsp> getSessionHistory(String SyncKey, boolean isNs) {

        SessionHistoryReq req = new SessionHistoryReq();
        req.setTUserId(RepositoryUtil.getUserId());
        req.setSSyncKey(SyncKey);
        if (isNs) {
            LogUtil.log("MsgCenterMgr", "NS getSesstionHistory sSyncKey: " + SyncKey);
            return NS.get(MsgCenterServiceNs.class)
                    .getSesstionHistory(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            LogUtil.log("MsgCenterMgr", "getSesstionHistory sSyncKey: " + SyncKey);
            return RetrofitManager.get(MsgCenterService.class)
                    .getSesstionHistory(req, ApiTagConfig.SESSION_HISTORY)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static Observable<MarkReadRsp> markRead2(final long lId, final long lLastMsgId, boolean isNs){
        MarkReadReq req = new MarkReadReq();
        req.setTUserId(RepositoryUtil.getUserId());
        req.setLId(lId);
        // lLastMsgId is stored as the request's LLatestMsgId alongside the session id lId, and
        // both transports send the identical request.
        req.setLLatestMsgId(lLastMsgId);
        if (isNs) {
            return NS.get(MsgCenterServiceNs.class).markRead(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return RetrofitManager.get(MsgCenterService.class).markRead(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    public static Observable<GetImNotifiSwitchRsp> getImNotifiSwitch2() {
        GetImNotifiSwitchReq req = new GetImNotifiSwitchReq();
        // The type is fixed at 1 and no user id is set here. This call always uses Retrofit's
        // push-switch service, with no NS option.
        req.type = 1;
        return RetrofitManager.get(PushMessageSwitchStatusService.class)
                .getImNotifiSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
