/*
 * Shows a chat-ban notice for type 8 events. TimeUtils builds the sentence from the ban end time
 * and the banned user's name, and adds the operator's name only when the ban is not a system ban.
 * The sentence is then wrapped in the system_info template and styled from that template's first
 * placeholder.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.common.websocket.bean.notice.ChatForbidBean;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomSystemForbidViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;

    public LivingRoomSystemForbidViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);
        infoView = (TextView) itemView.findViewById(R.id.tv_info);
        initTextView(infoView);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if (message.messageType == 8) {
            ChatForbidBean data = (ChatForbidBean) message.getData();
            String nick = formatName(data.getNickName());
            String operator = formatName(data.getOperatorName());

            // The cast to int keeps only the low 32 bits of the end time value.
            int endDate = (int) data.getEndTime();
            String endTime;
            if (data.isSystemForbid()) {
                endTime = TimeUtils.getForbidNotice(endDate, nick);
            } else {
                endTime = TimeUtils.getForbidNoticeWithOperator(endDate, nick, operator);
            }

            final String mRawUserForbiddenNotice = ResourceUtils.getString(R.string.system_info);
            String sUserForbiddenNotice = String.format(mRawUserForbiddenNotice, endTime);
            SpannableStringBuilder style = new SpannableStringBuilder(sUserForbiddenNotice);

            // rankStart marks where the wrapped notice begins, because the template text before
            // the first '%' is unchanged.
            int rankStart = mRawUserForbiddenNotice.indexOf("%");
            applyTitleStyle(rankStart, style);

            infoView.setText(style);
        }
    }

    @Override
    public void updateTextColor(int colorId) {
        if(infoView != null){
            infoView.setTextColor(ResourceUtils.getColor(context, colorId));
        }
    }
}
