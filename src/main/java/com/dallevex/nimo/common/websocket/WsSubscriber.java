/*
 * Keeps one room subscription token and turns room, topic and anchor requests into calls on the
 * MessageSender from PushNoticeUtil. The token goes only with the room whose id matches the stored
 * room id, and other rooms get an empty token. cancelRoomSubscribe clears the stored pair after
 * unsubscribing that room, so a later pushRoom for it is sent without the token.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.Singleton;

public class WsSubscriber {

    /**
     * 应用类型长连token
     */
    private String subscribeToken = "";

    private long subscribedRoomId;

    private static Singleton<WsSubscriber, Void> instanceHolder = new Singleton<WsSubscriber, Void>() {
        @Override
        protected WsSubscriber newInstance(Void aVoid) {
            return new WsSubscriber();
        }
    };

    //单例
    public static WsSubscriber getInstance() {
        return instanceHolder.getInstance(null);
    }

    /**
     * Public, so instances other than the singleton can exist, each with its own token and room
     * id.
     */
    public WsSubscriber() {

    }

    public String getSubscribeToken() {
        return subscribeToken;
    }

    public void setSubscription(String subscribeToken, long roomId) {
        this.subscribeToken = subscribeToken;
        this.subscribedRoomId = roomId;
    }

    /**
     * 推送一个房间
     */
    public void pushRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        // A null lcid passes this check, since only the empty string is filtered out. Rooms with
        // room type 0 are also skipped. Example: after setSubscription("t", 42), a room with id 42
        // is subscribed with "t" and a room with id 7 with "".
        String lcid = roomBean.getLcid();
        if (!"".equals(lcid)) {
            if(roomBean.getRoomType()==0L){
                return;
            }
            MessageSender sender = PushNoticeUtil.getInstance().getSender();
            if (sender == null) return;
            sender.subscribeRoom(roomBean, roomBean.getId() == subscribedRoomId ? subscribeToken : "");
        }
    }


    /**
     * sendSignal and sendSignalById unsubscribe, and sendNotice and sendNoticeById subscribe. Each
     * returns quietly when there is no sender.
     */
    public void sendSignal(String topic) {
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) return;
        sender.unsubscribeTopic(topic);
    }
    public void sendSignalById(long anchorId) {
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) return;
        sender.unsubscribeUserMessage(anchorId);
    }
    public void sendNotice(String topic) {
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) return;
        sender.subscribeTopic(topic);
    }
    public void sendNoticeById(long anchorId) {
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) return;
        sender.subscribeUserMessage(anchorId);
    }
    public void cancelRoomSubscribe(RoomBean roomBean) {
        if (roomBean == null)
            return;
        MessageSender sender = PushNoticeUtil.getInstance().getSender();
        if (sender == null) return;
        sender.unsubscribeRoom(roomBean, roomBean.getId() == subscribedRoomId ? subscribeToken : "");
        // The pair is cleared only after the unsubscribe call, so the matching room's token is
        // still sent with that call.
        if (roomBean.getId() == subscribedRoomId) {
            setSubscription("",0l);
        }
    }


}
