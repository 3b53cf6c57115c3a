/*
 * Owns the single LinkSession and the push subscription. start registers for push uri 2200, and
 * each push is parsed and posted to the main looper. Notifications owned by the local uid or with
 * state 0 go to the session, an invite seat for the local uid goes to
 * LinkSessionMgrListener.onInvited, and anything else goes to the session. stop unregisters,
 * releases the session and clears runnables still queued.
 */
package com.dallevex.live.link.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.live.link.bean.LinkUser;
import com.dallevex.live.link.common.session.hysignal.HySignalProxy;
import com.dallevex.live.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.live.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.live.link.common.session.push.IPushWatcher;
import com.dallevex.live.link.common.session.push.TransmitService;
import com.dallevex.live.link.common.session.utils.JceUtils;
import com.dallevex.live.link.utils.LinkHelper;
import com.dallevex.mint.common.logutils.MintLog;

/**
 * 监听连麦推送并分发给当前会话
 */
public class LinkSessionMgr implements IPushWatcher {

    private static final String TAG = "LinkSessionMgr";
    private LinkSession mSession;
    private long mUid;
    private String mLastSessionId;
    private LinkSessionMgrListener mListener;
    /**
     * Pushes are applied on the main thread through this handler, so onSessionNotify runs there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public LinkSessionMgr(long uid) {
        this.mUid = uid;
    }

    public void setListener(LinkSessionMgrListener listener) {
        this.mListener = listener;
    }

    public void start() {
        registerPush();
    }

    public void stop() {
        unregisterPush();
        removeSession();
        mHandler.removeCallbacksAndMessages(null);

    }

    public LinkSession createSession() {
        // Returns the existing session when there is one, so repeated calls share one instance
        // until removeSession.
        if (mSession == null) {
            mSession = new LinkSession();
        }
        MintLog.info(TAG, "createLinkSession=" + mSession);
        return mSession;
    }

    public void removeSession() {
        MintLog.info(TAG, "removeLinkSession sessionId=" + (mSession != null ? mSession.getStreamName() : null));
        if (mSession != null) {
            // Releases the signalling and mix state before the reference is dropped; with no
            // session, only the log runs.
            mSession.release();
            mSession = null;
        }
    }

    @Override
    public void onCastPush(int uri, byte[] data) {
        if (uri == 2200) {
            final LinkMicSessionStatNotify notify = JceUtils.parseJce(data, new LinkMicSessionStatNotify());
            // A push that fails to parse is logged and dropped.
            if (notify == null) {
                MintLog.error(TAG, "onCastPush rsp parseJce error");
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // These go straight to the session, which itself ignores other session ids.
                    if (notify.tStat.lOwnerUid == mUid || notify.tStat.iState == 0) {
                        if (mSession != null) {
                            mSession.onSessionNotify(notify);
                        }
                    } else {
                        LinkMicSessionSeatStat stat = LinkHelper.findSeat(mUid, notify);
                        // Seat state 1 with action 1 or 4 for the local uid is treated as an
                        // invite.
                        if (stat != null && stat.iState == 1) {
                            if (stat.iCurAction == 1 || stat.iCurAction == 4) {
                                // Action 1 always calls back, and action 4 only when its session
                                // id differs from the last one reported; with last id "a", action
                                // 4 for "a" gives false and for "b" gives true.
                                boolean callback = stat.iCurAction == 1 || TextUtils.isEmpty(mLastSessionId) || !mLastSessionId.equals(notify.tStat.sSessionId);
                                MintLog.info(TAG, "收到邀请来自=" + notify.tStat.lOwnerUid + "位置=" + stat.iPos + ",callback=" + callback);
                                if (callback) {
                                    mLastSessionId = notify.tStat.sSessionId;
                                    // The inviter is built from the session-level server data with
                                    // the owner uid and session id.
                                    LinkUser participant = LinkHelper.parseServerData(null, notify.tStat.vServerData);
                                    participant.setChannelName(notify.tStat.sSessionId);
                                    participant.setUid(notify.tStat.lOwnerUid);
                                    mListener.onInvited(participant, stat.iPos);
                                }
                            }
                        } else {
                            // Other seat states, or no seat for the local uid, go to the session.
                            if (mSession != null) {
                                mSession.onSessionNotify(notify);
                            }
                        }
                    }
                }
            });
        }
    }

    private void registerPush() {
        // The signal proxy is started with timeout 100000L and the transmit service with init(1,
        // 300) before watching uri 2200; unregisterPush undoes these in reverse order.
        HySignalProxy.getInstance().start();
        HySignalProxy.getInstance().setTimeout(100000L);
        TransmitService.getInstance().init(1, 300).start();
        TransmitService.getInstance().registerWatcher(this, 2200);
    }

    private void unregisterPush() {
        TransmitService.getInstance().unregisterWatcher(this, 2200);
        TransmitService.getInstance().stop();
        HySignalProxy.getInstance().stop();
    }
}
