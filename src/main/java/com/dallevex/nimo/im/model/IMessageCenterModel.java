/*
 * Declares the message-center operations a model supplies: sending text and image messages,
 * reading sessions and history, marking messages read, deleting sessions, managing groups and
 * counting unread messages. Every return type is a raw Observable and the lists are raw
 * ArrayLists, so callers receive untyped items and must cast them.
 */
package com.dallevex.nimo.im.model;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IMessageCenterModel {
    Observable sendMessage(String senderId, String receiverId, String content);

    Observable getSession(String senderId, String receiverId);

    Observable getUserInfo(String lUid);

    Observable markMessagesRead(long lFriendUid, ArrayList vMessageId);

    Observable getSessionHistory(long friendId, String messageId);

    Observable sendTextMessage(long receiverId, String content, String hardwareId, int messageCardType);

    Observable sendImageMessage(long receiverUid, int iWidth, byte[] imageBuffer, long timeStamp, ArrayList vImageInfo);

    Observable deleteSession(long lReceiverUid);

    Observable addGroupMembers(long lGroupId, ArrayList vGroupMember);

    Observable exitGroup(long lGroupId);

    Observable getGroupInfo(long lGroupId);

    Observable getUnreadCount();
}
