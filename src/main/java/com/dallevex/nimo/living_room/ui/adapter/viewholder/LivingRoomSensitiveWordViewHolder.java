/*
 * Shows a fixed sensitive-word alert for type 2 messages. The alert string is wrapped in the
 * system-info template, and applySysMessage styles it from the placeholder position. A private
 * helper builds a notice with a reminder icon in front, and onDisplayModeChanged resets the text
 * color.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 系统提示
 */
public class LivingRoomSensitiveWordViewHolder extends BaseLivingRoomViewHolder {
    private Context context3;
    private TextView noticeView;

    public LivingRoomSensitiveWordViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);
        context3 = context;
        noticeView = (TextView) view.findViewById(R.id.tv_notice);
        applyShadow(noticeView);
    }

    @Override
    public void onRoomMessage(LivingRoomMessageEvent event) {
        if (event.messageType == 2) {
            String info = ResourceUtils.getString(com.dallevex.nimo.R.string.sensitive_alert_notes);
            String systemInfo = ResourceUtils.getString(com.dallevex.nimo.R.string.system_info);
            String notice = String.format(systemInfo, info);
            SpannableStringBuilder builder = new SpannableStringBuilder(notice);
            // The first '%' marks where the alert text begins inside the template, and
            // applySysMessage uses it to split the prefix from the message.
            int index = systemInfo.indexOf("%");
            applySysMessage(index, builder);
            if (noticeView != null) {
                noticeView.setText(builder);
            }
        }
    }

    private void showIconNotice(String notice) {
        // "[icon]" is exactly six characters, which is the 0..6 range the image span covers below.
        notice = "[icon]"+notice;
        SpannableString spanIcon = new SpannableString(notice);
        Drawable gift = ResourceUtils.getDrawable(context3, com.dallevex.nimo.R.drawable.ic_live_remind);
        if (gift != null) {
            // Bounds are set from the drawable's intrinsic size so the span has a size to draw at.
            gift.setBounds(0, 0, gift.getIntrinsicWidth(), gift.getIntrinsicHeight());
        }
        spanIcon.setSpan(new ImageSpan(gift, -100), 0, 6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        if (noticeView != null) {
            noticeView.setText(spanIcon);
        }
    }

    @Override
    public void onDisplayModeChanged(int displayMode) {
        if (noticeView != null) {
            // The display mode is used as a color resource id.
            noticeView.setTextColor(ResourceUtils.getColor(context3, displayMode));
        }
    }
}
