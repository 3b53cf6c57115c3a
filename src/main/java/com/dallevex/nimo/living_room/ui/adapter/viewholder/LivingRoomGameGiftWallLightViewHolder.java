/*
 * Shows a gift wall unlock notice as a system line. The event must carry a
 * GiftWallGiftUnlockPublicScreenNoticeRsp and a host room must be set. It then lazily loads two
 * bitmaps, picks the message for the current language, prefixes a coloured title and adds the
 * helper decoration and a trailing icon. Finally it sets a click handler, and both showing and
 * clicking record tracking events. An exception while binding is printed, and the line keeps
 * whatever it showed before.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPublicScreenNoticeRsp;

import huya.com.libcommon.CommonApplication;

public class LivingRoomGameGiftWallLightViewHolder extends BaseLivingRoomViewHolder {

    private final TextView messageText;
    /**
     * Trailing icon, built once from a drawable scaled to iconSize and reused until recycled.
     */
    protected Bitmap iconBitmap;

    public LivingRoomGameGiftWallLightViewHolder(Context context, View itemView, int position) {
        super(context, itemView, position);
        messageText = itemView.findViewById(R.id.message);
        applyTextShadow(messageText);
    }

    /**
     * Appends a space and replaces it with the icon image; nothing is added when the bitmap is
     * null or recycled.
     */
    private void appendIconSpan(SpannableStringBuilder content) {
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            int index = content.length();
            content.append(" ");
            content.setSpan(new VerticalImageSpan(CommonApplication.getContext(), this.iconBitmap, true), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Posts code 82 and tracks a click only when the context resolves to a valid BaseActivity and
     * the notice has a non-empty jumpUrl.
     */
    private void onMessageClick(GiftWallGiftUnlockPublicScreenNoticeRsp notice, View v) {
        if (ViewContextKt.contextToActivity(context) instanceof BaseActivity) {
            if (CommonViewUtil.isValidActivity(ViewContextKt.contextToActivity(context)) && !TextUtils.isEmpty(notice.jumpUrl)) {
                EventBusManager.postIfHasSubscriber(new EventCenter<Integer>(82));
                DataTrackerManager.getInstance().track("click/public_gift_wall_info", null);
            }
        }
    }

    /**
     * Lazily builds the bitmap; once a live bitmap exists, the drawable argument has no effect.
     */
    private void loadIconBitmap(Drawable drawable) {
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            iconBitmap = BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(drawable), iconSize);
        }
    }

    /**
     * Same lazy rule as loadIconBitmap, applied to defaultBitmap.
     */
    private void loadAvatarBitmap(Drawable drawable) {
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapUtils.scaleBitmap(BitmapUtils.drawableToBitmap(drawable), iconSize);
        }
    }

    @Override
    public void onItemChanged(int colorRes) {
        if (messageText != null) {
            messageText.setTextColor(ResourceUtils.getColorOrDefault(context, colorRes));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        try {
            // Other payload types, or no host room yet, leave the view untouched.
            if (event.getData() instanceof GiftWallGiftUnlockPublicScreenNoticeRsp && LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue() != null) {
                loadAvatarBitmap(ResourceUtils.getDrawable2(R.drawable.basic_liveshow_message_system_default));
                loadIconBitmap(ResourceUtils.getDrawable2(R.drawable.liveroom_icon_return_rate));
                GiftWallGiftUnlockPublicScreenNoticeRsp rspNotice = (GiftWallGiftUnlockPublicScreenNoticeRsp) event.getData();
                String currentLanguage = LanguageUtil.getCurrentLanguage();
                String msgText = "";
                // Uses the entry for the current language, else the "1033" entry, else an empty
                // string; a null map also gives an empty string.
                if (rspNotice.msgMap != null) {
                    if (rspNotice.msgMap.containsKey(currentLanguage)) {
                        msgText = rspNotice.msgMap.get(currentLanguage);
                    } else if (rspNotice.msgMap.containsKey("1033")) {
                        msgText = rspNotice.msgMap.get("1033");
                    }
                }
                String prefixText = ResourceUtils.getString2(R.string.gift_wall_room_message_title);
                SpannableStringBuilder builder = new SpannableStringBuilder(prefixText).append(msgText);
                int prefixColor = ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.liveroom_liveshow_comment_text_tips_important);
                // The builder starts with prefixText, so start is 0 and the title colour covers
                // exactly the prefix.
                int start = builder.toString().indexOf(prefixText);
                if (start > -1) builder.setSpan(new ForegroundColorSpan(prefixColor), start, start + prefixText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // Places the helper decoration at index 0, before the title.
                appendHelperDecoration(0, builder);
                appendIconSpan(builder);
                messageText.setText(builder);
                // Replaced on every bind so the listener captures the notice currently shown.
                itemView.setOnClickListener(v -> onMessageClick(rspNotice, v));
                DataTrackerManager.getInstance().track("show/public_gift_wall_info", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
