/*
 * Holds the shared MessageSender and turns subscribe and unsubscribe requests into calls on it.
 * When the single instance is constructed, it registers a long-link push listener, so incoming
 * signal messages are handed to MessageDispatchManager from then on. reset stops the current
 * sender's heartbeat and swaps in a fresh MessageSender. Any reference taken from getSender before
 * a reset still points to the old sender.
 */
package com.dallevex.nimo.common.websocket;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Singleton;

import huya.com.libcommon.utils.Constant;

import java.util.List;

public class PushNoticeUtil {
    private MessageSender sender;
    private static final String webSocketUrl= Constant.WEB_SOCKET_URL;
    /**
     * Creates the one shared instance through the private constructor. getInstance passes null
     * because the factory takes no argument.
     */
    private static Singleton<PushNoticeUtil, Void> instanceHolder = new Singleton<PushNoticeUtil, Void>() {
        @Override
        protected PushNoticeUtil newInstance(Void aVoid) {
            return new PushNoticeUtil();
        }
    };

    //单例
    public static PushNoticeUtil getInstance() {
        return instanceHolder.getInstance(null);
    }
    /**
     * Creates the sender first, so every public method below can dereference it. The push listener
     * forwards only non-null messages and does nothing on link state changes.
     */
    private PushNoticeUtil() {
        initSender();
        // 长链推送的消息交给 MessageDispatchManager 分发
        ((NSLongLinkApi) NS.get(NSLongLinkApi.class)).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
                if (message != null) {
                    MessageDispatchManager.getInstance().onSignalMessage(message);
                }
            }

            @Override
            public void onLinkStateChange(int state) {
            }
        });
    }

    /**
     * 初始化 MessageSender
     */
    private void initSender() {
        LogUtil.debugWithTag("PushNoticeUtil", "init");

        this.sender = new MessageSender();
    }

    /**
     * 停止long link
     */
    public void stopChannel() {
        this.sender.unsubscribeCurrentAppMessage();
    }

    public void resumeChannel() {
        this.sender.subscribeCurrentAppMessage();
    }

    /**
     * 获取MessageSender
     */
    public MessageSender getSender() {
        return this.sender;
    }

    /**
     * 释放WebSocket消息
     */
    public void reset() {
        this.sender.stopHeartBeat();
        initSender();

    }

    /**
     * sendMessage and sendMessages subscribe, while sendText and sendBatch unsubscribe. The list
     * versions skip null or empty lists without touching the sender.
     */
    public void sendMessage(String text) {
        this.sender.subscribeAppMessage(text);

    }
    public void sendMessages(List topics){
        if(topics!=null&&topics.size()>0){
            this.sender.subscribeH5Topics(topics);
        }
    }
    public void sendText(String text) {
        this.sender.unsubscribeAppMessage(text);
    }
    public void sendBatch(List batchText){
        if(batchText!=null&&batchText.size()>0){
            this.sender.unsubscribeH5Topics(batchText);
        }
    }
}
