/*
 * Renders a rich-text marquee notice (message type 29) as one line: a notice icon, then a colored
 * system-info prefix, then the rich text taken from the event. The constructor binds the text view
 * once, and each bind builds a fresh SpannableStringBuilder. Other message types leave the view as
 * it is.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

public class LivingRoomMarqueeViewHolder extends BaseLivingRoomViewHolder {
    private TextView messageView;

    public LivingRoomMarqueeViewHolder(Context context, View itemView, int roomMode) {
        super(context, itemView, roomMode);
        this.context = context;
        messageView = itemView.findViewById(R.id.tv_system_message);
        applyTextShadow(messageView);

        // A failure to set the locale text direction is only printed, so construction of the
        // holder still finishes.
        try {
            CommonUtil.setTextDirectionForLocale(messageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChanged(int color) {
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent messageEvent) {
        if (messageEvent.messageType == 29) {// 富文本跑马灯
            // The event data must be a SpannableStringBuilder, or this cast throws; a null payload
            // leaves the previous text in place.
            SpannableStringBuilder richText = (SpannableStringBuilder) messageEvent.getData();
            if (richText != null) {
                String systemInfoText = ResourceUtils.getString2(R.string.system_info);
                // Removing the "%1$s" placeholder leaves only the surrounding prefix words, and
                // the rich text is appended after them.
                systemInfoText = systemInfoText.replace("%1$s", "");
                SpannableStringBuilder nicknameSSB = new SpannableStringBuilder(systemInfoText);

                int arrowColor = ResourceUtils.getColorOrDefault(
                        context, huya.com.libcommon.R.color.liveroom_game_nickname_text);

                Drawable drawable2 = ResourceUtils.getDrawable2(R.mipmap.system_notice_icon);
                Bitmap bitmap2 = BitmapUtils.drawableToBitmap(drawable2);
                VerticalImageSpan leftArrowSpan = new VerticalImageSpan(CommonApplication.getContext(), bitmap2,true);

                SpannableStringBuilder message = nicknameSSB.append(richText);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(arrowColor);
                // The colored range is the prefix alone, because total length minus rich-text
                // length equals the prefix length; for example, an 8-character prefix and 20
                // characters of rich text give the range 0..8.
                message.setSpan(foregroundColorSpan, 0, message.length() - richText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inserting the "0" placeholder at index 0 shifts the colored span one place to
                // the right, and the image span then draws the icon over that one character.
                message = message.insert(0, "0");
                message.setSpan(leftArrowSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageView.setText(message);
            }
        }
    }
}
