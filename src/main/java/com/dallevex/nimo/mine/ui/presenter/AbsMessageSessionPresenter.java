/*
 * Presenter contract for a chat session keyed by target id, covering loading, sending raw or text
 * messages, deletion and custom messages.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageSessionView;

import java.util.ArrayList;

public abstract class AbsMessageSessionPresenter extends AbsBasePresenter<IMessageSessionView> {
    public abstract void loadSession(long targetId);

    /**
     * sendMessage carries a type code, raw content bytes, a message id and an explicit receiver
     * list.
     */
    public abstract void sendMessage(long targetId, int messageType, byte[] messageContent, long messageId, ArrayList<Long> receiverList);

    public abstract void deleteMessage(long messageId, long targetId);

    public abstract void sendText(long targetId, String text);

    public abstract void sendCustom(long chatType, String targetId, String title, boolean isShow);
}
