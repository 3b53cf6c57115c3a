/*
 * Turns viewer messages into styled text off the UI thread and hands them back on the thread that
 * built the handler. postMessage queues a message on a private background thread. deliverMessage
 * picks a SpanChatMessage builder by the message's concrete type, stores the result on the
 * message, and posts callback.onMessageReady to mainHandler. quit lets already queued messages
 * finish, then stops the thread.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spanned;

public class ChatMessageHandler {
    private HandlerThread handlerThread = new HandlerThread("chatMessage");
    /**
     * new Handler() binds to the constructing thread's looper, so the object must be built on a
     * looper thread, and callbacks run on that thread.
     */
    private Handler mainHandler = new Handler();
    private Handler workHandler;
    private Callback callback;

    /**
     * Pairs a type constant with text; the handler itself does not use it.
     */
    public static class MessageSpan {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
        public Spanned text;
        public int type;

        public MessageSpan(int type, Spanned text) {
            this.type = type;
            this.text = text;
        }
    }

    public ChatMessageHandler() {
        // getLooper waits for the thread's looper, so the thread must be started before
        // initHandler runs.
        handlerThread.start();
        initHandler();
    }

    private void initHandler() {
        workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                deliverMessage((ViewerMessage.Message) msg.obj);
            }
        };
    }

    public void quit() {
        // Once the looper has quit, messages posted later are not processed.
        handlerThread.quitSafely();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void postMessage(ViewerMessage.Message m) {
        workHandler.obtainMessage(0, m).sendToTarget();
    }

    private void deliverMessage(final ViewerMessage.Message m) {
        Spanned spanned = null;
        // A type with no branch leaves spanned null, and the message is still delivered with no
        // text.
        if (m instanceof ViewerMessage.ChatMessage) {
            spanned = SpanChatMessage.buildChatMessage((ViewerMessage.ChatMessage) m);
        } else if (m instanceof ViewerMessage.SimpleMessage) {
            spanned = SpanChatMessage.buildSimpleMessage((ViewerMessage.SimpleMessage) m);
        } else if (m instanceof ViewerMessage.PropMessage) {
            spanned = SpanChatMessage.buildPropMessage((ViewerMessage.PropMessage) m);
        } else if (m instanceof ViewerMessage.RankTopMessage) {
            spanned = SpanChatMessage.buildRankTopMessage((ViewerMessage.RankTopMessage) m);
        } else if (m instanceof ViewerMessage.RoomManagerMessage) {
            spanned = SpanChatMessage.buildRoomManagerMessage((ViewerMessage.RoomManagerMessage) m);
        } else if (m instanceof ViewerMessage.FiveMinMessage) {
            spanned = SpanChatMessage.buildFiveMinMessage((ViewerMessage.FiveMinMessage) m);
        } else if (m instanceof ViewerMessage.LevelUpTipsMessage) {
            spanned = SpanChatMessage.buildLevelUpTipsMessage((ViewerMessage.LevelUpTipsMessage) m);
        } else if (m instanceof ViewerMessage.ThirdMessage){
            spanned = SpanChatMessage.buildThirdMessage((ViewerMessage.ThirdMessage) m);
        }
        m.spanned = spanned;
        // The callback is read on the worker thread; if it is null at that moment, the built
        // message is dropped.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMessageReady(m);
                }
            });
        }
    }

    public interface Callback {
        void onMessageReady(ViewerMessage.Message message);
    }

}
