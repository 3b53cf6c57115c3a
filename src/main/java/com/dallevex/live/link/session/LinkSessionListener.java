/*
 * Callbacks that LinkSession sends: action responses, the seat-action events taken from
 * notifications, participant list and session state changes, and the local mix rectangle.
 */
package com.dallevex.live.link.session;

import android.graphics.Rect;

import com.dallevex.live.link.bean.LinkUser;

import java.util.List;

public interface LinkSessionListener {

    /**
     * 连麦操作的回包结果
     */
    void onActionResult(int actionId, boolean operated, String msg, long lOpUid);

    /**
     * 用户接受连麦
     */
    void onInviteAccepted(long uid, int pos, LinkUser user);

    /**
     * 用户拒绝连麦
     */
    void onInviteRejected(long uid, int pos, LinkUser user, String msg);

    /**
     * 主叫方取消邀请
     */
    void onInviteCancelled(String sessionId, long hostUid, int pos, LinkUser user);

    /**
     * 主播与当前用户连麦中断
     * @param isLocal 是否是当前用户主动结束的连麦
     */
    void onSessionStateChanged(String sessionId, boolean isLocal);

    /**
     * 用户主动取消连麦
     */
    void onUserCancelled(long uid, int pos, LinkUser user);

    /**
     * Gets the rebuilt list with the local user at index 0 when seated or owner; it is also called
     * when a seat action fires even if the list is unchanged.
     */
    void onUsersChanged(List<LinkUser> users);

    /**
     * 邀请连麦超时
     */
    void onInviteTimeout(long uid, int pos, LinkUser user);

    /**
     * 主叫方断开用户连麦
     */
    void onHostKicked(String sessionId, long hostUid, int pos, LinkUser user);

    /**
     * Fired for seat action 12; note that pos comes before uid here, unlike the other seat
     * callbacks.
     */
    void onHeartbeatTimeout(int pos, long uid, LinkUser user);

    /**
     * 自己在混图中的区域变化，为null表示混图已停止
     */
    void onLayoutChanged(Rect rect);
}
