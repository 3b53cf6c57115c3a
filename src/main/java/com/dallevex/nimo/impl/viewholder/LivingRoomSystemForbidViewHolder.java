/*
 * Shows mute and connection-ban notices for event types 8 and 9, whose payload is a
 * ChatForbidBean. Names are shortened, a TimeUtils formatter is chosen by event type and the
 * short-format flag, and the result is wrapped in the system info template.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatForbidBean;
import com.dallevex.nimo.impl.util.TimeUtils;
import com.dallevex.nimo.utils.ResourceUtils;

public class LivingRoomSystemForbidViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoView;

    public LivingRoomSystemForbidViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        this.infoView = itemView.findViewById(R.id.tv_info);
        applyTextShadow(infoView);
    }

    /**
     * The text before the first % is unchanged by formatting, so its index in the template is
     * where the content starts. That position is passed to appendHelperDecoration.
     */
    private void showSystemInfo(String content) {
        String tips = ResourceUtils.getString(R.string.system_info);
        String text = String.format(tips, content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int start = tips.indexOf("%");
        appendHelperDecoration(start, spannableStringBuilder);
        infoView.setText(spannableStringBuilder);
    }

    @Override
    public void onItemChanged(int drawableId) {
        if (infoView != null) {
            infoView.setTextColor(ResourceUtils.getColorByContext(context, drawableId));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        // Type 9 uses the connection-ban formatters and type 8 the mute formatters. The short
        // forms take only the operator name.
        if (event.type == 8 || event.type == 9) {
            ChatForbidBean data = (ChatForbidBean) event.getData();
            String operatorName = shortNickname(data.getOperatorName());
            String forbidName = shortNickname(data.getForbidName());
            // The cast truncates the long mute time to an int.
            int muteTime = (int) data.getMuteTime();
            String muteText;
            if (event.type == 9) {
                if (data.isShortFormat()) {
                    muteText = TimeUtils.formatBanConnectTimeShort(muteTime, operatorName);
                } else {
                    muteText = TimeUtils.formatBanConnectTime(muteTime, operatorName, forbidName);
                }
            } else {
                if (data.isShortFormat()) {
                    muteText = TimeUtils.formatMuteTime(muteTime, operatorName);
                } else {
                    muteText = TimeUtils.formatMuteTimeWithName(muteTime, operatorName, forbidName);
                }
            }
            showSystemInfo(muteText);
        }
    }
}
