/*
 * A MessageView board that shows only gift (PropMessage) entries. It inflates the message-board
 * layout and wires in a MessageDimonPresenter as its presenter. It then drains the pending queue
 * on the main thread and keeps only prop messages. Chat, entry, rank, system and other addMessage
 * overloads are overridden as empty methods, so those message types are dropped.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.floatscreen.MessageDimonPresenter;
import com.dallevex.nimogameassist.utils.UiUtils;

public class MessageDimonView extends MessageView {

    /**
     * Holds the most recently created presenter. It is set by createDimonPresenter and released in
     * releaseViews.
     */
    private MessageDimonPresenter dimonPresenter;

    @Override
    public BasePresenter createPresenter() {
        // createPresenter and createMessagePresenter each build a fresh, active presenter, and
        // each call replaces dimonPresenter.
        return createDimonPresenter();
    }

    public MessageDimonView(Context context) {
        super(context);
    }

    public MessageDimonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageDimonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // In the layout editor preview nothing is inflated, so messageList and newMsgView stay
        // unset.
        if (!isInEditMode()) {
            UiUtils.inflateLayout(getContext(), R.layout.br_pub_live_message_board, this, true);
            messageList = (PubScreenListView) this.findViewById(R.id.channel_chat_browser);
            newMsgView = (TextView) this.findViewById(R.id.channel_chat_new_msg);
            setupListeners();
        }
        LogUtils.c("-----tmq----onCreateMessageDimonView");
    }

    public MessageDimonPresenter createDimonPresenter() {
        dimonPresenter = new MessageDimonPresenter(this);
        dimonPresenter.setActive(true);
        return dimonPresenter;
    }

    @Override
    public MessagePresenter createMessagePresenter() {
        return createDimonPresenter();
    }

    @Override
    public MessageDimonPresenter getMessagePresenter() {
        return dimonPresenter;
    }

    @Override
    protected void flushCachedMessages() {
        // Returning here when the queue is empty avoids posting a runnable that would do nothing.
        if (pendingMessages.isEmpty()) return;
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A NullPointerException, for example from a messageList that was never set, stops
                // the drain silently and leaves the rest of the messages in pendingMessages.
                try {
                    // only gift messages are shown on this board
                    while (pendingMessages.peek() != null) {
                        // A message that is not a PropMessage is still polled off the queue, so it
                        // is discarded rather than kept for later.
                        Object msg = pendingMessages.poll();
                        if (msg instanceof ViewerMessage.PropMessage) {
                            messageList.addMessage((ViewerMessage.PropMessage) msg);
                        }
                    }
                } catch (NullPointerException ignored) {
                }
            }
        });
    }

    @Override
    public void addMessage(ViewerMessage.ChatMessage msg) {
    }

    @Override
    protected void releaseViews() {
        // The presenter is released before the parent class tears down its views.
        if (dimonPresenter != null) {
            dimonPresenter.release();
        }
        super.releaseViews();
    }

    @Override
    public void addMessage(ViewerMessage.NoblePromotionMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.FiveMinMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.NormalEnterMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.VipEnterMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.ShareEnterMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.RankTopMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.SystemMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.RoomManagerMessage msg) {
    }

    @Override
    public void addMessage(ViewerMessage.ContributeRankChangeMessage msg) {
    }

    /**
     * Of the overloads here, only the gift overload passes the message on to the parent class.
     */
    @Override
    public void addMessage(ViewerMessage.PropMessage msg) {
        super.addMessage(msg);
    }

    @Override
    public void addMessage(ViewerMessage.LevelUpTipsMessage msg) {
    }
}
