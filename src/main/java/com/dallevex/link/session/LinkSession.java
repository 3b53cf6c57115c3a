/*
 * Keeps one link-mic session in step for the local user. It wraps a LinkServiceSession that talks
 * to the server, mirrors the server's seat list into an ordered list of LinkUser, and feeds the
 * active users to a local or cloud mix policy. init must run before the other calls, because it
 * fills the self user, then builds the service session and the mix policy from it; starSession
 * then marks the session started. Server pushes arrive in handleSessionNotify, and action replies
 * arrive through serviceCallback; both update the shared self user and list, then report to
 * LinkSessionListener. release and handleLinkStop reset the list, the client data cache and the
 * version counter.
 */
package com.dallevex.link.session;

import android.text.TextUtils;

import com.dallevex.link.api.ILinkSession;
import com.dallevex.link.bean.LinkInitParam;
import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.LinkServiceSession;
import com.dallevex.link.common.session.LinkServiceSessionCallback;
import com.dallevex.link.common.session.jce.AuthToken;
import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.calnorel.wup.nimobase.LinkMicSessionStatNotify;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.link.media.IMediaClient;
import com.dallevex.link.mix.BaseMixPolicy;
import com.dallevex.link.mix.CloudMixConfigHelper;
import com.dallevex.link.mix.CloudMixPolicy;
import com.dallevex.link.mix.LocalMixPolicy;
import com.dallevex.link.mix.MixPolicyListener;
import com.dallevex.link.utils.LinkHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkSession implements ILinkSession {

    private static final String TAG = "LinkSession";

    private LinkServiceSession serviceSession;
    private LinkUser selfUser;
    private LinkSessionListener listener;

    /**
     * Stays true until starSession runs, and while it is true stopEmptyLink does nothing.
     */
    private boolean notStarted = true;
    private LinkInitParam initParam;
    /**
     * Ordered render list of LinkUser. It is null until the first notify and set back to null on
     * stop or release, which makes the next notify rebuild it from scratch (needRecreate).
     */
    private List linkUsers;
    /**
     * Set back to null by releaseMixPolicy, so later notifications skip mixing until init builds a
     * new policy.
     */
    private BaseMixPolicy mixPolicy;
    /**
     * Highest notify version accepted so far. A lower version still updates the user list but is
     * marked expired, which skips heartbeat correction and the mix update.
     */
    private int lastVersion = 0;


    /**
     * The uid argument is stored as the self user's session id; the numeric uid is set only later,
     * in initSelfUser.
     */
    protected LinkSession(String uid, int position) {
        this.selfUser = new LinkUser();
        selfUser.setPos(position);
        selfUser.setSessionId(uid);
    }


    /**
     * Linear scan of the seat list by uid, where a null list gives false; handleSessionNotify uses
     * it to prune listed users who no longer hold a seat.
     */
    private boolean containsSeatUser(ArrayList arrayList, long uid) {
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            LinkMicSessionSeatStat info;
            while (it.hasNext()) {
                info = (LinkMicSessionSeatStat) it.next();
                if (info.lUid == uid) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Returns null before init; otherwise copies biz id, uid, user agent, guid and token from
     * initParam into the server's user id structure.
     */
    private BizUserId buildBizUserId() {
        if (initParam == null) {
            return null;
        }
        BizUserId userId = new BizUserId();
        userId.sBizId = initParam.getBizId();
        userId.lUid = initParam.getUid();
        userId.sUA = initParam.getUserAgent();
        userId.sGuid = initParam.getGuid();
        AuthToken authToken = new AuthToken();
        authToken.sToken = initParam.getToken();
        userId.tToken = authToken;
        return userId;
    }


    /**
     * Installed on the service session in init and detached in release, so replies that arrive
     * after release are not handled here.
     */
    private LinkServiceSessionCallback serviceCallback = new LinkServiceSessionCallback() {
        @Override
        public void onHeartbeatTimeout() {
            // Passes false as the second argument of onLinkStop, where stopEmptyLink passes true
            // for an end it starts itself.
            LinkSessionListener sessionListener = LinkSession.this.listener;
            if (sessionListener != null && LinkSession.this.serviceSession != null) {
                sessionListener.onLinkStop(LinkSession.this.serviceSession.getSessionId(), false);
            }
        }

        @Override
        public void onSessionAction(LinkMicSessionActionRsp resp, int rtt, boolean isPredict) {
            // Every response is recorded in statistics before the listener check, so actions
            // missing from the switch below are still counted but never forwarded.
            LinkSdkStatisticsCore.getInstance().onSessionAction(resp, rtt, isPredict);
            LinkSessionListener sessionListener = LinkSession.this.listener;
            if (sessionListener != null) {
                switch (resp.iAction) {
                    case 1:
                        // A predicted action 1 from the creator while at most one user is listed
                        // (for example only self, size 1) ends the empty link before the result is
                        // reported.
                        if (isPredict && LinkSession.this.serviceSession.isCreator() && (LinkSession.this.linkUsers == null || LinkSession.this.linkUsers.size() <= 1)) {
                            LinkSession.this.stopEmptyLink();
                        }
                        sessionListener.onActionResult(1, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 2:
                        // Only a confirmed action 2 moves self into the returned seat as non-owner
                        // with status 2, which isInLink reports as being in the link; a predicted
                        // one is only forwarded.
                        if (!isPredict) {
                            LinkSession.this.selfUser.setPos(resp.iPos);
                            LinkSession.this.selfUser.setOwner(false);
                            LinkSession.this.selfUser.setStatus(2);
                        }
                        sessionListener.onActionResult(2, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 3:
                        sessionListener.onActionResult(3, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 5:
                        sessionListener.onActionResult(5, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 7:
                        // A confirmed action 7 adopts the session id the server returned and marks
                        // self as owner at the returned position.
                        if (!isPredict) {
                            LinkSession.this.selfUser.setSessionId(resp.sSessionId);
                            LinkSession.this.selfUser.setPos(resp.iPos);
                            LinkSession.this.selfUser.setOwner(true);
                            LinkSession.this.selfUser.setStatus(2);
                        }
                        sessionListener.onActionResult(7, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 8:
                        sessionListener.onActionResult(8, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 9:
                        sessionListener.onActionResult(9, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 11:
                        sessionListener.onActionResult(11, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 13:
                        sessionListener.onActionResult(13, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 14:
                        sessionListener.onActionResult(14, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                    case 15:
                        sessionListener.onActionResult(15, resp.mpClientData, isPredict, resp.sMsg, resp.lOpUid);
                        break;
                }

            }
        }
    };


    /**
     * Does nothing before starSession. Otherwise it stops the service session and its heartbeat
     * and reports the stop as self-initiated; linkUsers is left as it is.
     */
    private void stopEmptyLink() {
        if (notStarted) {
            return;
        }
        MintLog.info(TAG, "麦上是空的，主动结束连麦");
        selfUser.setStatus(0);
        serviceSession.stop(0, selfUser.getUid());
        serviceSession.cancelHeartbeat();
        if (listener != null) {
            listener.onLinkStop(selfUser.getSessionId(), true);
        }
    }

    /**
     * 处理连麦状态
     *
     * @param user 连麦用户
     */
    private boolean handleSeatAction(LinkMicSessionStat stat, LinkMicSessionSeatStat seatStat, LinkUser user, LinkSessionListener callback) {
        // The method returns haveAction even when the callback is null, so callers still remove
        // the seat's user from the list without a listener.
        int act = seatStat.iCurAction;
        // Actions 0, 4 and 10 count as no action, and for those nothing is reported.
        boolean haveAction = act != 0 && act != 10 && act != 4;
        if (callback != null && haveAction) {
            if (user == null) {
                // A user who is not in the list yet gets a temporary LinkUser built from the
                // seat's server data, so each callback below receives a non-null user.
                user = LinkHelper.mergeUserInfo(null, seatStat.vServerData);
            }
            switch (seatStat.iCurAction) {
                case 2:
                    MintLog.info(TAG, "用户接受连麦=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    callback.onInviteAccepted(seatStat.lUid, seatStat.iPos, stat.mpClientData, user);
                    LinkSdkStatisticsCore.getInstance().onSessionStat(2, stat, seatStat);
                    break;
                case 3:
                    MintLog.info(TAG, "用户拒绝连麦=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    // Reads the reject message from the seat's client data under the key
                    // reject_msg.
                    String msg = seatStat.mpClientData.get("reject_msg");
                    callback.onInviteRejected(seatStat.lUid, seatStat.iPos, user, msg);
                    LinkSdkStatisticsCore.getInstance().onSessionStat(3, stat, seatStat);
                    break;
                case 5:
                    MintLog.info(TAG, "主叫方取消邀请=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    callback.onInviteCanceled(stat.sSessionId, stat.lOwnerUid, seatStat.iPos, user);
                    LinkSdkStatisticsCore.getInstance().onSessionStat(5, stat, seatStat);
                    break;
                case 6:
                    MintLog.info(TAG, "邀请连麦超时=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    callback.onInviteTimeout(seatStat.lUid, seatStat.iPos, user);
                    break;
                case 9:
                    MintLog.info(TAG, "主叫方断开用户连麦=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    handleUserDisconnect(stat.sSessionId, stat.lOwnerUid, seatStat.iPos, seatStat.lUid, user, false);
                    break;
                case 11:
                    MintLog.info(TAG, "用户主动取消连麦=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    // If the leaving user is at the head of the list, self is moved there first,
                    // and only then is the listener told.
                    moveSelfToFront(user);
                    callback.onUserCancelLink(seatStat.lUid, seatStat.iPos, user);
                    break;
                case 12:
                    MintLog.info(TAG, "连麦状态心跳超时=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    moveSelfToFront(user);
                    callback.onHeartbeatTimeout(seatStat.iPos, seatStat.lUid, user);
                    break;
                case 15:
                    MintLog.info(TAG, "业务数据更新" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    callback.onClientDataUpdate(seatStat.lUid, seatStat.mpClientData);
                    break;
                case 16:
                    MintLog.info(TAG, "服务器断开用户连麦=" + seatStat.lUid + ",pos=" + seatStat.iPos);
                    handleUserDisconnect(stat.sSessionId, stat.lOwnerUid, seatStat.iPos, seatStat.lUid, user, true);
                    break;
            }
        }
        return haveAction;
    }


    private void handleUserDisconnect(String sessionid, long ownerUid, int pos, long uid, LinkUser user, boolean isFromServer) {
        // The disconnected seat counts as someone else only when both the position and the uid
        // differ from self. For example, a matching position with a different uid is still handled
        // as self leaving, which releases the mix and sets self to status 0.
        if (selfUser.getPos() != pos && selfUser.getUid() != uid) {
            moveSelfToFront(user);
        } else {
            releaseMixPolicy();
            selfUser.setStatus(0);
        }
        if (this.listener != null) {
            this.listener.onUserDisconnected(sessionid, ownerUid, pos, user, isFromServer);
        }
    }


    /**
     * Whether self held a seat in the previous notify; it is compared with the new inSeat to
     * detect heartbeat corrections.
     */
    private boolean selfInLink = false;
    /**
     * Parsed from the serverHostUid client data key. It keeps its old value when the key is
     * missing or fails to parse, and seats with this uid are skipped.
     */
    private long serverHostUid;
    /**
     * Copy of the owner's last client data, kept to detect changes between notifications.
     */
    HashMap clientDataMap = new HashMap<>();


    protected void handleSessionNotify(LinkMicSessionStatNotify resp) {
        // Notifications for any other session id are ignored.
        if (!resp.tStat.sSessionId.equals(serviceSession.getSessionId())) {
            MintLog.error(TAG, "handleSessionNotify：not same session");
            return;
        }
        LinkSessionListener listener = this.listener;
        // State 0 ends the link: handleLinkStop clears the list and version, so the next notify
        // rebuilds everything.
        if (resp.tStat.iState == 0) {    //连麦结束
            handleLinkStop();
            return;
        }

        boolean msgExpired = false;
        // Equal versions are accepted. With lastVersion 5, version 4 is marked expired and version
        // 5 or 6 is accepted and stored.
        if (resp.iVersion < this.lastVersion) {
            MintLog.info(TAG, "过期的连麦消息");
            msgExpired = true;
        } else {
            this.lastVersion = resp.iVersion;
        }
        StringBuilder log = new StringBuilder();

        log.append("handleSessionNotify sessionId=").append(resp.tStat.sSessionId);
        log.append(",version=").append(resp.iVersion);
        log.append(",status=").append(resp.tStat.iState);

        boolean needRecreate = false, userInfoChanged = false, stateChange = false, actionNotMix = false;
        // First notify after start or stop, so every seated user is created fresh below.
        if (this.linkUsers == null) {
            needRecreate = true;
            this.linkUsers = new ArrayList();
        }
        List linkUsers = this.linkUsers;
        boolean isOwner = resp.tStat.lOwnerUid == this.selfUser.getUid();

        if (resp.tStat.mpClientData != null) {
            // A value of "1" under actionDontMix suppresses the mix update for this notify only.
            actionNotMix = "1".equals(resp.tStat.mpClientData.get("actionDontMix"));
            String hostUid = resp.tStat.mpClientData.get("serverHostUid");
            if (hostUid != null) {
                try {
                    serverHostUid = Long.parseLong(hostUid);
                } catch (Exception e) {
                    MintLog.error(TAG, e.getMessage());
                }
            } else {
                MintLog.info(TAG, "clientData没有服务端主持位信息" + resp.tStat.mpClientData.keySet());
            }
            log.append(",actionNotMix=").append(actionNotMix);
        }

        // Action 15 always counts as a change. A null client data map never equals the cache, so
        // it also counts, and the cache is then emptied.
        if (resp.tStat.iCurAction == 15
                || !clientDataMap.equals(resp.tStat.mpClientData)) {
            MintLog.info(TAG, "主持位clientData变化");
            stateChange = true;
            clientDataMap.clear();
            if (resp.tStat.mpClientData != null) {
                clientDataMap.putAll(resp.tStat.mpClientData);
            }
            if (listener != null) {
                listener.onClientDataUpdate(resp.tStat.lOwnerUid, resp.tStat.mpClientData);
            }
        }

        // Any non-zero owner-seat action marks a state change; action 13 also forwards the
        // link-mic option.
        if (resp.tStat.iCurAction != 0) {
            MintLog.info(TAG, "主持位有操作 action=" + resp.tStat.iCurAction);
            stateChange = true;
            if (resp.tStat.iCurAction == 13) {
                if (listener != null) {
                    listener.onLinkMicOptionUpdate(resp.tStat.lOwnerUid, resp.tStat.mpClientData, resp.tStat.mLinkMicOption);
                }
            }
        }

        // vExtra seats carry actions only. A listed user whose seat reports an action is removed,
        // and is re-added by the seat loop below if still seated.
        if (resp.vExtra != null) {
            for (int j = 0; j < resp.vExtra.size(); j++) {
                LinkMicSessionSeatStat seatInfo = (LinkMicSessionSeatStat) resp.vExtra.get(j);
                LinkUser user = LinkHelper.findUser(this.linkUsers, seatInfo.lUid);
                if (handleSeatAction(resp.tStat, seatInfo, user, listener)) {
                    stateChange = true;
                    if (user != null) {
                        if (this.linkUsers != null) {
                            this.linkUsers.remove(user);
                        }
                    }
                }
            }
        }
        // quitAction keeps the action code of the last seat that reported one. isIdle stays true
        // only if every seat, apart from the server host's, is empty or has uid 0.
        int quitAction = 0;
        boolean inSeat = false;
        boolean isIdle = true;
        for (int i = 0; resp.vSeats != null && i < resp.vSeats.size(); i++) {
            LinkMicSessionSeatStat seatInfo = (LinkMicSessionSeatStat) resp.vSeats.get(i);

            if (serverHostUid > 0 && seatInfo.lUid == serverHostUid) {
                MintLog.info(TAG, " 过滤掉服务端主持位,uid:" + serverHostUid);
                continue;
            }
            boolean quit = false;
            LinkUser user;
            // An empty seat whose uid is still listed marks that user to quit; it is passed to
            // handleSeatAction first and removed after it.
            if (seatInfo.iState == 0 || seatInfo.lUid == 0) {
                user = LinkHelper.findUser(this.linkUsers, seatInfo.lUid);
                if (user != null) {
                    quit = true;
                }
            } else {
                isIdle = false;
                if (this.selfUser.getUid() == seatInfo.lUid) {
                    inSeat = true;

                    // user stays null for self, so handleSeatAction builds its reported user from
                    // server data instead of passing selfUser.
                    user = null;
                    if (this.selfUser.getPos() != seatInfo.iPos) {
                        userInfoChanged = true;
                    }
                    this.selfUser.setPos(seatInfo.iPos);
                    this.selfUser = LinkHelper.mergeUserInfo(this.selfUser, seatInfo.vServerData);
                    this.selfUser.setStatus(seatInfo.iState);
                    if (LinkHelper.findUser(linkUsers, seatInfo.lUid) == null) {
                        // Layout mode 1 appends self at the end; any other mode puts self at the
                        // front of the list.
                        if (initParam.getLayoutMode() == 1) {
                            linkUsers.add(this.selfUser);
                        } else {
                            linkUsers.add(0, this.selfUser);
                        }

                    }
                } else {
                    LinkUser upUser;
                    // During a rebuild the list starts empty, so each other seated user gets a new
                    // LinkUser without a lookup.
                    if (needRecreate) {
                        upUser = new LinkUser();
                        linkUsers.add(upUser);
                    } else {
                        upUser = LinkHelper.findUser(this.linkUsers, seatInfo.lUid);
                        if (upUser == null) {
                            upUser = new LinkUser();
                            linkUsers.add(upUser);
                        }
                    }
                    if (LinkHelper.updateUserFromParams(upUser, seatInfo.iPos, seatInfo.mpClientData, log)) {
                        userInfoChanged = true;
                    }
                    user = LinkHelper.mergeUserInfo(upUser, seatInfo.vServerData);
                    user.setUid(seatInfo.lUid);
                    user.setStatus(seatInfo.iState);
                    user.setSessionId(resp.tStat.sSessionId);
                }
            }
            if (handleSeatAction(resp.tStat, seatInfo, user, listener)) {
                quitAction = seatInfo.iCurAction;
                stateChange = true;
            }

            if (quit) {
                //用户下麦
                if (this.linkUsers != null) {
                    this.linkUsers.remove(user);
                    userInfoChanged = true;
                }
            }

        }
        // Drops listed users no longer in vSeats, keeping the owner and self. This is skipped on a
        // rebuild, since the list was just built from these seats.
        if (this.linkUsers != null && resp.vSeats != null && !needRecreate) {
            for (Iterator it = this.linkUsers.iterator(); it.hasNext(); ) {
                LinkUser upUser = (LinkUser) it.next();
                if (upUser.getUid() != resp.tStat.lOwnerUid && upUser.getUid() != this.selfUser.getUid()
                        && !containsSeatUser(resp.vSeats, upUser.getUid())) {
                    MintLog.info(TAG, "剔除不在麦上的用户,uid:" + upUser.getUid());
                    it.remove();
                    userInfoChanged = true;
                }
            }
        }


        // Correction runs only when enabled, on a fresh message, for a non-owner, and when the
        // last acting non-host seat reports action 10. A change from not seated to seated fires
        // onCorrectJoinLink, and the reverse fires onCorrectLeaveLink.
        if (this.initParam.isHeartbeatCorrect() && !msgExpired && !isOwner && serverIdChanged(resp)) {
            if (!selfInLink && inSeat) {
                if (this.listener != null) {
                    MintLog.info(TAG, "心跳矫正上麦,uid:" + this.selfUser.getUid());
                    this.listener.onCorrectJoinLink(this.selfUser.getUid(), this.selfUser.getPos(), resp.tStat.mpClientData, this.selfUser);
                }
            } else if (selfInLink && !inSeat && this.listener != null) {
                MintLog.info(TAG, "心跳矫正下麦,uid:" + this.selfUser.getUid());
                this.listener.onCorrectLeaveLink(resp.tStat.sSessionId, this.selfUser.getUid(), this.selfUser.getPos(), this.selfUser, true);
            }
        }

        selfInLink = inSeat;


        // A non-owner without a seat stops here at status 0, so list changes from this notify are
        // not reported and the mix is not updated.
        if (!inSeat && !isOwner) {
            this.selfUser.setStatus(0);
            MintLog.error(TAG, " 不在连麦状态中，不应该继续处理连麦");
            return;
        }
        if (inSeat) {
            // The server host uid is never added as the owner entry.
            if (serverHostUid > 0 && serverHostUid == resp.tStat.lOwnerUid) {
                MintLog.info(TAG, "服务端主持位,不补主持位信息,主持位uid:" + serverHostUid);
            } else {
                LinkUser owner = LinkHelper.findUser(this.linkUsers, resp.tStat.lOwnerUid);
                if (owner == null) {
                    //房主不在麦上？ 补一个
                    owner = new LinkUser();
                    // Layout mode 1 puts a missing owner at index 0. Other modes put it at index 1
                    // when the list is non-empty, so [self] becomes [self, owner] with owner pos
                    // 1.
                    if (initParam.getLayoutMode() == 1) {
                        linkUsers.add(0, owner);
                        owner.setPos(0);
                    } else {
                        int pos = linkUsers.size() >= 1 ? 1 : 0;
                        linkUsers.add(pos, owner);
                        owner.setPos(pos);
                    }
                }
                // The owner's data, uid, status 2 and session id are refreshed on every notify,
                // and its client data is applied with position 0.
                owner = LinkHelper.mergeUserInfo(owner, resp.tStat.vServerData);
                owner.setUid(resp.tStat.lOwnerUid);
                owner.setStatus(2);
                owner.setSessionId(resp.tStat.sSessionId);
                if (LinkHelper.updateUserFromParams(owner, 0, resp.tStat.mpClientData, log)) {
                    userInfoChanged = true;
                }
            }
        } else if (isOwner) {
            //主持方
            if (this.selfUser.isOwner() && isIdle && quitAction != 0) {
                stopEmptyLink();
            }
            this.selfUser = LinkHelper.mergeUserInfo(this.selfUser, resp.tStat.vServerData);
            // On a rebuild the owner has no seat entry, so self is put at the head of the new
            // list.
            if (needRecreate) {
                linkUsers.add(0, this.selfUser);
            }
        }

        if (listener != null && (stateChange || userInfoChanged)) {
            listener.onLinkUsersChanged(linkUsers);
            MintLog.info(TAG, log.append(",size=").append(linkUsers.size()).append(",action=").append(quitAction).toString());
        } else {
            MintLog.info(TAG, "handleSessionNotify：not change. statusChange:" + stateChange + ",userInfoChange:" + userInfoChanged);
        }

        // Without a stream name self cannot be mixed, so the method returns before any mix update.
        if (TextUtils.isEmpty(this.selfUser.getStreamName())) {
            if (stateChange || userInfoChanged) {
                MintLog.error(TAG, "handleSessionNotify self streamName is null");
            }
            return;
        }
        if (this.mixPolicy == null || actionNotMix || msgExpired) {
            return;
        }
        // With correct mix enabled, a rebuilt list updates the mix even when nothing else changed.
        if (stateChange || userInfoChanged
                || this.initParam.isCorrectMix() && needRecreate) {
            this.mixPolicy.updateMixUsers(CloudMixConfigHelper.filterActiveUsers(linkUsers), false);
        }

    }

    /**
     * 除服务端主持位外，最后一个有操作的座位是否为 action 10
     */
    private boolean serverIdChanged(LinkMicSessionStatNotify resp) {
        // Later seats overwrite earlier ones and action 0 leaves the flag as it is: seat actions
        // [10, 0, 2] give false, and [2, 0, 10] give true.
        boolean hasNoServerId = false;
        for (int i = 0; resp.vSeats != null && i < resp.vSeats.size(); i++) {
            LinkMicSessionSeatStat seatInfo = (LinkMicSessionSeatStat) resp.vSeats.get(i);
            if (serverHostUid > 0 && seatInfo.lUid == serverHostUid) {
                continue;
            }
            if (seatInfo.iCurAction == 10) {
                hasNoServerId = true;
            } else if (seatInfo.iCurAction > 0) {
                hasNoServerId = false;
            }
        }
        return hasNoServerId;
    }


    /**
     * Unlike release, this does not reset selfInLink or touch the heartbeat.
     */
    private void handleLinkStop() {
        MintLog.info(TAG, "handleSessionNotify：link stop");
        selfUser.setStatus(0);
        LinkSdkStatisticsCore.getInstance().cancelAll();
        releaseMixPolicy();

        LinkSessionListener listener = this.listener;
        if (listener != null) {
            listener.onLinkStop(selfUser.getSessionId(), false);
        }
        linkUsers = null;
        clientDataMap.clear();
        lastVersion = 0;
    }

    private void moveSelfToFront(LinkUser user) {
        // Acts only when the leaving user is not self and is at index 0 of a list of more than
        // one. [owner, self, A] with owner leaving becomes [self, owner, A]; removing the leaving
        // user is left to the caller.
        if (user.getUid() != selfUser.getUid()) {
            long ownerId = linkUsers != null && linkUsers.size() > 1 ? ((LinkUser) linkUsers.get(0)).getUid() : 0;
            if (user.getUid() == ownerId) {
                linkUsers.remove(selfUser);
                linkUsers.add(0, selfUser);
            }
        }
    }

    private void releaseMixPolicy() {
        if (mixPolicy != null) {
            // startMix is the policies' teardown: it stops the mix and drops the listener.
            mixPolicy.startMix();
            mixPolicy = null;
        }
    }


    protected void release() {
        // Status 2 means self is in the link: the owner stops the whole session, and anyone else
        // cancels only their own seat.
        if (selfUser.getStatus() == 2) {
            selfUser.setStatus(0);
            if (selfUser.isOwner()) {
                serviceSession.stop(0, selfUser.getUid());
            } else {
                serviceSession.cancelLink(selfUser.getPos(), selfUser.getUid());
            }
            LinkSdkStatisticsCore.getInstance().cancelAll();
        }
        // The heartbeat, mix and cached state are always reset, whether or not self was in the
        // link.
        serviceSession.cancelHeartbeat();
        releaseMixPolicy();
        linkUsers = null;
        clientDataMap.clear();
        lastVersion = 0;
        selfInLink = false;
        if (serviceSession != null) {
            serviceSession.setCallback(null);
        }
    }


    /**
     * Cancels before sending, so the heartbeat restarts rather than running twice.
     */
    protected void refresh() {
        if (selfUser != null) {
            serviceSession.cancelHeartbeat();
            serviceSession.sendHeartbeat();
        }
    }


    public void setListener(LinkSessionListener listener) {
        this.listener = listener;
    }

    public void init(IMediaClient client, LinkInitParam linkInitParam) {

        // Order matters: initSelfUser must fill selfUser before the service session takes its
        // session id, and the mix policy receives the same selfUser object.
        this.initParam = linkInitParam;
        this.selfInLink = false;

        LinkSdkStatisticsCore.getInstance().setLocalUid(linkInitParam.getUid());

        initSelfUser();

        this.serviceSession = new LinkServiceSession(this.selfUser.getSessionId(), this.initParam.getLinkMaxUserNum());
        this.serviceSession.setSessionInfo(this.buildBizUserId(), this.initParam.getAppId(), this.initParam.getLang(), this.buildClientData());
        this.serviceSession.setCallback(this.serviceCallback);

        // Layout mode 0 tells the mix policy to place self first, matching the front insertion in
        // handleSessionNotify.
        boolean selfFirst = this.initParam.getLayoutMode() == 0;
        BaseMixPolicy mixPolicy;
        if (this.initParam.isLocalMix()) {
            mixPolicy = new LocalMixPolicy(client, this.initParam.getMixStreamName(), selfFirst, this.selfUser, this.initParam.getMixBitrate(), this.initParam.isMixAudio(), this.initParam.getMixFrameRate(), this.initParam.isCorrectMix());
        } else {
            mixPolicy = new CloudMixPolicy(client, this.initParam.getMixStreamName(), selfFirst, this.selfUser, this.initParam.getMixBitrate(), this.initParam.isMixAudio(), this.initParam.getMixFrameRate(), this.initParam.isCorrectMix());
        }
        this.mixPolicy = mixPolicy;
        this.mixPolicy.setCanvasSize(this.initParam.getOutputWidth(), this.initParam.getOutputHeight());
        this.mixPolicy.clearStreamNames();
    }


    /**
     * Client data sent to the server with the session info. All values are strings, so numbers and
     * booleans go through String.valueOf.
     */
    private Map buildClientData() {
        Map extra = new HashMap();
        extra.put("client_ua", initParam.getUserAgent());
        extra.put("stream_name", initParam.getStreamName());
        extra.put("video_width", String.valueOf(initParam.getVideoWidth()));
        extra.put("video_height", String.valueOf(initParam.getVideoHeight()));
        extra.put("is_landscape", String.valueOf(initParam.isLandscape()));
        extra.put("user_nick", initParam.getNickName());
        extra.put("linkMaxUserNum", String.valueOf(initParam.getLinkMaxUserNum()));
        return extra;
    }

    private void initSelfUser() {
        this.selfUser.setUid(this.initParam.getUid());
        this.selfUser.setStreamName(this.initParam.getStreamName());
        this.selfUser.setVideoBitrate(this.initParam.getVideoBitrate());
        this.selfUser.setVideoWidth(this.initParam.getVideoWidth());
        this.selfUser.setLangScape(this.initParam.isLandscape());
        this.selfUser.setVideoHeight(this.initParam.getVideoHeight());
        this.selfUser.setNickName(this.initParam.getNickName());
    }


    public LinkUser getSelfUser() {
        return this.selfUser;
    }


    @Override
    public boolean isMeOwner() {
        return this.selfUser != null && this.selfUser.isOwner();
    }

    @Override
    public int getLinkPosition() {
        // Returns -1 when there is no self user.
        return this.selfUser != null ? this.selfUser.getPos() : -1;
    }


    @Override
    public boolean isInLink() {
        return this.selfUser.getStatus() == 2;
    }


    @Override
    public void updateLinkMicOption(Map map) {
        this.serviceSession.updateLinkMicOption(map);
    }

    @Override
    public void updateClientData(long pos, Map clientData) {
        // Acts only when pos equals self's uid and both stream_name and fix_stream_name are
        // present. It then updates self's stream name and hands fix_stream_name to the mix policy
        // before sending the update with self's seat position.
        if (pos == this.selfUser.getUid() && clientData.get("stream_name") != null && clientData.get("fix_stream_name") != null) {
            this.selfUser.setStreamName((String) clientData.get("stream_name"));
            this.mixPolicy.setSessionId((String) clientData.get("fix_stream_name"));
        }

        this.serviceSession.updateClientData(pos, this.selfUser.getPos(), clientData);
    }

    @Override
    public void starSession() {
        // Clears notStarted so that stopEmptyLink can end an empty link from now on.
        this.notStarted = false;
        this.serviceSession.start(this.initParam.getUid());
    }

    @Override
    public void inviteUser(int index, long uid) {
        this.serviceSession.inviteUser(index, uid);
    }

    @Override
    public void kickUsers(int index, long uid) {
        this.serviceSession.kickUsers(index, uid);
    }

    @Override
    public void changeLinkMicPosition(long uid, int index) {
        this.serviceSession.changeLinkMicPosition(uid, index);
    }


    @Override
    public void cancelInviteUser(int index, long uid) {
        this.serviceSession.cancelInviteUser(index, uid);
    }


    @Override
    public String getSessionId() {
        // Returns "-1" before init has built the service session.
        return this.serviceSession != null ? serviceSession.getSessionId() : "-1";
    }

    @Override
    public void acceptInvite() {
        if (this.selfUser == null) {
            MintLog.error(TAG, "acceptInvite：init param is null");
        }
        this.serviceSession.acceptInvite(this.selfUser.getSessionId(), this.selfUser.getPos(), this.selfUser.getUid());
    }

    @Override
    public void rejectInvite(String reason) {
        if (this.selfUser == null) {
            MintLog.error(TAG, "rejectInvite：init param is null");
        }
        this.serviceSession.rejectInvite(this.selfUser.getSessionId(), this.selfUser.getPos(), this.selfUser.getUid(), reason);
    }

    @Override
    public List getLinkUsers() {
        // Returns the live list, which is null before the first notify and after a stop or
        // release.
        return this.linkUsers;
    }

    @Override
    public boolean switchUserRenderPosition(int fromPos, int toPos) {
        // Indices at or beyond the list size are rejected before any swap.
        if (linkUsers == null || fromPos >= linkUsers.size() || toPos >= linkUsers.size()) {
            MintLog.error(TAG, "switchUserRenderPosition index is invalid");
            return false;
        }
        MintLog.info(TAG, "switchUserRenderPosition fromIndex=" + fromPos + ",toIndex=" + toPos);

        // Without a mix policy the list is left as it is and false is returned; otherwise the
        // swapped order goes straight to the mix.
        if (this.mixPolicy != null) {
            Collections.swap(this.linkUsers, fromPos, toPos);
            this.mixPolicy.updateMixUsers(CloudMixConfigHelper.filterActiveUsers(linkUsers), false);
            return true;
        }
        return false;
    }

    @Override
    public void onCloudStreamTaskRes(String taskId, int code, int type, Map data) {
        // Only a cloud mix policy receives the result, and of the result only the data map is
        // passed on.
        if (this.mixPolicy instanceof CloudMixPolicy) {
            ((CloudMixPolicy) mixPolicy).onCloudStreamTaskRes(data);
        }
    }

    public void setMixPolicyListener(MixPolicyListener listener) {
        // Has no effect when there is no mix policy, as before init or after release.
        if (this.mixPolicy != null) {
            this.mixPolicy.setListener(listener);
        }
    }


    public Map getClientData() {
        return serviceSession.getClientData();
    }

    public boolean switchResolution(long width, int height) {
        // Forwards both values to setUserVisible; returns false without a mix policy.
        if (mixPolicy != null) {
            return mixPolicy.setUserVisible(width, height);
        }
        return false;
    }


    public void changeRenderLayout() {
        if (this.mixPolicy != null) {
            MintLog.info(TAG, "changeRenderLayout: ");
            // Passes true, unlike the notify path, to update the mix with the current active
            // users.
            this.mixPolicy.updateMixUsers(CloudMixConfigHelper.filterActiveUsers(this.linkUsers), true);
        }
    }


    public LinkLayoutParams getLayoutParams() {
        // Needs a mix policy, so it must be called after init and before release.
        return this.mixPolicy.getLayoutParams();
    }


    public int getUserIndex(long uid) {
        // Returns 0 when there is no mix policy.
        return this.mixPolicy != null ? this.mixPolicy.getUserIndex(uid) : 0;
    }


}
