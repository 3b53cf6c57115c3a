/*
 * Shows a live room's public chat messages in a ListView. Incoming messages are appended to a
 * LinkedList capped at 200 entries and guarded by lock. A Handler coalesces additions into one
 * pass about 50 ms later, and that pass rebuilds the adapter from the whole queue. The rebuild
 * happens only while the list sits at the bottom and the user is neither touching nor scrolling;
 * otherwise the queue size is reported as an unread count. The touch handling and scroll listener
 * maintain the touching, scrollLocked and isBottom flags, which gate both that handler and the
 * adapter's automatic jump to the last row.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.NimoAdapter;
import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.LinkedList;
import java.util.Random;

public class PubScreenListView extends ListView {
    /**
     * Has an empty body, so calling it adds nothing to the list.
     */
    public void addPair(String content, int userLevel) {
    }


    /**
     * Receives true plus a count when messages arrive while the user is scrolled up, and false
     * with 0 once the list returns to the bottom.
     */
    public interface ChatListNewMessgeCallBack {
        void onNewMessagesChanged(boolean hasNewMessages, int unreadCount);
    }

    /**
     * addMessage holds the queue at this size, and the handler trims only when the queue is
     * exactly this full.
     */
    private static final int LIST_MAX_SIZE = 200;
    /**
     * A full queue loses this many entries minus a random 0–9, so each trim removes 41 to 50 of
     * the oldest messages.
     */
    private static final int TRIM_COUNT = 50;

    private ChatListNewMessgeCallBack chatListCallback;
    /**
     * Set while a touch-scroll or fling is running, and again after a touch lifts away from the
     * last row; while set, it blocks both the rebuild and auto-scrolling.
     */
    private boolean scrollLocked = false;
    private boolean touching = false;
    /**
     * Maintained by the scroll listener; it starts true so the first messages render without any
     * scroll event having happened.
     */
    private boolean isBottom = true;
    private boolean hasUnreadMessages = false;
    /**
     * Holds the full queue size, not a count of only the new messages.
     */
    private volatile int unreadCount = 0;
    protected boolean small = false;
    private ChatMessageAdapter adapter = new ChatMessageAdapter();
    /**
     * Holds the master copy of the messages; the adapter is cleared and refilled from it on each
     * rebuild, so the queue and not the adapter decides what is shown.
     */
    private volatile LinkedList<ViewerMessage.Message> messages = new LinkedList<>();
    /**
     * Ensures at most one handler message is queued; each handler branch resets it, so a missed
     * reset would stop all later updates.
     */
    private volatile boolean handlerPending = false;
    /**
     * Holds the queue size at the previous rebuild, compared against the current size on the next
     * delayed pass.
     */
    private int lastSize = 0;
    /**
     * Guards every read-modify of messages, both in addMessage and in the handler.
     */
    private Object lock = new Object();

    public PubScreenListView(Context context) {
        super(context);
        initListView();
    }

    public PubScreenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListView();
    }

    public PubScreenListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListView();
    }

    public void setChatListNewMessgeCallBack(ChatListNewMessgeCallBack chatListCallback) {
        this.chatListCallback = chatListCallback;
    }

    public void clearAdapter() {
        adapter.clear();
    }

    private static class ViewHolder {
        TextView messageText;
        ImageView platformIcon;
    }

    /**
     * Catches and prints any exception while drawing a row and reports the child as drawn, so one
     * failing row does not abort the frame.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            return super.drawChild(canvas, child, drawingTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 增加弹幕是否在列表底部的判断
     */
    public void setIsBottom(boolean bottom) {
        this.isBottom = bottom;
    }

    /**
     * The adapter chooses its row layout from small in its constructor, so changing the size needs
     * a new adapter; this replacement starts empty until the next rebuild refills it.
     */
    public void setSmall(boolean isSmall) {
        this.small = isSmall;
        adapter = new ChatMessageAdapter();
        this.setAdapter(adapter);
    }


    /**
     * Binds each message type to the shared row layout by dispatching on its runtime class.
     */
    private class ChatMessageAdapter extends NimoAdapter<ViewerMessage.Message> {
        public ChatMessageAdapter() {
            super(PubScreenListView.this.getContext(),
                    new int[]{PubScreenListView.this.small ? R.layout.br_pub_live_message_item_small
                            : R.layout.br_pub_live_message_item});
        }

        @Override
        protected void bindView(View view, ViewerMessage.Message message, int position) {
            // Skips binding for a null view or message, or for a position already past the end
            // after a clear.
            if (view == null || message == null || position >= this.getCount()) return;
            ViewHolder tag = (ViewHolder) view.getTag();
            if (tag == null) {
                tag = new ViewHolder();
                tag.messageText = view.findViewById(R.id.animation_message);
                tag.platformIcon = view.findViewById(R.id.iv_platform);
                view.setTag(tag);
            }
            // Rows are recycled, so the platform icon is hidden on every bind and only the
            // ThirdMessage branch turns it back on.
            tag.platformIcon.setVisibility(View.GONE);
            if (message instanceof ViewerMessage.SystemMessage) {
                SystemMessage.bindMessage((ViewerMessage.SystemMessage) message, tag);
            } else if (message instanceof ViewerMessage.PropMessage) {
                PropMessage.bindMessage((ViewerMessage.PropMessage) message, tag);
            } else if (!(message instanceof ViewerMessage.VipEnterMessage)
                    && !(message instanceof ViewerMessage.NoblePromotionMessage)) {
                if (message instanceof ViewerMessage.ChatMessage) {
                    ChatMessage.bindMessage((ViewerMessage.ChatMessage) message, tag);//显示普通聊天内容的布局
                    tag.messageText.setClickable(false);
                } else if (!(message instanceof ViewerMessage.NormalEnterMessage)
                        && !(message instanceof ViewerMessage.ShareEnterMessage)) {
                    if (message instanceof ViewerMessage.RankTopMessage) {
                        RankMessage.bindMessage((ViewerMessage.RankTopMessage) message, tag);
                    } else if (message instanceof ViewerMessage.RoomManagerMessage) {
                        ManagerMessage.bindMessage((ViewerMessage.RoomManagerMessage) message, tag);
                    } else if (message instanceof ViewerMessage.FiveMinMessage) {
                        FiveMinMessage.bindMessage((ViewerMessage.FiveMinMessage) message, tag);
                    } else if (message instanceof ViewerMessage.LevelUpTipsMessage) {
                        LevelUpMessage.bindMessage((ViewerMessage.LevelUpTipsMessage) message, tag);
                    } else if (message instanceof ViewerMessage.ThirdMessage) {
                        ThirdMessage.bindMessage((ViewerMessage.ThirdMessage) message, tag);
                    } else {
                        MessageBinder.bindMessage(message, tag);
                    }
                }
            }
        }


        @Override
        public void notifyDataSetChanged() {
            // While auto-scroll is allowed, the adapter always notifies and scrolls only when
            // isBottom is true. When auto-scroll is blocked, it only notifies.
            if (shouldAutoScroll()) {
                int firstVisiblePosition;
                super.notifyDataSetChanged();
                if (isBottom) {
                    firstVisiblePosition = PubScreenListView.this.getFirstVisiblePosition();
                    // When the first and last rows are both visible, the whole list fits on screen
                    // and no jump is needed.
                    if (firstVisiblePosition == 0 && PubScreenListView.this.getLastVisiblePosition() == this.getCount() - 1) {
                        return;
                    }
                    PubScreenListView.this.setSelection(this.getCount() - 1);
                }
            } else {
                super.notifyDataSetChanged();
            }
        }
    }

    /**
     * 共用一个布局，根据消息设置文本的布局规则
     */
    public static class MessageBinder {
        public static void bindMessage(ViewerMessage.Message message, ViewHolder tag) {
            // Each message's layoutRightOf flag picks whether a RIGHT_OF or a BELOW rule is added
            // to the text view's RelativeLayout params.
            int anchor = message.layoutRightOf ? RelativeLayout.RIGHT_OF : RelativeLayout.BELOW;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tag.messageText.getLayoutParams();
            lp.addRule(anchor);
        }
    }

    public static class SystemMessage {
        public static void bindMessage(ViewerMessage.SystemMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setSimpleMessageText(message.color, message.content, tag.messageText);
        }
    }

    public static class RankMessage {
        public static void bindMessage(ViewerMessage.RankTopMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setRankTopText(message, tag.messageText);
        }
    }

    public static class ManagerMessage {
        public static void bindMessage(ViewerMessage.RoomManagerMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setRoomManagerText(message, tag.messageText);
        }
    }

    public static class FiveMinMessage {
        public static void bindMessage(ViewerMessage.FiveMinMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setFiveMinText(message, tag.messageText);
        }
    }

    public static class LevelUpMessage {
        public static void bindMessage(ViewerMessage.LevelUpTipsMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setLevelUpTipsText(message, tag.messageText);
        }
    }

    /**
     * Unlike the other binders, this one does not call MessageBinder, so it adds no layout rule;
     * instead it shows the platform icon loaded from the message's iconUrl.
     */
    public static class ThirdMessage{
        public static void bindMessage(ViewerMessage.ThirdMessage message, ViewHolder tag) {
            tag.platformIcon.setVisibility(View.VISIBLE);
            PicassoUtils.loadMsgCircleImage(message.iconUrl, tag.platformIcon);
            MessageHelper.setThirdMessageText(message, tag.messageText, true);
        }
    }

    public static class VipEnterMessage {
        public static void bindMessage(ViewerMessage.VipEnterMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
        }
    }

    public static class NormalEnterMessage {
        public static void bindMessage(ViewerMessage.NormalEnterMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
        }
    }

    public static class ShareEnterMessage {
        public static void bindMessage(ViewerMessage.ShareEnterMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
        }
    }

    public static class NoblePromotionMessage {
        public static void bindMessage(ViewerMessage.NoblePromotionMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
        }
    }

    public static class ContributionChangeMessage {
        public static void bindMessage(ViewerMessage.ContributeRankChangeMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
        }
    }

    public static class PropMessage {
        public static void bindMessage(ViewerMessage.PropMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setPropMessageText(message, tag.messageText);
        }
    }

    public static class ChatMessage {
        public static void bindMessage(ViewerMessage.ChatMessage message, ViewHolder tag) {
            MessageBinder.bindMessage(message, tag);
            MessageHelper.setChatMessageText(message, tag.messageText, true);
        }
    }

    /**
     * 是否需要自动滚动
     */
    private boolean shouldAutoScroll() {
        LogUtils.debugDefaultTag("jdoe PubScreenListView needAutoRollScroll mLockScroll : "
                + scrollLocked + "      mIsTouching : " + touching);
        if (this.scrollLocked) return false;
        else return !this.touching;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP change the flags; a cancelled gesture leaves touching set
        // until the next ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            handleTouchUp();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clears the touch flag and locks scrolling unless the last row is visible, then lets the
     * adapter notify and possibly jump to the bottom. When the user ended on the last row, it
     * sends an immediate message with what 1, which rebuilds from the queue without the delayed
     * path's extra drop.
     */
    public void handleTouchUp() {
        touching = false;
        scrollLocked = getLastVisiblePosition() != getCount() - 1;
        adapter.notifyDataSetChanged();
        if (getLastVisiblePosition() == getCount() - 1 && !handlerPending) {
            handlerPending = true;
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After a resize, the list re-pins to the last row only if it was already at the bottom
        // and auto-scroll is allowed.
        if (isBottom)
            scrollToBottomIfNeeded();
    }

    private void scrollToBottomIfNeeded() {
        if (shouldAutoScroll())
            if (this.getCount() > 0)
                this.setSelection(getCount() - 1);
    }


    public void addMessage(ViewerMessage.SystemMessage message) {
        addMessage((ViewerMessage.Message) message);
    }

    public void addMessage(ViewerMessage.VipEnterMessage message) {
        // A null message of this type is ignored, whereas the overloads without this check pass
        // null on into the queue.
        if (message == null) return;
        addMessage((ViewerMessage.Message) message);
    }

    public void addMessage(ViewerMessage.ShareEnterMessage message) {
        if (message == null) return;
        addMessage((ViewerMessage.Message) message);
    }

    public void addMessage(ViewerMessage.NormalEnterMessage message) {
        if (message == null) return;
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.NoblePromotionMessage message) {
        if (message == null) return;
        addMessage((ViewerMessage.Message) message);
    }

    public void addMessage(ViewerMessage.ContributeRankChangeMessage message) {
        if (message == null) return;
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.PropMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.RankTopMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.RoomManagerMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.FiveMinMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.LevelUpTipsMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    public void addMessage(ViewerMessage.ChatMessage message) {
        addMessage((ViewerMessage.Message) message);
    }


    /**
     * Polls before offering, so the queue never grows past 200; for example, at 200 entries the
     * oldest goes and the new one lands at the tail.
     */
    public void addMessage(ViewerMessage.Message message) {
        synchronized (lock) {
            if (messages.size() >= LIST_MAX_SIZE) {
                messages.poll();
            }
            messages.offer(message);
        }

        // Only the first addition in a burst schedules a pass; the others within the 50 ms join
        // the same rebuild.
        if (!handlerPending) {
            handlerPending = true;
            handler.sendEmptyMessageDelayed(0, 50);
        }
    }

    private Handler handler = new Handler() {

        // Uses a fixed seed, so the sequence of trim sizes is the same in every run.
        private Random random = new Random(10);

        @Override
        public void handleMessage(Message msg) {
            // Is true for the delayed pass from addMessage (what 0) and false for the immediate
            // pass after a touch-up (what 1).
            final boolean flag = msg.what == 0 ? true : false;
            LogUtils.debugDefaultTag("jdoe PubScreenListView handleMessage 1");
            if (adapter == null) {
                handlerPending = false;
                return;
            }

            // While the user is scrolled up, nothing is rebuilt; the callback gets true with the
            // queue size, and hasUnreadMessages widens the scroll listener's bottom test.
            if (!isBottom) {
                LogUtils.debugDefaultTag("jdoe PubScreenListView handleMessage 2");
                handlerPending = false;
                unreadCount = messages.size();
                hasUnreadMessages = true;
                if (chatListCallback != null)
                    chatListCallback.onNewMessagesChanged(!isBottom, unreadCount);
                return;
            }

            // While a touch or scroll blocks auto-scroll, this pass records the queue size and
            // returns without rebuilding or calling back; a later addition or touch-up schedules
            // the next pass.
            if (!shouldAutoScroll()) {
                LogUtils.debugDefaultTag("jdoe PubScreenListView handleMessage 3");
                handlerPending = false;
                unreadCount = messages.size();
                return;
            }
            synchronized (lock) {
                // For example, with 200 queued and a random 7, the loop polls 43 entries, leaving
                // 157.
                if (messages.size() == LIST_MAX_SIZE) {
                    int trim = random.nextInt(10);
                    for (int i = 0; i < TRIM_COUNT - trim; i++) {
                        messages.poll();
                    }
                }
            }

            synchronized (lock) {
                // On a delayed pass where the size equals lastSize, one more oldest entry is
                // dropped before the rebuild; for example, at a steady 200 after poll-then-offer,
                // 199 are shown.
                if (flag && messages.size() == lastSize) {
                    messages.poll();
                }
                lastSize = messages.size();
                unreadCount = 0;
                // Notification is turned off during clear so the list does not redraw empty;
                // re-enabling it before addAll lets that single add trigger the adapter's notify
                // and its auto-scroll.
                adapter.setNotifyOnChange(false);
                adapter.clear();
                adapter.setNotifyOnChange(true);
                adapter.addAll(messages);
            }
            handlerPending = false;
        }
    };

    private void initListView() {
        // Scroll-listener and adapter setup is handed to RxJavaUtil.runOnMainThread rather than
        // done inline in the constructor.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initScrollListener();
                setAdapter(adapter);
            }
        });
    }

    private void initScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any touch-scroll or fling locks scrolling; returning to idle unlocks it, which
                // lets the next pass rebuild.
                if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                    scrollLocked = true;
                } else {
                    scrollLocked = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list counts as at the bottom when the last row is visible, or, while unread
                // messages exist, when it is one row short of the last.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount
                        || (hasUnreadMessages && (firstVisibleItem + visibleItemCount + 1) == totalItemCount)) {
                    isBottom = true;
                    // On reaching the bottom with unread messages pending, it clears the flag once
                    // and tells the callback false with 0.
                    if (hasUnreadMessages) {
                        hasUnreadMessages = false;
                        if (chatListCallback != null)
                            chatListCallback.onNewMessagesChanged(!isBottom, 0);
                    }
                } else {
                    isBottom = false;
                }
            }
        });
    }
}
