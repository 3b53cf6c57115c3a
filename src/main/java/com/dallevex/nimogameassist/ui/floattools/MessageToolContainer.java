/*
 * Shows live-room viewer messages in a compact board and mirrors the newest one onto a one-line
 * ChatSigTextView that its owner supplies through setSigTextView. Each addMessage overload does
 * one of two things: while the public screen is visible it hands the message to the inherited
 * cache, and otherwise it appends the message to the PubScreenListView and passes it to
 * enqueueMessage. flushCachedMessages later replays the cache through the same two steps on the
 * main thread. enqueueMessage gathers a burst of messages in a short queue and, with one delayed
 * post at a time guarded by the posting flag, displays only the last of them.
 */
package com.dallevex.nimogameassist.ui.floattools;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;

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

public class MessageToolContainer extends MessageView {
    public static final String TAG10 = "MessageBoardFragment";
    private ChatSigTextView sigTextView;
    /**
     * Created in initView, so initView must run before any message is enqueued. It is read and
     * cleared only from the handler's delayed runnable and from enqueueMessage.
     */
    private volatile LinkedList<ViewerMessage.Message> messageQueue;
    /**
     * True while a delayed display runnable is pending, so a burst of messages schedules a single
     * post instead of one post per message.
     */
    private volatile boolean posting = false;
    /**
     * Bound to the looper of the thread that constructs the view, which is where the delayed
     * display runs.
     */
    private Handler handler = new Handler();
    private MessagePresenter messagePresenter;

    /**
     * Delegates so that the presenter built for the base class is also the one stored in
     * messagePresenter and returned by getMessagePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMessagePresenter();
    }


    public void setSigTextView(ChatSigTextView view) {
        sigTextView = view;
    }

    public MessageToolContainer(Context context) {
        super(context);
    }

    public MessageToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageToolContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void initView() {
        messageQueue = new LinkedList<>();
        UiUtils.inflateLayout(App.getAppContext(), R.layout.br_pub_live_message_board, this, true);
        messageList = findViewById(R.id.channel_chat_browser);
        // Lists fill from the top rather than sticking to the bottom edge.
        messageList.setStackFromBottom(false);
        newMsgView = findViewById(R.id.channel_chat_new_msg);
        messageList.setSmall(true);
        setupListeners();
        LogUtils.c("-----mks----onCreateMessageToolContainer");
    }

    public PubScreenListView getPubScreenListView(){
        return messageList;
    }

    @Override
    public MessagePresenter createMessagePresenter() {
        // The presenter is marked active as soon as it is created, so it is live without waiting
        // for a separate activation call.
        messagePresenter = new MessagePresenter(this);
        messagePresenter.setActive(true);
        return messagePresenter;
    }

    @Override
    public MessagePresenter getMessagePresenter() {
        return messagePresenter;
    }

    @Override
    protected void releaseViews() {
        // Cleared before the base release, so a display post that is still pending then throws a
        // NullPointerException, and the catch in enqueueMessage absorbs it.
        sigTextView = null;
        super.releaseViews();
    }

    // Keeps the last few messages and, after a short delay, shows only the newest one on the signature line.
    private void enqueueMessage(final ViewerMessage.Message message) {
        // This caps the queue at 11 entries. At size 11 the oldest entry is polled, leaving 10,
        // and the offer brings it back to 11; at size 10 or less the offer alone runs.
        if (messageQueue.size() > 10) {
            messageQueue.poll();
        }
        messageQueue.offer(message);

        // Messages that arrive within the 50 ms window only join the queue, and the post already
        // pending will pick them up.
        if (!posting) {
            posting = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An empty queue clears the flag and returns early, so later messages can
                        // schedule a new post.
                        if (messageQueue.size() <= 0) {
                            posting = false;
                            return;
                        }

                        // Only the newest entry is shown. For example, if three messages arrive
                        // within 50 ms, the first two are never displayed on the signature line.
                        Object message = messageQueue.getLast();
                        if (message instanceof ViewerMessage.ChatMessage) {
                            sigTextView.showChatMessage((ViewerMessage.ChatMessage) message);
                        } else if (message instanceof ViewerMessage.PropMessage) {
                            sigTextView.showPropMessage((ViewerMessage.PropMessage) message);
                        } else if (message instanceof Pair<?, ?>) {
                            @SuppressWarnings("unchecked") Pair<String, Integer> pair = (Pair<String, Integer>) message;
                            sigTextView.appendText(pair.first, pair.second);
                        } else if (message instanceof ViewerMessage.SystemMessage) {
                            sigTextView.showSystemMessage((ViewerMessage.SystemMessage) message);
                        } else if (message instanceof ViewerMessage.NoblePromotionMessage) {
                            sigTextView.showNoblePromotion((ViewerMessage.NoblePromotionMessage) message);
                        } else if (message instanceof ViewerMessage.ContributeRankChangeMessage) {
                            sigTextView.showContributeRankChange((ViewerMessage.ContributeRankChangeMessage) message);
                        } else if (message instanceof ViewerMessage.VipEnterMessage) {
                            sigTextView.showVipEnter((ViewerMessage.VipEnterMessage) message);
                        } else if (message instanceof ViewerMessage.ShareEnterMessage) {
                            sigTextView.showShareEnter((ViewerMessage.ShareEnterMessage) message);
                        } else if (message instanceof ViewerMessage.NormalEnterMessage) {
                            sigTextView.showNormalEnter((ViewerMessage.NormalEnterMessage) message);
                        }
                    } catch (NullPointerException e) {

                    }

                    // Everything queued, including entries older than the one just shown, is
                    // discarded, so the next burst starts from an empty queue.
                    messageQueue.clear();
                    posting = false;
                }
            }, 50);
        }
    }

    /**
     * While the public screen is visible, the message is parked with cacheMessage for
     * flushCachedMessages to replay later. Otherwise it goes straight to the list and the
     * signature line. The other overloads below follow the same routing.
     */
    @Override
    public void addMessage(ViewerMessage.ChatMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.PropMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.SystemMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void addMessage(ViewerMessage.NoblePromotionMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.VipEnterMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.NormalEnterMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.ContributeRankChangeMessage message) {
        if (isPublicScreenVisible()) {
            cacheMessage(message);
        } else {
            messageList.addMessage(message);
            enqueueMessage(message);
        }
    }








    @Override
    protected void flushCachedMessages() {
        // The emptiness check happens on the calling thread; the drain itself is scheduled on the
        // main thread.
        if (!pendingMessages.isEmpty()) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Object message;
                        // Peek guards the loop and poll then removes the same head, so the drain
                        // ends once the cache is empty.
                        while ((message = pendingMessages.peek()) != null) {
                            message = pendingMessages.poll();

                            if (message instanceof ViewerMessage.ChatMessage) {
                                messageList.addMessage((ViewerMessage.ChatMessage) message);
                                enqueueMessage((ViewerMessage.ChatMessage) message);
                            } else if (message instanceof ViewerMessage.PropMessage) {
                                messageList.addMessage((ViewerMessage.PropMessage) message);
                                enqueueMessage((ViewerMessage.PropMessage) message);
                            } else if (message instanceof Pair<?, ?>) {
                                @SuppressWarnings("unchecked") Pair<String, Integer> pair = (Pair<String, Integer>) message;
                                messageList.addPair(pair.first, pair.second);
                                sigTextView.appendText(pair.first, pair.second);
                            } else if (message instanceof ViewerMessage.SystemMessage) {
                                messageList.addMessage((ViewerMessage.SystemMessage) message);
                                enqueueMessage((ViewerMessage.SystemMessage) message);
                            } else if (message instanceof ViewerMessage.NoblePromotionMessage) {
                                messageList.addMessage((ViewerMessage.NoblePromotionMessage) message);
                                enqueueMessage((ViewerMessage.NoblePromotionMessage) message);
                            } else if (message instanceof ViewerMessage.ContributeRankChangeMessage) {
                                messageList.addMessage((ViewerMessage.ContributeRankChangeMessage) message);
                                enqueueMessage((ViewerMessage.ContributeRankChangeMessage) message);
                            } else if (message instanceof ViewerMessage.VipEnterMessage) {
                                messageList.addMessage((ViewerMessage.VipEnterMessage) message);
                                enqueueMessage((ViewerMessage.VipEnterMessage) message);
                            } else if (message instanceof ViewerMessage.ShareEnterMessage) {
                                messageList.addMessage((ViewerMessage.ShareEnterMessage) message);
                                enqueueMessage((ViewerMessage.ShareEnterMessage) message);
                            } else if (message instanceof ViewerMessage.NormalEnterMessage) {
                                messageList.addMessage((ViewerMessage.NormalEnterMessage) message);
                                enqueueMessage((ViewerMessage.NormalEnterMessage) message);
                            }
                        }
                    } catch (NullPointerException e) {

                    }
                }
            });
        }
    }


}
