/*
 * Turns raw push messages into typed event-bus events. The constructor maps numeric message types
 * to the JCE struct classes that decode them. dispatch looks the type up, reads the bytes into a
 * fresh struct and wraps it in the matching event. It then posts that event through
 * EventBusManager.
 */
package com.dallevex.nimo.im.handler;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.im.event.MsgItemRecallEvent;
import com.dallevex.nimo.im.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.nimo.im.event.MsgSessionDelEvent;
import com.dallevex.nimo.im.event.MsgSessionNewEvent;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;
import com.duowan.NimoStreamer.MsgSession;
import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;
import com.calnorel.wup.msgcenterstruct.SessionDelNotify;

import java.util.HashMap;
import java.util.Map;

public class ReceiveMsgHandler {

    /**
     * Keys are boxed Long ids, so the long passed to get in dispatch matches them.
     */
    private Map messageClasses = new HashMap();

    public ReceiveMsgHandler() {
        // 1701 and 1702 share MsgSession, and both end up as a MsgSessionNewEvent.
        registerType(1701, MsgSession.class);
        registerType(1702, MsgSession.class);
        registerType(1700, MsgMarkReadNotify.class);
        registerType(1704, PictureMsgIllegalRecallNotice.class);
        registerType(1705, SessionDelNotify.class);
    }

    public void dispatch(long msgType, byte[] msgContent) {
        // Unregistered types are dropped silently.
        Class cls = (Class) this.messageClasses.get(msgType);
        if (cls != null) {
            try {
                // Reflection, decoding and cast failures all land in the catch below.
                JceStruct message = (JceStruct) cls.newInstance();
                JceInputStream inputStream = new JceInputStream(msgContent);
                message.readFrom(inputStream);
                // A type registered later that matches none of these branches is decoded and then
                // discarded.
                if (msgType != 1701 && msgType != 1702){
                    if (msgType == 1700){//新消息已读
                        MsgMarkReadNotifyNewEvent event = new MsgMarkReadNotifyNewEvent();
                        event.markReadNotify = (MsgMarkReadNotify) message;
                        EventBusManager.post(event);
                    }else if (msgType == 1704){//图片消息违规撤回
                        MsgItemRecallEvent event = new MsgItemRecallEvent();
                        event.notice = (PictureMsgIllegalRecallNotice) message;
                        EventBusManager.post(event);
                    }else if (msgType == 1705){//会话被删除
                        MsgSessionDelEvent event = new MsgSessionDelEvent();
                        event.sessionDelNotify = (SessionDelNotify) message;
                        EventBusManager.post(event);
                    }
                }else {//session 更新或者新建
                    MsgSessionNewEvent event = new MsgSessionNewEvent();
                    event.session = (MsgSession) message;
                    EventBusManager.post(event);
                }
            } catch (Exception e) {
                // Failures are printed and logged, and the caller never sees them.
                e.printStackTrace();
                LogUtil.error("ReceiveMsgHandler", "receiveMsg: " + e.getMessage());
            }
        }
    }

    public void registerType(long msgId, Class jceClass) {
        // First registration wins: calling again with an id already present keeps its original
        // class.
        if(messageClasses.containsKey(msgId)) {
            return;
        }
        messageClasses.put(msgId, jceClass);
    }
}
