/*
 * Declares the message-center calls: sending a message body as raw bytes to a session, and
 * fetching sessions for an app id from a last-message id.
 */
package com.dallevex.nimo.usersystem.model;

import com.duowan.NimoStreamer.MsgSendRsp;

import com.duowan.NimoStreamer.MsgSessionRsp;
import huya.com.network.subscriber.DefaultObservableSubscriber;

public interface IMessageCenterModel {

    /**
     * 发送消息
     */
    void sendMessage(long toSex, int appId,byte[] msgContent,long sessionId,DefaultObservableSubscriber<MsgSendRsp> observer);

    /**
     * app有关的消息
     */
    void getMessageSession(long appId,String lastMsgId,DefaultObservableSubscriber<MsgSessionRsp> observer);

}
