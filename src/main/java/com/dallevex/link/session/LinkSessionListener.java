/*
 * Receives link session events for seats, users, invites, matching and session state. Every method
 * before the marker comment has an empty default body, so an implementer overrides only those it
 * needs, while each method after it is abstract and must be implemented. Many of the older methods
 * take raw Map and List types, so their element types are not checked at compile time.
 */
package com.dallevex.link.session;

import com.dallevex.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

public interface LinkSessionListener {
    /**
     * 麦位变化
     *
     * @param uid     用户id
     */
    default void onSeatChanged(int sessionType, long uid, LinkUser linkUser) {
    }

    /**
     * 座位状态变化
     *
     * @param linkSeatStatMap 事件
     */
    default void onSeatStatus(long uid, Map linkSeatStatMap) {
    }

    /**
     * 连麦状态变化的回调
     */
    default void onSessionState(String sessionId,boolean isAnchor) {
    }

    /**
     * 同步主播麦位信息
     *
     * @param LinkUserMap 各个麦位的信息
     */
    default void onSeatsSync(long uid, Map LinkUserMap, Map LinkSeatStatMap) {
    }

    default void onPlayersUpdated(List linkSessionUserInfos) {
    }

    default void onUserJoin(long uid, int code, LinkUser linkSeatStat) {
    }

    /**
     * 用户离开
     */
    default void onUserLeave(long uid, int code, LinkUser linkSeatStat) {
    }

    /**
     * 用户被踢
     */
    default void onUserKick(long uid, int code, Map LinkUserMap, LinkUser linkSeatStat) {
    }

    default void onUserMute(long uid, int code, Map LinkUserMap, LinkUser linkSeatStat) {
    }

    default void onRequestAccepted(String sessionId, long uid, int code, LinkUser linkSeatStat) {
    }

    default void onUserInvite(long uid, int code, LinkUser linkSeatStat, String reason) {
    }

    default void onRequestReply(String sessionId, long uid, int code, LinkUser linkSeatStat, boolean isBusy) {
    }

    default void onMatchStatus(int type, Map linkPresetParamMap, boolean linkAccept, String reason, long uid) {
    }

    default void onRequestStatus(String sessionId, long uid, int code, LinkUser linkSeatStat, boolean isBusy) {
    }

    // The callbacks LinkSession sends; the ones above are an older form that it no longer calls.

    void onLinkStop(String sessionId, boolean stopForSeatEmpty);

    void onActionResult(int action, Map<String, String> clientData, boolean isError, String msg, long opUid);

    /**
     * onUserDisconnected and onCorrectLeaveLink take the same arguments: session id, sender uid,
     * seat position, seat info and a kickByServer flag.
     */
    void onUserDisconnected(String sessionId, long fromUid, int pos, LinkUser seatInfo, boolean kickByServer);

    void onClientDataUpdate(long uid, Map<String, String> clientData);

    void onLinkMicOptionUpdate(long uid, Map<String, String> clientData, Map<String, String> linkMicOption);

    /**
     * Like onInviteAccepted, this reports a uid with a seat position, a string client data map and
     * seat info.
     */
    void onCorrectJoinLink(long uid, int pos, Map<String, String> hostSeatClientData, LinkUser seatInfo);

    void onCorrectLeaveLink(String sessionId, long fromUid, int pos, LinkUser seatInfo, boolean kickByServer);

    /**
     * Carries the whole current user list rather than a single change.
     */
    void onLinkUsersChanged(List<LinkUser> linkUsers);

    void onHeartbeatTimeout(int pos, long uid, LinkUser seatInfo);

    void onInviteAccepted(long uid, int pos, Map<String, String> clientData, LinkUser seatInfo);

    void onInviteCanceled(String sessionId, long fromUid, int pos, LinkUser seatInfo);

    void onInviteRejected(long uid, int pos, LinkUser seatInfo, String rejectReason);

    void onInviteTimeout(long uid, int pos, LinkUser seatInfo);

    void onUserCancelLink(long uid, int pos, LinkUser seatInfo);
}
