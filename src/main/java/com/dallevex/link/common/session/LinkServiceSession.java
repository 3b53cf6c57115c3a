/*
 * Keeps one client's link-mic session state and turns each session operation into a
 * LinkMicSessionActionReq carrying a numeric action code. Requests go through the
 * ILinkServiceSessionWup service obtained from NS on an IO thread, and results are observed on the
 * Android main thread. Responses update the shared session id, position and creator flag before
 * the registered callback is told, so those fields change on the main thread. Invites made before
 * any session exists are queued, a start request (action 7) is sent, and the queue is flushed when
 * the start response arrives. A Handler loop then sends heartbeats (action 10) every five seconds
 * and reports a timeout after too many failures in a row.
 */
package com.dallevex.link.common.session;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.link.common.session.api.ILinkServiceSession;
import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchReq;
import com.dallevex.link.common.session.jce.LinkMicInviteUserBatchRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicUpdatedUserInfo;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataReq;
import com.dallevex.link.common.session.jce.UpdateLinkMicClientDataRsp;
import com.dallevex.link.common.session.wup.ILinkServiceSessionWup;
import com.dallevex.link.common.session.wup.WupObserver;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.stat.NSStatUtil;
import com.dallevex.mtp.hyns.wup.WupError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 会话的管理类
 */
public class LinkServiceSession implements ILinkServiceSession {

    private static final String TAG = "LinkServiceSession";

    /**
     * Number of consecutive heartbeat errors tolerated before onHeartbeatTimeout. The test is
     * count > limit, so with the 5-second interval a release build reports on the 5th failure in a
     * row (about 25 s) and a debug build on the 25th (about 125 s).
     */
    private static final int HEARTBEAT_MAX_FAILURES = MintConfig.getInstance().isDebugMode() ? 24 : 4;

    /**
     * Holds the session only through a WeakReference, so a delayed message does not keep the
     * session reachable; once the session is collected, a pending message is simply dropped.
     */
    private static class HeartHandler extends Handler {

        private WeakReference<LinkServiceSession> mSessionRef;

        public HeartHandler(LinkServiceSession session) {
            mSessionRef = new WeakReference<>(session);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkServiceSession session = null;
            if (null != mSessionRef) {
                session = mSessionRef.get();
            }
            if (null == session) {
                return;
            }
            int what = msg.what;
            // Message 0 is the only one sendHeartbeat queues; handling it sends the next beat,
            // which queues another message, and that is what keeps the loop running.
            if (what == 0) {
                session.sendHeartbeat();
            }
        }
    }

    private BizUserId userId;
    private String appId;
    /**
     * Empty means no session; inviteUser, updateClientData and updateLinkMicOption branch on
     * TextUtils.isEmpty of this value.
     */
    private String sessionId = "";
    /**
     * Set only from an accept response (action 2) and put back to 0 by resetSession; heartbeats
     * send this position.
     */
    private int pos;
    private String lang;

    private Map clientData;
    private Map linkMicOption;
    private Handler heartHandler;
    private int heartbeatFailCount;
    /**
     * Raw map from invited user uid (Long) to requested position (Integer), filled while no
     * session exists and emptied once a session starts or is reset.
     */
    private Map pendingInvites;
    /**
     * Guards start against sending a second start request while one is in flight; cleared by a
     * successful start response or by a failed action 7.
     */
    private volatile boolean requesting = false;
    /**
     * True only after this client's own start request succeeded, false again after resetSession.
     */
    private boolean creator;

    private LinkServiceSessionCallback callback;

    public LinkServiceSession(String sessionId, int pos) {
        this.sessionId = sessionId;
        // The position count is kept only as an option string (pos 4 becomes "4") that travels
        // with every session action; the pos field itself stays 0 here.
        this.linkMicOption = new HashMap();
        linkMicOption.put("linkmic_pos_num", String.valueOf(pos));
    }

    private void onSessionStarted(String sessionId) {
        this.sessionId = sessionId;
        this.requesting = false;
        this.creator = true;
        if (null != pendingInvites) {
            // sessionId was assigned above, so each inviteUser call here sees a session and sends
            // action 1 at once instead of queuing the invite again.
            for (Map.Entry<Long, Integer> item : (Set<Map.Entry<Long, Integer>>) pendingInvites.entrySet()) {
                Long userId = item.getKey();
                Integer pos = item.getValue();
                inviteUser(pos, userId);
            }
            pendingInvites.clear();
        }
        // Starting the session also starts the heartbeat loop, the same as an accepted invite
        // does.
        sendHeartbeat();
    }

    /**
     * Clears local state only; queued heartbeat messages are left alone and are stopped only
     * through cancelHeartbeat.
     */
    private void resetSession() {
        this.sessionId = "";
        this.pos = 0;
        this.heartbeatFailCount = 0;
        this.creator = false;
        if (null != pendingInvites) {
            pendingInvites.clear();
        }
    }

    @Override
    public void acceptInvite(String sessionId, int pos, long lOpUid) {
        sendSessionAction(userId, appId, clientData, 2, sessionId, pos, lOpUid);
    }

    @Override
    public void cancelInviteUser(int pos,  long lOpUid) {
        sendSessionAction(userId, appId, clientData, 5, sessionId, pos, lOpUid);
    }

    @Override
    public void cancelLink(int pos, long lOpUid) {
        // The request object is filled in synchronously with the current sessionId, so resetting
        // the session right after the send does not affect what goes out.
        sendSessionAction(userId, appId, clientData, 11, sessionId, pos, lOpUid);
        resetSession();
    }

    @Override
    public void changeLinkMicPosition(long lOpUid, int pos) {
        sendSessionAction(userId, appId, clientData, 14, sessionId, pos, lOpUid);
    }

    @Override
    public void inviteUser(int pos, long lOpUid) {
        // With no session, the invite is remembered and a start request is sent; start ignores
        // repeat calls while a start is in flight, so several early invites share one start
        // request.
        if (TextUtils.isEmpty(sessionId)) {
            // 没有会话时先缓存邀请, 会话开启后再发送
            this.addPendingInvite(pos, lOpUid);
            // Reads userId directly, so setSessionInfo must have been called before inviting with
            // no session.
            start(userId.lUid);
        } else {
            sendSessionAction(userId, appId, clientData, 1, sessionId, pos, lOpUid);
        }
    }

    @Override
    public void inviteUsers(ArrayList vUserInfo) {
        // Unlike inviteUser, nothing is queued here: the batch goes out with the current sessionId
        // even when it is empty.
        sendBatchInvite(userId, appId, clientData, vUserInfo, sessionId);
    }

    /**
     * 发送会话请求
     */
    public void sendSessionAction(BizUserId tId, String sAppId, Map mpClientData,
                                  int iAction, String sSessionId, int iPos, final long lOpUid) {
        final LinkMicSessionActionReq request = new LinkMicSessionActionReq();
        request.tId = tId;
        request.sAppId = sAppId;
        request.mpClientData = mpClientData;
        request.iAction = iAction;
        request.sSessionId = sSessionId;
        request.iPos = iPos;
        request.lOpUid = lOpUid;
        request.sLang = lang;
        // Every action carries the shared linkMicOption map, so options merged by
        // updateLinkMicOption ride along with all later requests.
        request.mLinkMicOption = linkMicOption;
        // The call runs on an IO thread and both callbacks run on the main thread, which is where
        // the session fields are read and written.
        NS.get(ILinkServiceSessionWup.class).linkMicSessionAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LinkMicSessionActionRsp>() {
                    @Override
                    public void onNext(LinkMicSessionActionRsp rsp) {
                        if (null != rsp) {
                            MintLog.info(TAG, "doSessionAction=" + rsp);
                            // The state changes below happen only while a callback is registered;
                            // with no callback a response is logged and otherwise ignored.
                            if (null != callback) {
                                switch (rsp.iAction) {
                                    case 2:
                                        // Accepting an invite adopts the session id and position
                                        // the server returned and starts this client's own
                                        // heartbeat loop.
                                        sessionId = rsp.sSessionId;
                                        pos = rsp.iPos;
                                        sendHeartbeat();
                                        break;
                                    case 7:
                                        //开启会话成功
                                        onSessionStarted(rsp.sSessionId);
                                        break;
                                    case 10:
                                        //心跳错误次数归零
                                        heartbeatFailCount = 0;
                                        break;
                                    default:
                                        break;
                                }
                                // The callback is always told after the local state has been
                                // updated, with code 0 and the error flag false.
                                callback.onSessionAction(rsp, 0, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed heartbeat increments the counter even without a callback; past
                        // the limit the timeout is reported instead of the regular error callback,
                        // because of the return.
                        if (request.iAction == 10) {
                            if (++heartbeatFailCount > HEARTBEAT_MAX_FAILURES && null != callback) {
                                MintLog.error(TAG, "发送心跳失败超过心跳时间");
                                callback.onHeartbeatTimeout();
                                return;
                            }
                        } else if (request.iAction == 7) {
                            // A failed start clears the in-flight flag so that start can be called
                            // again.
                            requesting = false;
                        }
                        // Errors from WupObserver are cast to DataException and unwrapped to reach
                        // the underlying cause.
                        Throwable e1 = NSStatUtil.unwrapError((DataException) e);
                        if (e1 instanceof WupError) {
                            WupError e2 = (WupError) e1;
                            JceStruct response = e2.mResponse;
                            // A WupError whose response is of another type is neither reported to
                            // the callback nor logged.
                            if (response instanceof LinkMicSessionActionRsp) {
                                LinkMicSessionActionRsp rsp = (LinkMicSessionActionRsp) response;
                                if (null != callback) {
                                    callback.onSessionAction(rsp, e2.mCode, true);
                                }
                                MintLog.error(TAG, "doSessionAction action=" + iAction + ",lOpUid=" + rsp.lOpUid + ",error="
                                        + rsp.sMsg + ",wupErrorCode=" + e2.mCode);
                            }
                        } else {
                            // For non-Wup failures a response is built from the request so the
                            // callback still gets the action, session and uid, with code -1 and
                            // the exception message.
                            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
                            rsp.sSessionId = request.sSessionId;
                            rsp.iAction = request.iAction;
                            rsp.lOpUid = request.lOpUid;
                            rsp.sMsg = e.getMessage();
                            if (null != callback) {
                                callback.onSessionAction(rsp, -1, true);
                            }
                            MintLog.error(TAG, "doSessionAction action=" + iAction + ",error="
                                    + e.getMessage() + ",lOpUid=" + request.lOpUid);
                        }
                    }
                });
    }

    public  Map getClientData() {
        // Returns the stored map itself, so changes made by a caller show up in every later
        // request.
        return clientData;
    }

    /**
     * 踢用户出连麦
     */
    @Override
    public void kickUsers(int pos, long destId) {
        // destId is sent as the operated uid with action 9 in the current session.
        sendSessionAction(userId, appId, clientData, 9, sessionId, pos, destId);
    }

    public boolean isCreator() {
        return creator;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * The handler is created on the first call and uses the looper of the calling thread. Each
     * call sends one heartbeat (action 10) and schedules the next one 5 seconds later, in place
     * of any beat already queued. Only cancelHeartbeat stops the loop.
     */
    public void sendHeartbeat() {
        if (null == heartHandler) {
            heartHandler= new HeartHandler(this);
        }
        // Falls back to uid 0 when setSessionInfo has not supplied a user yet.
        long lOpUid = (userId != null) ? userId.lUid : 0;
        sendSessionAction(userId, appId, clientData, 10, sessionId, pos, lOpUid);
        heartHandler.removeMessages(0);
        heartHandler.sendEmptyMessageDelayed(0, 5 * 1000);
    }

    public void setSessionInfo(BizUserId tId, String sAppId, String sLang, Map mpClientData) {
        // Most operations read these fields, so this should be called before any of them.
        this.userId = tId;
        this.appId = sAppId;
        this.lang = sLang;
        this.clientData = mpClientData;
    }

    public boolean isPendingInvitesEmpty() {
        // True both before the first pending invite ever creates the map and after it has been
        // cleared.
        return pendingInvites == null || pendingInvites.size() == 0;
    }

    /**
     * 批量发送邀请命令
     */
    public void sendBatchInvite(BizUserId tId, final String sAppId, final Map mpClientData, final ArrayList vUserInfo, final String sSessionId) {
        final LinkMicInviteUserBatchReq request = new LinkMicInviteUserBatchReq();
        request.tId = tId;
        request.sAppId = sAppId;
        request.mpClientData = mpClientData;
        request.sSessionId = sSessionId;
        request.vUserInfo = vUserInfo;
        request.sLang = lang;
        // Batch results only go to the log: no session state changes and the callback is never
        // invoked.
        NS.get(ILinkServiceSessionWup.class).linkMicInviteUserBatch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<LinkMicInviteUserBatchRsp>() {
                    @Override
                    public void onNext(LinkMicInviteUserBatchRsp rsp) {
                        if (null != rsp) {
                            MintLog.info(TAG, "linkMicInviteUserBatch=" + rsp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable e1 = NSStatUtil.unwrapError((DataException) e);
                        if (e1 instanceof WupError) {
                            WupError e2 = (WupError) e1;
                            JceStruct response = e2.mResponse;
                            if (response instanceof LinkMicInviteUserBatchRsp) {
                                LinkMicInviteUserBatchRsp rsp = (LinkMicInviteUserBatchRsp) response;
                                // On a server error, the map of per-user failure messages is what
                                // gets logged.
                                MintLog.error(TAG, "linkMicInviteUserBatch error=" + rsp.mpFailedMsg);
                            }
                        } else {
                            MintLog.error(TAG, "linkMicInviteUserBatch error=" + e.getMessage());
                        }
                    }

                });
    }

    @Override
    public void rejectInvite(String sessionId, int pos, long lOpUid, String sMsg) {
        // Copies clientData so the reject message is not kept in the stored client data;
        // clientData must be non-null for the copy.
        Map rejectData = new HashMap(clientData);
        rejectData.put("reject_msg", sMsg);
        sendSessionAction(userId, appId, rejectData, 3, sessionId, pos, lOpUid);
    }

    public void addPendingInvite(int pos, long lOpUid) {
        if (null == pendingInvites) {
            pendingInvites = new HashMap();
        }
        // Keyed by uid, so inviting the same user twice before the session starts keeps only the
        // last position, e.g. pos 1 then pos 3 leaves 3.
        pendingInvites.put(lOpUid, pos);
    }

    @Override
    public void start(long lOpUid) {
        // The flag is set before the send and cleared either by onSessionStarted or by a failed
        // action 7.
        if (requesting) {
            MintLog.info(TAG, "start, is Requesting Session");
            return;
        }
        MintLog.info(TAG, "request start Session");
        requesting = true;
        // A start request always asks for position 0 and sends whatever sessionId is current,
        // normally empty.
        sendSessionAction(userId, appId, clientData, 7, sessionId, 0, lOpUid);
    }

    @Override
    public void stop(int pos,  long lOpUid) {
        sendSessionAction(userId, appId, clientData, 8, sessionId, pos, lOpUid);
        // Like cancelLink, the stop request is built before resetSession clears the session id.
        resetSession();
    }

    public void setCallback(LinkServiceSessionCallback callback) {
        this.callback = callback;
    }

    public void cancelHeartbeat() {
        if (null != heartHandler) {
            // Removes every queued heartbeat message, which ends the loop until sendHeartbeat is
            // called again.
            heartHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void updateClientData(long lOpUid, int iUpdateType, Map mpClientData) {
        // The caller's own data is merged into the stored client data so later actions carry it;
        // data for other users is only sent. userId must already be set.
        if (lOpUid == userId.lUid && null != clientData) {
            clientData.putAll(mpClientData);
        }
        // With no session the update stays local; it reaches the server only through the client
        // data attached to later requests.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        LinkMicUpdatedUserInfo updatedUserInfo = new LinkMicUpdatedUserInfo();
        updatedUserInfo.lOpUid = lOpUid;
        updatedUserInfo.mpClientData = mpClientData;
        updatedUserInfo.iUpdateType = 2;
        ArrayList<LinkMicUpdatedUserInfo> vUpdatedUser = new ArrayList<LinkMicUpdatedUserInfo>(1);
        vUpdatedUser.add(updatedUserInfo);
        final UpdateLinkMicClientDataReq request = new UpdateLinkMicClientDataReq();
        request.tId = userId;
        request.sAppId = appId;
        request.sSessionId = sessionId;
        request.sLang = lang;
        request.vUpdatedUser = vUpdatedUser;
        // Both outcomes are reported to the callback as action 15 responses, so callers handle
        // client data updates through onSessionAction as well.
        NS.get(ILinkServiceSessionWup.class).updateClientData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<UpdateLinkMicClientDataRsp>() {
                    @Override
                    public void onNext(UpdateLinkMicClientDataRsp rsp) {
                        if (null != callback && null != rsp) {
                            LinkMicSessionActionRsp actionRsp = new LinkMicSessionActionRsp();
                            actionRsp.sSessionId = rsp.sSessionId;
                            actionRsp.iAction = 15;
                            actionRsp.lOpUid = lOpUid;
                            actionRsp.sMsg = rsp.sMsg;
                            callback.onSessionAction(actionRsp, 0, false);
                            MintLog.info(TAG, "updateClientData=" + rsp.sMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Throwable e1 = NSStatUtil.unwrapError((DataException) e);
                        if (e1 instanceof WupError) {
                            WupError e2 = (WupError) e1;
                            JceStruct response = e2.mResponse;
                            // As with session actions, a WupError with another response type is
                            // dropped without a callback.
                            if (response instanceof UpdateLinkMicClientDataRsp) {
                                UpdateLinkMicClientDataRsp rsp = (UpdateLinkMicClientDataRsp) response;
                                LinkMicSessionActionRsp actionRsp = new LinkMicSessionActionRsp();
                                actionRsp.sSessionId = rsp.sSessionId;
                                actionRsp.iAction = 15;
                                actionRsp.lOpUid = lOpUid;
                                actionRsp.sMsg = rsp.sMsg;
                                if (null != callback) {
                                    callback.onSessionAction(actionRsp, e2.mCode, true);
                                }
                                MintLog.error(TAG, "updateClientData ,lOpUid=" + lOpUid + ",error="
                                        + rsp.sMsg + ",wupErrorCode=" + e2.mCode);
                            }
                        } else {
                            // Non-Wup failures are reported with code -1, the request's session id
                            // and the exception message.
                            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
                            rsp.sSessionId = request.sSessionId;
                            rsp.iAction = 15;
                            rsp.lOpUid = lOpUid;
                            rsp.sMsg = e.getMessage();
                            if (null != callback) {
                                callback.onSessionAction(rsp, -1, true);
                            }
                            MintLog.error(TAG, "updateClientData ,error=" + e.getMessage() + ",lOpUid=" + lOpUid);
                        }
                    }
                });
    }

    @Override
    public void updateLinkMicOption(Map options) {
        // Options are merged even with no session, so they are stored and sent with the next
        // session action.
        linkMicOption.putAll(options);
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        long lOpUid = (userId != null) ? userId.lUid : 0;
        // With a session, the change is pushed at once as action 13 at position 0, carrying the
        // merged option map.
        sendSessionAction(userId, appId, clientData, 13, sessionId, 0, lOpUid);
    }
}
