/*
 * Binds chat-bot notices (event type 36) into one TextView as the shortened sender nickname, a
 * colon and the message. The base class then inserts its decoration right after that prefix. The
 * background and icon depend on the room kind reported by the base class.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.chatbot.ChatBotMessageNotice;

public class LivingChatBotViewHolder extends BaseLivingRoomViewHolder {
    private final TextView messageView;

    public LivingChatBotViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);

        messageView = itemView.findViewById(R.id.tv_room_manager_msg);
        applyTextShadow(messageView);
        CommonUtil.setTextDirectionForLocale(messageView);
    }

    private void loadDefaultBitmap(Drawable drawable) {
        // The converted, scaled icon is cached in the inherited defaultBitmap and rebuilt only
        // when absent or recycled. Later binds therefore keep the first icon, even if a different
        // drawable is passed.
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapUtils.drawableToBitmap(drawable);
            defaultBitmap = BitmapUtils.scaleBitmap(defaultBitmap, iconSize);
        }
    }

    @Override
    public void onItemChanged(int position) {
        if (messageView != null) {
            // The int received is passed straight to getColorOrDefault as the color.
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, position));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        if (event.type == 36) {
            loadDefaultBitmap(ResourceUtils.getDrawable(isShowRoom() ? R.drawable.room_chat_ic_manager_for_show : R.drawable.room_chat_ic_manager));
            messageView.getPaint().setFakeBoldText(true);

            if (isGameRoom()) {
                messageView.setBackgroundResource(0);
            } else {
                if (roomType == 3) {
                    messageView.setBackgroundResource(R.drawable.bg_living_voice_chat);
                } else {
                    messageView.setBackgroundResource(R.drawable.bg_living_show_chat);
                }
            }
            // The cast assumes every type 36 notice is a ChatBotMessageNotice; any other class
            // throws ClassCastException.
            ChatBotMessageNotice notice = (ChatBotMessageNotice) event.getNotice();
            String messagePrefix = shortNickname(notice.tUserInfo.sNickName) + ": ";
            String messageFull = messagePrefix + notice.sMessage;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageFull);


            //消息内容紧跟在昵称前缀之后，以前缀长度确定截串位置
            int insetIndexOf = messagePrefix.length();
            // Example: nickname Ann and message hi give "Ann: hi" with index 5, the start of hi.
            appendHelperDecoration(insetIndexOf, spannableStringBuilder);
            messageView.setText(spannableStringBuilder);
        }
    }
}
