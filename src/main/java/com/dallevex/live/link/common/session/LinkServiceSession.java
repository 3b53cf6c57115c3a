/*
 * Sends link-mic session actions and batch invites to the server as asynchronous requests, and
 * keeps the client side of one session: its id, its position, a heartbeat loop and a queue of link
 * requests made before a session id exists. All action sends except the batch invite go through
 * doSessionAction. It runs the request on an IO thread and handles the reply on the main thread,
 * where replies for actions 2, 7 and 10 update the shared fields before the callback hears of
 * them. setSessionInfo supplies the user, app id, language and client data that requests copy in,
 * so it must run first. The heartbeat starts after an accept or resume reply and repeats every
 * five seconds until stopHeartbeat runs or the session is collected.
 */
package com.dallevex.live.link.common.session;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.live.link.common.session.api.ILinkServiceSession;
import com.dallevex.live.link.common.session.constants.LinkContext;
import com.dallevex.live.link.common.session.jce.BizUserId;
import com.dallevex.live.link.common.session.jce.LinkMicInviteUserBatchReq;
import com.dallevex.live.link.common.session.jce.LinkMicInviteUserBatchRsp;
import com.dallevex.live.link.common.session.jce.LinkMicInvitedUserInfo;
import com.dallevex.live.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.live.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.live.link.common.session.ns.NSWrapper;
import com.dallevex.live.link.common.session.wup.ILinkServiceSessionWup;
import com.dallevex.live.link.common.session.wup.WupObserver;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.deviceid.utils.DeviceUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * LinkService会话管理
 */
public class LinkServiceSession implements ILinkServiceSession {

    private static final String TAG = "LinkServiceSession";
    /**
     * Number of consecutive heartbeat failures allowed before the session is reported expired: 24
     * when the config call returns true, otherwise 4. The check is strictly greater, so the 25th
     * or the 5th failure in a row triggers expiry. Beats go out every 5 s, so that is roughly 125
     * s or 25 s of failures.
     */
    private static final int MAX_HEARTBEAT_FAILURES = MintConfig.a().d() ? 24 : 4;

    /**
     * Drives the heartbeat loop on the Looper of the thread that creates it. In the shown code
     * that is the main thread, because sendHeartbeat first runs from a reply handler observed
     * there.
     */
    private static class HeartHandler extends Handler {

        public static final int MSG_HEARTBEAT = 0;
        public static final int HEARTBEAT_INTERVAL_MS = 5000;
        /**
         * Weak, so queued heartbeat messages do not keep the session reachable. Once it is
         * collected, the next message finds null, nothing reschedules, and the loop ends.
         */
        private WeakReference<LinkServiceSession> sessionRef;

        public HeartHandler(LinkServiceSession session) {
            sessionRef = new WeakReference<>(session);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkServiceSession session = null;
            if (sessionRef != null) {
                session = sessionRef.get();
            }
            if (session == null) {
                return;
            }

            switch (msg.what) {
                case MSG_HEARTBEAT:
                    session.sendHeartbeat();
                    break;
            }

        }

    }

    private BizUserId mUserId;
    private String mLang;
    private String mAppId;
    private Map<String, String> mClientData;
    /**
     * Empty means no session yet. requestLink tests it with TextUtils.isEmpty, so null behaves the
     * same.
     */
    private String mSessionId = "";
    /**
     * Position sent with each heartbeat, taken from the accept reply.
     */
    private int mPos;
    /**
     * Link requests made before a session id existed, keyed by position, so a second request for
     * the same position replaces the first uid. Created on first use.
     */
    private Map<Integer, Long> mPendingUids;

    private Handler mHeartHandler;
    /**
     * Consecutive heartbeat failures; zeroed by a successful heartbeat reply and by reset.
     */
    private int mHeartbeatFailCount;
    private LinkServiceSessionCallback mCallback;

    /**
     * Call this before any send. requestLink and rejectLink can dereference these values;
     * rejectLink copies clientData before adding the reason.
     */
    public void setSessionInfo(BizUserId userId, String appId, String lang, Map<String, String> clientData) {
        mUserId = userId;
        mAppId = appId;
        mLang = lang;
        mClientData = clientData;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        // reset runs first, so a new id never inherits the old position, failure count or queued
        // link requests; queued requests are dropped.
        reset();
        mSessionId = sessionId;
    }

    /**
     * Clears per-session state but leaves any scheduled heartbeat in place; stopping it is
     * stopHeartbeat's job.
     */
    private void reset() {
        mSessionId = "";
        mPos = 0;
        mHeartbeatFailCount = 0;
        if (mPendingUids != null) {
            mPendingUids.clear();
        }
    }

    public void setCallback(LinkServiceSessionCallback callback) {
        mCallback = callback;
    }

    public void putPendingUid(int pos, long upstreamUid) {
        if (mPendingUids == null) {
            mPendingUids = new HashMap<>();
        }
        mPendingUids.put(pos, upstreamUid);
    }

    public boolean isPendingEmpty() {
        return mPendingUids == null || mPendingUids.size() == 0;
    }

    @Override
    public void sendResume(long anchorUid) {
        // Action 7 with position 0. Its reply goes through resumeSession, which stores the
        // returned id and replays pending requests.
        doSessionAction(mUserId, mAppId, mClientData, 7, mSessionId, 0, anchorUid);
    }

    @Override
    public void sendEnd(int pos, long upstreamUid) {
        doSessionAction(mUserId, mAppId, mClientData, 8, mSessionId, pos, upstreamUid);
        // The request already holds the old session id, so resetting right after sending only
        // affects later calls.
        reset();
    }

    /**
     * Sends action 10 with the stored position and the user's own uid, or 0 when no user is set.
     * Removing before posting keeps one pending beat, so a second call restarts the 5 s timer
     * instead of starting a second loop. The next beat is scheduled when this one is sent, not
     * when its reply arrives, so failures do not pause the loop.
     */
    private void sendHeartbeat() {
        if (mHeartHandler == null) {
            mHeartHandler = new HeartHandler(this);
        }
        long upstreamUid = mUserId != null ? mUserId.getLUid() : 0;
        doSessionAction(mUserId, mAppId, mClientData, 10, mSessionId, mPos, upstreamUid);
        mHeartHandler.removeMessages(HeartHandler.MSG_HEARTBEAT);
        mHeartHandler.sendEmptyMessageDelayed(HeartHandler.MSG_HEARTBEAT, HeartHandler.HEARTBEAT_INTERVAL_MS);
    }

    /**
     * Removing every pending message ends the loop; the session id and counters stay as they are.
     */
    public void stopHeartbeat() {
        if (mHeartHandler != null) {
            mHeartHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void requestLink(int pos, long downstreamUid) {
        // Example: requestLink(1, 500) with an empty id stores 1→500 and sends action 7. When the
        // reply arrives, resumeSession calls requestLink(1, 500) again, which now sends action 1.
        // Each queued call sends its own resume.
        if (TextUtils.isEmpty(mSessionId)) {
            putPendingUid(pos, downstreamUid);
            sendResume(mUserId.getLUid());
        } else {
            doSessionAction(mUserId, mAppId, mClientData, 1, mSessionId, pos, downstreamUid);
        }
    }

    @Override
    public void inviteUsers(ArrayList<LinkMicInvitedUserInfo> users) {
        inviteUserBatch(mUserId, mAppId, mClientData, users, mSessionId);
    }

    @Override
    public void sendStop(int pos, long upstreamUid) {
        doSessionAction(mUserId, mAppId, mClientData, 5, mSessionId, pos, upstreamUid);
    }

    @Override
    public void sendAction9(int pos, long upstreamUid) {
        doSessionAction(mUserId, mAppId, mClientData, 9, mSessionId, pos, upstreamUid);
    }

    @Override
    public void sendFinish(int pos, long upstreamUid) {
        doSessionAction(mUserId, mAppId, mClientData, 11, mSessionId, pos, upstreamUid);
        reset();
    }

    @Override
    public void acceptLink(String sessionId, int pos, long upstreamUid) {
        // Uses the given session id, not the stored one. The stored id and position are set only
        // when the action 2 reply arrives.
        doSessionAction(mUserId, mAppId, mClientData, 2, sessionId, pos, upstreamUid);
    }

    @Override
    public void rejectLink(String sessionId, int pos, long upstreamUid, String msg) {
        // The reject reason goes out with this request only. It is put into a copy, so later
        // actions that share mClientData do not carry it.
        Map<String, String> clientData = new HashMap<>(mClientData);
        clientData.put(LinkContext.REJECT_MSG, msg);
        doSessionAction(mUserId, mAppId, clientData, 3, sessionId, pos, upstreamUid);
    }

    public void doSessionAction(BizUserId userId, String appId, Map<String, String> clientData,
                                int action, String sessionId, int pos, long lOpUid) {
        LinkMicSessionActionReq request = new LinkMicSessionActionReq();
        request.tId = userId;
        request.sAppId = appId;
        request.mpClientData = clientData;
        request.iAction = action;
        request.sSessionId = sessionId;
        request.iPos = pos;
        request.lOpUid = lOpUid;
        // Language always comes from the field set by setSessionInfo.
        request.sLang = mLang;

        // Reply handling below runs on the main thread, the same thread the heartbeat handler runs
        // on.
        NS.get(ILinkServiceSessionWup.class)
                .a(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LinkMicSessionActionRsp>() {

                    @Override
                    public void onNext(LinkMicSessionActionRsp linkMicSessionActionRsp) {
                        handleSessionActionRsp(linkMicSessionActionRsp);
                    }

                    public void handleSessionActionRsp(LinkMicSessionActionRsp response) {
                        if (response != null) {
                            MintLog.c(TAG, "doSessionAction=" + response);
                            // State updates happen only when a callback is set. Without one, the
                            // reply is logged and the session id, position and failure count stay
                            // unchanged.
                            if (mCallback != null) {
                                switch (response.iAction) {
                                    // Accept reply: adopts the server's session id and position
                                    // and starts the heartbeat.
                                    case 2:
                                        mSessionId = response.sSessionId;
                                        mPos = response.iPos;
                                        sendHeartbeat();
                                        break;
                                    case 7:
                                        resumeSession(response.sSessionId);
                                        break;
                                    case 10:
                                        // Only a successful heartbeat reply restarts the failure
                                        // count.
                                        mHeartbeatFailCount = 0;
                                        break;
                                }
                                mCallback.onSessionAction(response, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 心跳重试次数超过阈值
                        if (request.iAction == 10) {
                            // Example with a limit of 4: failures one to four fall through and are
                            // reported like any other error. The fifth calls onSessionExpired and
                            // returns without onSessionAction. The count keeps rising, so each
                            // later failure reports expiry again until a reply succeeds or reset
                            // runs.
                            mHeartbeatFailCount++;
                            if (mHeartbeatFailCount > MAX_HEARTBEAT_FAILURES && mCallback != null) {
                                MintLog.e(TAG, "发送心跳失败超过心跳时间");
                                mCallback.onSessionExpired();
                                return;
                            }
                        }

                        // The error is cast to DataException and unwrapped; a WupError cause may
                        // carry the server's decoded reply.
                        Throwable cause = NSStatUtil.unwrapError((DataException) e);
                        if (cause instanceof WupError) {
                            WupError error = (WupError) cause;
                            // A WupError whose reply has another type is neither forwarded nor
                            // logged.
                            if (error.mResponse instanceof LinkMicSessionActionRsp) {
                                LinkMicSessionActionRsp rsp = (LinkMicSessionActionRsp) error.mResponse;
                                if (mCallback != null) {
                                    mCallback.onSessionAction(rsp, true);
                                }
                                MintLog.e(TAG, "doSessionAction action=" + action + ",lOpUid="
                                        + rsp.getLOpUid() + ",error=" + rsp.getSMsg()
                                        + ",wupErrorCode=" + error.mCode);
                            }
                        } else {
                            // For any other failure, a reply is built from the request so the
                            // callback still sees the action, session id and uid, with the
                            // exception message as its text.
                            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
                            rsp.sSessionId = request.sSessionId;
                            rsp.iAction = request.iAction;
                            rsp.lOpUid = request.lOpUid;
                            rsp.sMsg = e.getMessage();
                            if (mCallback != null) {
                                mCallback.onSessionAction(rsp, true);
                            }
                            MintLog.e(TAG, "doSessionAction action=" + action + ",error="
                                    + e.getMessage() + ",lOpUid=" + request.lOpUid);
                        }
                    }
                });
    }

    /**
     * Called for a resume reply. The id is stored first so each replayed requestLink takes the
     * direct path, then the queue is cleared and the heartbeat started.
     */
    private void resumeSession(String sessionId) {
        mSessionId = sessionId;
        if (mPendingUids != null) {
            for (Map.Entry<Integer, Long> pendingItem : mPendingUids.entrySet()) {
                requestLink(pendingItem.getKey(), pendingItem.getValue());
            }
            mPendingUids.clear();
        }
        sendHeartbeat();
    }

    /**
     * Results are only logged; no callback is notified, on success or on failure.
     */
    public void inviteUserBatch(BizUserId userId, String appId,
                                Map<String, String> clientData, ArrayList<LinkMicInvitedUserInfo> info, String sessionId) {
        LinkMicInviteUserBatchReq request = new LinkMicInviteUserBatchReq();
        request.tId = userId;
        request.sAppId = appId;
        request.mpClientData = clientData;
        request.sSessionId = sessionId;
        request.vUserInfo = info;
        request.sLang = mLang;

        NS.get(ILinkServiceSessionWup.class)
                .a(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LinkMicInviteUserBatchRsp>() {

                    @Override
                    public void onNext(LinkMicInviteUserBatchRsp linkMicInviteUserBatchRsp) {
                        handleInviteBatchRsp(linkMicInviteUserBatchRsp);
                    }

                    public void handleInviteBatchRsp(LinkMicInviteUserBatchRsp response) {
                        if (response != null) {
                            MintLog.c(TAG, "linkMicInviteUserBatch=" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable cause = NSStatUtil.unwrapError((DataException) e);
                        if (cause instanceof WupError) {
                            WupError error = (WupError) cause;
                            if (error.mResponse instanceof LinkMicInviteUserBatchRsp) {
                                LinkMicInviteUserBatchRsp rsp = (LinkMicInviteUserBatchRsp) error.mResponse;
                                MintLog.e(TAG, "linkMicInviteUserBatch error=" + rsp.mpFailedMsg);
                            }
                        } else {
                            MintLog.e(TAG, "linkMicInviteUserBatch error=" + e.getMessage());
                        }
                    }
                });

    }

    /**
     * 初始化HySignal
     */
    @SuppressWarnings("unused")
    private void initHySignal(Application context, long uid, final boolean reportGuid, String appId, String appKey, final String channel) {
        NSUserInfoApi.NSUserInfo userInfo = new NSUserInfoApi.NSUserInfo.Builder()
                .uid(uid)
                .build();
        HashSet<Long> uidFilterSet = new HashSet<>();

        NSWrapper.a(context, reportGuid, appId, new HalConfigWrapper.Builder(context)
                .a(new HySignalGuidListener() {
                    @Override
                    public void e(String s) {
                    }
                })
                .a(true)
                .a(uidFilterSet)
                .a(userInfo)
                .j(channel)
                .i(appKey)
                .k(DeviceUtils.d(context))
                .c());

    }

}
