/*
 * Text view for one chat line. It fills itself through MessageHelper for chat, gift and system
 * messages, while appendText and the other show methods leave it unchanged. Exceptions thrown by
 * the superclass while drawing or handling touch are printed and not rethrown.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChatSigTextView extends SpanDrawableTextView {

    public ChatSigTextView(Context context) {
        super(context);
    }

    public ChatSigTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSigTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void appendText(String txt, int color) {
    }

    public void showChatMessage(ViewerMessage.ChatMessage message) {
        MessageHelper.setChatMessageText(message, this, false);
    }

    /**
     * 显示礼物消息
     */
    public void showPropMessage(ViewerMessage.PropMessage message) {
        MessageHelper.setPropMessageText(message, this);
    }

    public void showNoblePromotion(ViewerMessage.NoblePromotionMessage message) {
    }

    /**
     * 贡献消息
     */
    public void showContributeRankChange(ViewerMessage.ContributeRankChangeMessage message) {
    }

    /**
     * 显示系统消息
     */
    public void showSystemMessage(ViewerMessage.SystemMessage message) {
        // System messages use only their color and content fields.
        MessageHelper.setSimpleMessageText(message.color, message.content, this);
    }

    public void showNormalEnter(ViewerMessage.NormalEnterMessage message) {

    }

    public void showVipEnter(ViewerMessage.VipEnterMessage message) {

    }

    public void showShareEnter(ViewerMessage.ShareEnterMessage message) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // If the superclass throws, this frame simply skips the rest of its drawing.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the superclass throws, the touch is reported as not handled.
        return false;
    }
}
