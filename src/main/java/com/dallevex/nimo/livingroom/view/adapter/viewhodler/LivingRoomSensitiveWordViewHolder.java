/*
 * Shows a fixed sensitive-word warning for type 2 events. The sensitive_alert_notes text is placed
 * into the system_info template, and applyTitleStyle is given the template's first '%' index; no
 * data is read from the message. A private helper can instead replace the view's text with an
 * icon-prefixed notice.
 */
package com.dallevex.nimo.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomSensitiveWordViewHolder extends BaseLivingRoomViewHolder {

    private Context context;

    private TextView noticeView;

    public LivingRoomSensitiveWordViewHolder(Context context, View itemView, int mode) {
        super(context, itemView, mode);
        this.context = context;
        noticeView = (TextView) itemView.findViewById(R.id.tv_notice);
        initTextView(noticeView);
    }

    @Override
    public void bindEvent(LivingRoomMessageEvent message) {
        if (message.messageType == 2) {
            String notice = ResourceUtils.getString(R.string.sensitive_alert_notes);
            String rawMesssage = ResourceUtils.getString(R.string.system_info);
            String formattedMessage = String.format(rawMesssage, notice);
            SpannableStringBuilder style = new SpannableStringBuilder(formattedMessage);

            // The index comes from the raw template. Formatting leaves the text before the first
            // placeholder unchanged, so this index is also where the notice begins.
            int nickStart = rawMesssage.indexOf("%");
            applyTitleStyle(nickStart, style);

            if (noticeView != null) {
                noticeView.setText(style);
            }
        }
    }

    private void prependIconNotice(String text) {
        // The six-character '[icon]' prefix is only a slot. The ImageSpan over indexes 0 to 6
        // draws the ic_live_remind drawable there, sized to its intrinsic bounds.
        String iconStr = "[icon]";
        String str = iconStr + text;
        SpannableString spannableString = new SpannableString(str);
        Drawable drawable = ResourceUtils.getDrawable(context, R.drawable.ic_live_remind);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ImageSpan span = new ImageSpan(drawable, -100);
        spannableString.setSpan(span, 0, iconStr.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        if (noticeView != null) {
            noticeView.setText(spannableString);
        }
    }

    @Override
    public void updateTextColor(int colorId) {
        if(noticeView != null){
            noticeView.setTextColor(ResourceUtils.getColor(context, colorId));
        }
    }
}
