/*
 * Abstract presenter tied to IMessageSessionView that declares loading a session and two send
 * operations for subclasses to implement.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IMessageSessionView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 单个私聊页面
 */
public abstract class AbsMessageSessionPresenter extends AbsBasePresenter<IMessageSessionView>  {

    public abstract void loadMessageSession(long sessionId,long moreId);

    public abstract void sendTextMessage(long sessionId,String msgContent);

    /**
     * Unlike sendTextMessage, this takes the content as a long and the message id as a raw byte
     * array.
     */
    public abstract void sendSessionMessage(long uid,int to, byte[] msgId,long content);
}
