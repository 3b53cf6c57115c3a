/*
 * Renders the system notice for a chat ban or unban (type 8). It builds the sentence through
 * TimeUtils from the ban bean, wraps it in the system_info template, and lets the base class's
 * applySysMessage style it from the placeholder position.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomSystemForbidViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoText;

    public LivingRoomSystemForbidViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        infoText = view.findViewById(R.id.tv_info);
        applyShadow(infoText);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {

        // 8: 禁言系统消息
        if (event.messageType == 8) {
            ChatForbidBean forbidBean = (ChatForbidBean) event.getData();
            String nickName = ellipsizeNickname(forbidBean.getNickname());
            String content = ellipsizeNickname(forbidBean.getContent());
            // The long user id is narrowed to int, so ids outside the int range wrap before they
            // reach TimeUtils.
            int uid = (int) forbidBean.getUserId();
            String result;

            // A forbidden notice uses the text without content; otherwise the ellipsized content
            // is passed in as well.
            result = forbidBean.isForbidden() ? TimeUtils.getForbidText(Integer.valueOf(uid), nickName)
                    : TimeUtils.getForbidTextWithContent(Integer.valueOf(uid), nickName, content);
            String tempInfo = ResourceUtils.getString(com.dallevex.nimo.R.string.system_info);
            String info = String.format(tempInfo, result);
            SpannableStringBuilder builder = new SpannableStringBuilder(info);
            // The template's first '%' is where the formatted result starts inside info, so it
            // serves as the split point for system styling.
            applySysMessage(tempInfo.indexOf("%"), builder);
            infoText.setText(builder);
        }
    }

    @Override
    public void onDisplayModeChanged(int viewType) {
        if (infoText != null) {
            infoText.setTextColor(ResourceUtils.getColor(context, viewType));
        }
    }
}
