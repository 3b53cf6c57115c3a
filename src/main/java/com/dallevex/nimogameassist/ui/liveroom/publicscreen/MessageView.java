package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.base.BaseView;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 弹幕界面
 */

public class MessageView extends BaseView implements MessageInterface {
    /**
     * Messages are queued in pendingMessages while isPublicScreenVisible() returns true, and are
     * otherwise handed straight to messageList.
     */
    public static final String TAG = "MessageView";
    protected MessagePresenter messagePresenter;
    protected TextView newMsgView;
    /**
     * This is a trigger point, not a hard cap. A queue larger than 20 loses its 10 oldest entries
     * before the next offer, so it never holds more than 21. Example: 21 queued, 10 polled, 1
     * offered, 12 remain.
     */
    protected static final int MAX_CACHE_SIZE = 20;
    /**
     * Typed as Object because it holds every ViewerMessage kind, and flushCachedMessages also
     * accepts a Pair.
     */
    protected Queue<Object> pendingMessages = new LinkedList<>();
    protected PubScreenListView messageList;

    @Override
    public BasePresenter createPresenter() {
        return createMessagePresenter();
    }

    public MessageView(Context context) {
        super(context);
        LogUtils.c("-----asmith----onCreate1");
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.c("-----asmith----onCreate2");
    }

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LogUtils.c("-----asmith----onCreate3");
    }

    /**
     * In the layout editor nothing is inflated, so messageList and newMsgView stay null there.
     */
    @Override
    protected void initView() {
        if (isInEditMode()) return;
        // The board is attached to this view. Both findViewById calls depend on this, and
        // setupListeners must run last because it dereferences both views.
        this.inflate(this.getContext(), R.layout.br_pub_live_message_board, this, true);
        messageList = this.findViewById(R.id.channel_chat_browser);
        newMsgView = this.findViewById(R.id.channel_chat_new_msg);
        setupListeners();
    }

    public MessagePresenter createMessagePresenter() {
        messagePresenter = new MessagePresenter(this);
        return messagePresenter;
    }

    /**
     * This static helper hides View.inflate. It fails with AssertionError instead of returning
     * null when the inflater service is missing.
     */
    public static View inflate(Context context, int resource, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            throw new AssertionError("LayoutInflater not found.");
        }

        return inflater.inflate(resource, root, attachToRoot);
    }

    protected void setupListeners() {
        messageList.setChatListNewMessgeCallBack(new PubScreenListView.ChatListNewMessgeCallBack() {
            @Override
            public void onNewMessagesChanged(boolean visible, int unreadCount) {
                if (newMsgView == null)
                    return;
                // Returning when the visibility already matches means the appearance event fires
                // only on a real change to visible.
                if (newMsgView.getVisibility() == (visible ? View.VISIBLE : View.GONE)) {
                    return;
                }
                if (visible) {
                    StatisticsEvent.sendSimpleEventWithCard(0, "room_newmsg_apprear", "");
                }
                newMsgView.setText(App.getAppContext().getText(R.string.br_live_room_newmessage));
                newMsgView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        newMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageList == null)
                    return;
                StatisticsEvent.sendSimpleEventWithBadge(0, "room_newmsg_click", "");
                // isBottom is set after jumping to the end, so the list's next handler pass
                // rebuilds the rows instead of reporting them as unread.
                messageList.setSelection(messageList.getAdapter().getCount());
                messageList.setIsBottom(true);
                newMsgView.setVisibility(View.GONE);
            }
        });
    }


    public MessagePresenter getMessagePresenter() {
        return messagePresenter;
    }

    /**
     * Queued messages are dropped here, not flushed into the list.
     */
    @Override
    protected void releaseViews() {
        if (this.pendingMessages != null) {
            this.pendingMessages.clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flush only happens when isPublicScreenVisible() is false, which is when addMessage
        // sends straight to the list.
        if (!isPublicScreenVisible())
            flushCachedMessages();
    }

    /**
     * 清除所有弹幕
     */
    @Override
    public void clearMessages() {
        messageList.clearAdapter();
    }

    private float downX = 0l;
    private float downY = 0l;


    /**
     * Every addMessage overload follows the same rule: queue while isPublicScreenVisible() is
     * true, otherwise forward to messageList.
     */
    @Override
    public void addMessage(ViewerMessage.ChatMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else {
            messageList.addMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.PropMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else {
            messageList.addMessage(message);
        }
    }

    @Override
    public void addMessage(ViewerMessage.SystemMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.RankTopMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.RoomManagerMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.FiveMinMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.LevelUpTipsMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.ThirdMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void addMessage(ViewerMessage.NoblePromotionMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.VipEnterMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.ShareEnterMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.NormalEnterMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    @Override
    public void addMessage(ViewerMessage.ContributeRankChangeMessage message) {
        if (isPublicScreenVisible())
            cacheMessage(message);
        else
            messageList.addMessage(message);
    }

    /**
     * Returns the inherited active flag. True means incoming messages are queued.
     */
    protected boolean isPublicScreenVisible() {
        return active;
    }

    /**
     * The trim happens before the offer, so the newest message is always kept.
     */
    protected void cacheMessage(Object message) {
        if (this.pendingMessages.size() > MAX_CACHE_SIZE) {
            for (int i = 0; i < 10; i++) {
                this.pendingMessages.poll();
            }
        }
        this.pendingMessages.offer(message);
    }

    /**
     * Replays queued objects in arrival order, dispatching on their runtime type. An object that
     * matches no branch is polled and discarded. Any kind queued by addMessage needs its own
     * branch here to reach the list.
     */
    protected void flushCachedMessages() {
        if (this.pendingMessages.isEmpty()) return;
        try {
            Object message;
            while (this.pendingMessages.peek() != null) {
                message = this.pendingMessages.poll();
                if (message instanceof ViewerMessage.ChatMessage) {
                    messageList.addMessage((ViewerMessage.ChatMessage) message);
                } else if (message instanceof ViewerMessage.PropMessage) {
                    messageList.addMessage((ViewerMessage.PropMessage) message);
                } else if (message instanceof Pair) {
                    // The cast is unchecked. Queued Pairs must hold a String and an Integer, or
                    // unboxing pair.second fails.
                    Pair<String, Integer> pair = (Pair<String, Integer>) message;
                    messageList.addPair(pair.first, pair.second);
                } else if (message instanceof ViewerMessage.SystemMessage) {
                    messageList.addMessage((ViewerMessage.SystemMessage) message);
                } else if (message instanceof ViewerMessage.NoblePromotionMessage) {
                    messageList.addMessage((ViewerMessage.NoblePromotionMessage) message);
                } else if (message instanceof ViewerMessage.ContributeRankChangeMessage) {
                    messageList.addMessage((ViewerMessage.ContributeRankChangeMessage) message);
                } else if (message instanceof ViewerMessage.VipEnterMessage) {
                    messageList.addMessage((ViewerMessage.VipEnterMessage) message);
                } else if (message instanceof ViewerMessage.ShareEnterMessage) {
                    messageList.addMessage((ViewerMessage.ShareEnterMessage) message);
                } else if (message instanceof ViewerMessage.NormalEnterMessage) {
                    messageList.addMessage((ViewerMessage.NormalEnterMessage) message);
                }
            }
        } catch (NullPointerException e) {
            LogUtils.e("Message", "cache null point" + e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always pushes queued messages into the list, whatever the active flag says.
        flushCachedMessages();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取事件
        int action = event.getAction();
        //移动前位置
        float fromX = event.getX();
        float fromY = event.getY();
        switch (action) {//不同事件做不同触发器
            case MotionEvent.ACTION_DOWN:
                // The press position is recorded so later MOVE events can be measured against it.
                // The return value always comes from the superclass.
                downX = fromX;
                downY = fromY;
                break;

            case MotionEvent.ACTION_MOVE:
                //获取移动后的位置
                float toX = event.getX();
                float toY = event.getY();

                float scrollX = Math.abs(downX - toX);
                float scrollY = Math.abs(downY - toY);
                break;

        }
        return super.onTouchEvent(event);
    }
}
