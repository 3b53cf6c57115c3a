/*
 * Reuses the chat row but routes the message body into its own pick-me text view and container,
 * instead of appending it to the chat span builder.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;

public class LivingRoomPickMeViewHolder extends LivingRoomChatViewHolder {

    private TextView pickMeMessageView;
    private View pickMeWrapView;

    public LivingRoomPickMeViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);

        pickMeMessageView = itemView.findViewById(R.id.tv_pick_me_msg);
        pickMeWrapView = itemView.findViewById(R.id.wrap_pick_me_msg);
    }

    @Override
    protected void appendContent(String content, SpannableStringBuilder builder) {
        showPickMeMessage(content);
    }

    /**
     * 显示文字内容并展示消息容器
     */
    private void showPickMeMessage(String content) {
        pickMeMessageView.setText(content);

        int color = getTextColor();

        pickMeMessageView.setTextColor(color);
        pickMeWrapView.setVisibility(View.VISIBLE);
    }
}
