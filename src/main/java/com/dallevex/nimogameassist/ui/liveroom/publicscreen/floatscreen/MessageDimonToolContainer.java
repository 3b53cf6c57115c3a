/*
 * A MessageView that shows only prop messages, in a small list inflated from its own layout. Its
 * other addMessage overloads are empty. newPresenter creates the MessageDimonPresenter used both
 * as its BasePresenter and as its MessagePresenter, and that presenter calls addMessage with prop
 * messages. While the public screen is visible, messages are cached instead of shown.
 * flushCachedMessages later drains the inherited pendingMessages queue on the main thread, sending
 * each entry to the list by type, and Pair entries also go to sigTextView.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.ChatSigTextView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessagePresenter;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.MessageView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.PubScreenListView;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.ViewerMessage;
import com.dallevex.nimogameassist.utils.UiUtils;

import java.util.LinkedList;

public class MessageDimonToolContainer extends MessageView {
    public static final String TAG11 = "MessageBoardFragment";
    /**
     * Set by newPresenter. Each call to createPresenter or createMessagePresenter builds a fresh
     * presenter and replaces this one, so getMessagePresenter returns the latest.
     */
    private MessageDimonPresenter presenter7;
    /**
     * Each constructor creates it with no Looper argument, so it binds to the Looper of the thread
     * that constructs the view.
     */
    private Handler handler;
    private volatile boolean isShowing = false;
    /**
     * Set from outside and cleared in releaseViews. flushCachedMessages writes Pair entries to it.
     */
    private ChatSigTextView sigTextView;
    private volatile LinkedList<ViewerMessage.Message> pendingMessages2;

    public void setSigTextView(ChatSigTextView sigTextView) {
        this.sigTextView = sigTextView;
    }

    public MessageDimonToolContainer(Context context) {
        super(context);
        handler = new Handler();
    }

    public MessageDimonToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public MessageDimonToolContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    @Override
    protected void initView() {
        // Builds the list views from the inflated layout. Without stack-from-bottom the list fills
        // from the top, and setSmall(true) is applied before the listeners are attached.
        pendingMessages2 = new LinkedList<ViewerMessage.Message>();
        UiUtils.inflateLayout(App.getContext(), R.layout.br_pub_live_float_dimon_message, this, true);
        messageList = (PubScreenListView) findViewById(R.id.channel_chat_browser);
        messageList.setStackFromBottom(false);
        newMsgView = (TextView) findViewById(R.id.channel_chat_new_msg);
        messageList.setSmall(true);
        setupListeners();
        LogUtils.c("-----lzh----onCreateMessageToolContainer");
    }

    public PubScreenListView getPubScreenListView() {
        return messageList;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public MessagePresenter createMessagePresenter() {
        return newPresenter();
    }

    public MessageDimonPresenter newPresenter() {
        presenter7 = new MessageDimonPresenter(this);
        // The presenter is marked active as soon as it is created, before anything else touches
        // it.
        presenter7.setActive(true);
        return presenter7;
    }


    @Override
    public MessageDimonPresenter getMessagePresenter() {
        return presenter7;
    }


    @Override
    protected void releaseViews() {
        sigTextView = null;
        super.releaseViews();
    }


    @Override
    public void addMessage(ViewerMessage.PropMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            onMessageAdded(message);
        }

    }

    /**
     * Empty hook that runs after each message is added, whether directly or from the cache.
     */
    private void onMessageAdded(ViewerMessage.Message message) {
    }

    /**
     * Chat, system, rank, noble and enter messages are ignored here. Only prop messages are shown
     * when added directly.
     */
    @Override
    public void addMessage(ViewerMessage.ChatMessage message) {
    }




    @Override
    public void addMessage(ViewerMessage.SystemMessage message) {
    }



    @Override
    public void addMessage(ViewerMessage.NoblePromotionMessage message) {
    }


    @Override
    public void addMessage(ViewerMessage.ContributeRankChangeMessage message) {
    }



    @Override
    public void addMessage(ViewerMessage.RankTopMessage message) {
    }

    @Override
    public void addMessage(ViewerMessage.VipEnterMessage message) {
    }



    @Override
    public void addMessage(ViewerMessage.NormalEnterMessage message) {
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    protected void flushCachedMessages() {
        if (pendingMessages.isEmpty()) {
            return;
        }

        // The queue is drained on the main thread because each step changes the list view.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each loop peeks at the head and then polls it, so every entry is removed and
                    // shown once, head first, until the queue is empty.
                    while (pendingMessages.peek() != null) {
                        Object message = pendingMessages.poll();

                        if (message instanceof ViewerMessage.ChatMessage) {
                            messageList.addMessage((ViewerMessage.ChatMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.PropMessage) {
                            messageList.addMessage((ViewerMessage.PropMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof Pair) {
                            Pair<String, Integer> pair = (Pair<String, Integer>) message;
                            messageList.addPair(pair.first, pair.second);
                            sigTextView.appendText(pair.first, pair.second);
                        } else if (message instanceof ViewerMessage.SystemMessage) {
                            messageList.addMessage((ViewerMessage.SystemMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.NoblePromotionMessage) {
                            messageList.addMessage((ViewerMessage.NoblePromotionMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.ContributeRankChangeMessage) {
                            messageList.addMessage((ViewerMessage.ContributeRankChangeMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.VipEnterMessage) {
                            messageList.addMessage((ViewerMessage.VipEnterMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.ShareEnterMessage) {
                            // ShareEnterMessage is shown when it comes from the cache, even though
                            // this class has no addMessage overload for it.
                            messageList.addMessage((ViewerMessage.ShareEnterMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else if (message instanceof ViewerMessage.NormalEnterMessage) {
                            messageList.addMessage((ViewerMessage.NormalEnterMessage) message);
                            onMessageAdded((ViewerMessage.Message) message);
                        } else {
                            // An entry of any other type has already been polled, so it is
                            // dropped.
                            continue;
                        }
                    }
                } catch (NullPointerException e) {
                }
            }
        });

    }

}
