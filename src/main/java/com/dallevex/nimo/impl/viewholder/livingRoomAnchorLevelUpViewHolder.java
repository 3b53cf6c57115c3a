/*
 * View holder for the chat row that announces an anchor level-up. When a type-20 event arrives, it
 * builds a line of the form "[prefix] name:" followed by the formatted level text. An image span
 * covers the bracketed prefix, and the name and body get colors chosen by roomType. The icon
 * bitmap is cached in a field and reused across messages.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.AnchorLevelUp;

public class livingRoomAnchorLevelUpViewHolder extends BaseLivingRoomViewHolder {

    private TextView messageView;
    private SpannableStringBuilder spannableMessage;
    /**
     * Built lazily from the anchor drawable and rebuilt only when missing or recycled.
     */
    private Bitmap anchorIcon;

    public livingRoomAnchorLevelUpViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);

        messageView = itemView.findViewById(R.id.tv_msg);
        applyTextShadow(messageView);
    }

    /**
     * Returns null when the shortened anchor name is empty. The caller then keeps whatever text
     * the view already shows.
     */
    private SpannableStringBuilder buildLevelUpMessage(AnchorLevelUp anchorLevelUp) {
        IPublicScreenApi api = FeatureManager.getFeature(IPublicScreenApi.class);
        String anchorName = api.getAnchorName();
        anchorName = BaseLivingRoomViewHolder.shortNickname(anchorName);

        if (CommonUtil.isEmptyString(anchorName)) {
            return null;
        }

        String prefix = ResourceUtils.getString2(R.string.living_room_tab_anchor);
        final String anchorPrefix = "[" + prefix + "] ";
        final String anchorSuffix = anchorName + ":";

        // Example: with a prefix "Anchor" and the name "Bob", the text starts "[Anchor] Bob:".
        // anchorStringLen is 9 and anchorLen is 13, so the name and colon span 9 to 13, and the
        // level text spans 13 to the end.
        String text = anchorPrefix + anchorSuffix + String.format(ResourceUtils.getString2(R.string.levelup_pop), anchorLevelUp.iToLevel);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        final String anchorString = anchorPrefix;
        final int anchorStringLen = anchorString.length();
        final int anchorLen = anchorStringLen + anchorSuffix.length();

        if (anchorIcon == null || anchorIcon.isRecycled()) {
            Drawable drawable = ResourceUtils.getDrawable2(R.drawable.room_chat_ic_anchor);
            anchorIcon = BitmapUtils.drawableToBitmap(drawable);
        }

        // The image span covers the whole bracketed prefix, so the icon is drawn in place of those
        // characters rather than next to them.
        builder.setSpan(new VerticalImageSpan(NiMoAppApi.getApplication(), anchorIcon, true), 0, anchorStringLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // roomType 2 uses the cyan and white palette; every other value uses the game nickname and
        // system-text colors.
        if (roomType == 2) {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.color_6decff)), anchorStringLen, anchorLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.common_text_color_white)), anchorLen, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_nickname_text)), anchorStringLen, anchorLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorOrDefault(context, R.color.liveroom_game_comment_text_system)), anchorLen, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    @Override
    public void onItemChanged(int newType) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorOrDefault(context, newType));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent msg) {
        // Events of other types are ignored, and a null build result leaves the current text
        // unchanged.
        if (msg.type == 20) {
            spannableMessage = buildLevelUpMessage((AnchorLevelUp) msg.getData());
            if (spannableMessage != null) {
                messageView.setText(spannableMessage);
            }
        }
    }
}
