/*
 * Wraps message-center and push-setting calls. Each static method fills a request object, sends it
 * through a service interface and returns an Observable subscribed on the IO scheduler and
 * observed on the Android main thread. Session calls go through NS and stamp the current user id
 * from NetworkCoreManager into the request. The push switch calls go through RetrofitManager
 * instead. No method keeps state, so calls are independent, and the caller owns subscription and
 * disposal.
 */
package com.dallevex.nimo.im.manager;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.mine.request.SetImNotifiSwitchReq;
import com.dallevex.nimo.im.services.MsgCenterServiceNs;
import com.dallevex.nimo.im.services.PushMessageSwitchStatusService;
import com.dallevex.nimo.im.services.PushSettingServiceNs;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.calnorel.wup.msgcenterstruct.ChangeSessionMuteStatusReq;
import com.calnorel.wup.msgcenterstruct.DelSessionBatchReq;
import com.calnorel.wup.msgcenterstruct.DelSessionReq;
import com.calnorel.wup.msgcenterstruct.MarkReadReq;
import com.calnorel.wup.msgcenterstruct.SessionHistoryReq;
import com.calnorel.wup.nimo_buss.SwitchStatusParam;

import huya.com.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Summary: IM相关行为业务
 */
public abstract class MsgCenterMgr {

    /**
     * getPushSwitchStatus
     *
     * @return Observable
     */
    public static Observable getPushSwitchStatus() {
        SwitchStatusParam switchStatusParam = new SwitchStatusParam();
        switchStatusParam.baseParam = NetworkCoreManager.getInstance().getBaseParam();
        // The query carries the device id alongside the base param; the id is read from the
        // application context at call time.
        switchStatusParam.deviceId = CommonViewUtil.getDeviceId(NiMoAppApi.getApplication());
        return RetrofitManager.get(PushSettingServiceNs.class).getSwitchStatus(switchStatusParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable changeSessionMuteStatus2(long sessionId, int newMuteStatus) {
        // newMuteStatus is sent as the target state rather than as a toggle.
        ChangeSessionMuteStatusReq req = new ChangeSessionMuteStatusReq();
        // The user id is read from the network core on each call, so the request reflects the id
        // held when it is built.
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setLSessionId(sessionId);
        req.setINewMuteStatus(newMuteStatus);
        new StringBuilder().append("changeSessionMuteStatus ChangeSessionMuteStatusReq ").append(req.toString());
        return NS.get(MsgCenterServiceNs.class).changeSessionMuteStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable markRead2(long sessionId, long lastReadMsgId) {
        MarkReadReq req = new MarkReadReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setLId(sessionId);
        // lastReadMsgId marks the newest message in the session to be treated as read.
        req.setLLatestMsgId(lastReadMsgId);
        return NS.get(MsgCenterServiceNs.class).markRead(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable getSessionHistory(String syncKey) {
        SessionHistoryReq req = new SessionHistoryReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        // The sync key is passed through unchanged; which part of the history it selects is up to
        // the service.
        req.setSSyncKey(syncKey);
        return NS.get(MsgCenterServiceNs.class).getSesstionHistory(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable delMsgSession2(long sessionId) {
        DelSessionReq req = new DelSessionReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        req.setLSessionId(sessionId);
        return NS.get(MsgCenterServiceNs.class).delMsgSession(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable delMsgSessionBatch2(ArrayList<Long> sessionIds) {
        DelSessionBatchReq req = new DelSessionBatchReq();
        req.setTUserId(NetworkCoreManager.getInstance().getUserId());
        // One request deletes every listed session, instead of one call per id as in
        // delMsgSession2.
        req.setVSessionIds(sessionIds);
        return NS.get(MsgCenterServiceNs.class).delMsgSessionBatch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置通知开关
     *
     * @param platform 平台
     * @param status   开关值
     * @return Observable
     */
    public static Observable setImNotifiSwitch(int platform, int status) {
        SetImNotifiSwitchReq req = new SetImNotifiSwitchReq();
        // Unlike the other requests here, this one sets no user id or base param; only platform
        // and status are sent.
        req.platform = platform;
        req.status = status;
        return RetrofitManager.get(PushMessageSwitchStatusService.class).setImNotifiSwitchReq(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
