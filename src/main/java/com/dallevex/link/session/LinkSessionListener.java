package com.dallevex.link.session;

import com.dallevex.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

/**
 * Seat, membership and request events of a link session. The Map and List parameters are raw
 * types, so the compiler does not check their element types.
 */
public interface LinkSessionListener {
    /**
     * 麦位变化
     *
     * @param uid     用户id
     */
    void onSeatChanged(int sessionType, long uid, LinkUser linkUser);

    /**
     * 座位状态变化
     *
     * @param linkSeatStatMap 事件
     */
    void onSeatStatus(long uid, Map linkSeatStatMap);

    /**
     * 连麦状态变化的回调
     */
    void onSessionState(String sessionId,boolean isAnchor);

    /**
     * 同步主播麦位信息
     *
     * @param LinkUserMap 各个麦位的信息
     */
    void onSeatsSync(long uid, Map LinkUserMap, Map LinkSeatStatMap);

    void onPlayersUpdated(List linkSessionUserInfos);

    void onUserJoin(long uid, int code, LinkUser linkSeatStat);

    /**
     * 用户离开
     */
    void onUserLeave(long uid, int code, LinkUser linkSeatStat);

    /**
     * 用户被踢
     */
    void onUserKick(long uid, int code, Map LinkUserMap, LinkUser linkSeatStat);

    void onUserMute(long uid, int code, Map LinkUserMap, LinkUser linkSeatStat);

    void onRequestAccepted(String sessionId, long uid, int code, LinkUser linkSeatStat);

    void onUserInvite(long uid, int code, LinkUser linkSeatStat, String reason);

    void onRequestReply(String sessionId, long uid, int code, LinkUser linkSeatStat, boolean isBusy);

    void onMatchStatus(int type, Map linkPresetParamMap, boolean linkAccept, String reason, long uid);

    void onRequestStatus(String sessionId, long uid, int code, LinkUser linkSeatStat, boolean isBusy);
}
