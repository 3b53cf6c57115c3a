/*
 * Listens for long-link pushes and routes them to the current link session and to a
 * LinkSessionMgrListener. onPush hands each message to onCastPush, which decodes one of two struct
 * types by app id and then posts the handling to the main thread. For session notifications it
 * decides whether the push is an invite or a join success for this user and reports those to the
 * listener; other pushes go to the held LinkSession. registerPushListener must be called for
 * pushes to arrive, and release undoes it, releases the session and cancels queued work.
 */
package com.dallevex.link.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.calnorel.wup.nimobase.LinkMicSessionStatNotify;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.common.session.utils.JceUtils;
import com.dallevex.link.utils.LinkHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;

public class LinkSessionMgr implements NSLongLinkApi.PushListener {

    private LinkSession linkSession;
    private LinkSessionMgrListener listener;
    private long selfUid;
    /**
     * Push handling is moved onto the main looper through this handler, so listener callbacks and
     * LinkSession calls from pushes run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Session id of the last invite passed to the listener, used to suppress repeated action-4
     * invites in the same session.
     */
    private String lastSessionId;

    public LinkSessionMgr(long uid) {
        selfUid = uid;
    }

    public LinkSession createLinkSession(String gameCode, int sessionType) {
        // At most one LinkSession exists: later calls return the existing one and ignore their
        // arguments until removeLinkSession clears it.
        if (linkSession == null) {
            linkSession = new LinkSession(gameCode, sessionType);
        }
        MintLog.info("LinkSessionMgr", "createLinkSession=" + linkSession + ",sessionId=" + gameCode);
        return linkSession;
    }

    public void onCastPush(final int appId, final byte[] content) {
        if (appId == 2200) {
            // Decoding runs on the calling thread, and a failed decode is logged and dropped
            // before anything is posted.
            final LinkMicSessionStatNotify notify = (LinkMicSessionStatNotify) JceUtils.decodeStruct(content, new LinkMicSessionStatNotify());
            if (notify == null) {
                MintLog.c("LinkSessionMgr", "onCastPush rsp LinkMicSessionStatNotify error");
                return;
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    //  含义：是否收到连麦邀请
                    boolean receivedInvite = false;
                    //  含义：是否上麦成功
                    boolean joinSuccess = false;
                    // Only pushes from another owner with a non-zero state are checked as an
                    // invite or join for this user; the rest go straight to the current session,
                    // if any.
                    if (notify.tStat.lOwnerUid != selfUid && notify.tStat.iState != 0) {
                        //  含义：麦位信息
                        LinkMicSessionSeatStat habaSeatStat = LinkHelper.findSeatStat(selfUid, notify);
                        if (habaSeatStat != null && habaSeatStat.iState == 1) {
                            // Action 1 always calls back; action 4 does so only when no invite was
                            // seen yet or its session id differs. E.g. two action-4 pushes for
                            // session S: the first sets lastSessionId to S and calls onInvite, the
                            // second only logs callback=false.
                            if (habaSeatStat.iCurAction == 1 || habaSeatStat.iCurAction == 4) {
                                // 首次邀请或会话不同才执行回调
                                if (habaSeatStat.iCurAction == 1 || TextUtils.isEmpty(lastSessionId) || !lastSessionId.equals(notify.tStat.sSessionId)) {
                                    receivedInvite = true;
                                }
                                MintLog.info("LinkSessionMgr", "收到邀请来自=" + notify.tStat.lOwnerUid + "位置=" + habaSeatStat.iPos + ",callback=" + receivedInvite);
                                if (receivedInvite) {
                                    lastSessionId = notify.tStat.sSessionId;
                                    Map mpClientData = notify.tStat.mpClientData;
                                    // An absent client data map is replaced by an empty one, so
                                    // onInvite never receives null.
                                    if (mpClientData == null) {
                                        mpClientData = new HashMap();
                                    }
                                    // The LinkUser is built from the server data, then its session
                                    // id and uid are set to the push's session and the inviting
                                    // owner.
                                    LinkUser linkSessionUserInfo = LinkHelper.mergeUserInfo(null, notify.tStat.vServerData);
                                    linkSessionUserInfo.setSessionId(notify.tStat.sSessionId);
                                    linkSessionUserInfo.setUid(notify.tStat.lOwnerUid);
                                    if (listener != null) {
                                        listener.onInvite(linkSessionUserInfo, habaSeatStat.iPos, mpClientData);
                                    }

                                    LinkSdkStatisticsCore.getInstance().onSessionStat(13, notify.tStat, habaSeatStat);
                                }
                            }
                            // A seat in state 1 ends here whether or not an invite was reported,
                            // so such pushes never reach the LinkSession.
                            return;
                        } else if (habaSeatStat != null && habaSeatStat.iCurAction == 2 && linkSession == null) {
                            MintLog.info("LinkSessionMgr", "上麦成功，OwnerUid=" + notify.tStat.lOwnerUid + ",pos=" + habaSeatStat.iPos);
                            joinSuccess = true;
                            if (listener != null) {
                                LinkUser linkSessionUserInfo = LinkHelper.mergeUserInfo(null, notify.tStat.vServerData);
                                linkSessionUserInfo.setSessionId(notify.tStat.sSessionId);
                                linkSessionUserInfo.setUid(notify.tStat.lOwnerUid);
                                listener.onJoinSuccess(linkSessionUserInfo, habaSeatStat.iPos, notify.tStat.mpClientData);
                            }
                        }
                    }
                    // An existing session receives every push that gets this far.
                    if (linkSession != null) {
                        if (joinSuccess) {
                            linkSession.refresh();
                        }
                        linkSession.handleSessionNotify(notify);
                    }
                }
            });
        } else if (appId == 2202) {
            // Handled like the other app id: decoded on the caller, dropped on failure, and
            // delivered to the listener on the main thread.
            final RandomLinkMicMatch randomLinkMicMatch = (RandomLinkMicMatch) JceUtils.decodeStruct(content, new RandomLinkMicMatch());
            if (randomLinkMicMatch == null) {
                MintLog.c("LinkSessionMgr", "onCastPush rsp LinkMicSessionStatNotify error");
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRandomMatch(randomLinkMicMatch);
                    }
                }
            });

        }
    }

    public void removeLinkSession() {
        MintLog.info("LinkSessionMgr", "removeLinkSession sessionId=" + (linkSession != null ? linkSession.getSessionId() : null));
        // With no session only the log runs; otherwise the session is released before the field is
        // cleared, so a later createLinkSession builds a new one.
        if (linkSession != null) {
            linkSession.release();
            linkSession = null;
        }
    }

    public void setListener(LinkSessionMgrListener listener) {
        this.listener = listener;
    }

    public void registerPushListener() {
        //防止多次注册先删除
        NS.get(NSLongLinkApi.class).removePushListener(this);
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    public void release(){
        // Push delivery stops first, then the session is released, and last any queued runnables
        // are dropped so none runs against the released state.
        NS.get(NSLongLinkApi.class).removePushListener(this);
        removeLinkSession();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLinkStateChange(int state) {

    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage message) {
        // The message uri serves as the app id and its payload as the encoded struct.
        onCastPush(message.iUri, message.sMsg);
    }

}
