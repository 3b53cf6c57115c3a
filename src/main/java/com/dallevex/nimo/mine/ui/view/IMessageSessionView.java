/*
 * Callbacks a session-list screen implements: a loading toggle, the content of one session's
 * message, a full refresh, group information, and an update for a single session row.
 */
package com.dallevex.nimo.mine.ui.view;

import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;

public interface IMessageSessionView extends IBaseActivityView {
    void setLoadingState(boolean isShow);

    /**
     * The body arrives as raw bytes tagged with its app id.
     */
    void showSessionMessages(long sessionId, int uAppId, byte[] content, long uCreateTime,
                                    String contentId, ArrayList<Long> emojiArray);

    void refreshSession();

    void onGetMsgGroupInfo(GetMsgGroupInfoRsp rsp);

    /**
     * 会话列表更新
     * @param session 会话
     * @param lastMessage 会话内显示文本
     * @param isRead 是否为已读
     * @param isCurrentLogined 是否当前登录用户发送
     */
    void onSessionUpdated(MsgSession session, String lastMessage, boolean isRead, boolean isCurrentLogined);

}
