/*
 * Declares callbacks for loading state, scrolling, showing a MsgSession with its title, and
 * delivering one new message with raw body bytes.
 */
package com.dallevex.nimo.usersystem.view;

import com.duowan.NimoStreamer.MsgSession;
import huya.com.libcommon.view.base.IBaseActivityView;

public interface IMessageSessionView extends IBaseActivityView {
    void setLoading(boolean loading);

    void scrollToBottom();

    void showSession(MsgSession session, String sessionTitle, boolean scrollToBottom);

    void showNewMessage(long uid, int msgId, byte[] msgBody, long carrierInt, String did);

}
