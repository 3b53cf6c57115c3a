/*
 * Shows wishlist tally notifications: when the payload is an ItemTallyInfoNotify, it builds a
 * "label: rich text" line, shows or hides a "jump more" hint, and makes the row open the wish
 * dialog. Other payloads change nothing. Exceptions are printed and swallowed.
 */
package com.dallevex.nimo.impl.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.component.publicscreen_impl.R;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify;

public class LivingRoomShowWishViewHolder extends BaseLivingRoomViewHolder {
    /**
     * Text target for the label plus the parsed rich text.
     */
    private final TextView messageView;
    /**
     * Hidden when the rich text cannot be parsed.
     */
    private final View messageContainer;
    /**
     * Visible only for jumpable notifications of certain types.
     */
    private final View jumpMoreView;

    public LivingRoomShowWishViewHolder(Context context, View itemView, int roomType) {
        super(context, itemView, roomType);
        this.messageView = itemView.findViewById(R.id.tv_normal_msg);
        messageContainer = itemView.findViewById(R.id.msg_container);
        jumpMoreView = itemView.findViewById(R.id.jump_more);
        applyTextShadow(messageView);
    }

    @Override
    public void onItemChanged(int drawableId) {
        if (messageView != null) {
            messageView.setTextColor(ResourceUtils.getColorByContext(context, drawableId));
        }
    }

    @Override
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        try {
            if (event.getData() instanceof ItemTallyInfoNotify) {
                messageContainer.setVisibility(View.VISIBLE);
                // Fills the inherited defaultBitmap from the wish label icon only when it is
                // absent or recycled.
                ensureWishBitmap(ResourceUtils.getDrawable(R.drawable.ic_anchor_wish_label));
                final ItemTallyInfoNotify data = (ItemTallyInfoNotify) event.getData();
                LogUtil.debugWithTag("LivingRoomShowWishViewHolder", data.toString());
                // A null result hides both the container and the jump hint instead of showing a
                // bare label.
                SpannableStringBuilder audienceSystemMsg = PushRichTextUtil.getInstance().parseRichTextSafe(data.tAudienceSystemMessage);
                if (audienceSystemMsg != null) {
                    String wishLabel = ResourceUtils.getString(R.string.wishlist_01) + ": ";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(wishLabel)
                            .append(audienceSystemMsg);
                    int wishlabelColor = ResourceUtils.getColorByContext(context, R.color.liveroom_liveshow_comment_text_tips_important);
                    // The builder starts with the label, so in practice this finds it at 0. The
                    // check only guards against -1.
                    int startIndex = spannableStringBuilder.toString().indexOf(wishLabel);
                    if (startIndex > -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(wishlabelColor), startIndex, wishLabel.length() + startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    appendHelperDecoration(0, spannableStringBuilder);
                    messageView.setText(spannableStringBuilder);
                    // The hint shows only when the jump flag is 1 and the notify type is 1, 4, 6
                    // or 7.
                    if (data.iAudiencesysMessageJump == 1) {
                        if (data.iNotifyType == 6 || data.iNotifyType == 4
                                || data.iNotifyType == 7
                                || data.iNotifyType == 1) {
                            jumpMoreView.setVisibility(View.VISIBLE);
                        } else {
                            jumpMoreView.setVisibility(View.GONE);
                        }
                    } else {
                        jumpMoreView.setVisibility(View.GONE);
                    }
                } else {
                    messageContainer.setVisibility(View.GONE);
                    jumpMoreView.setVisibility(View.GONE);
                }
                // Set on every bind of this payload, replacing the previous listener, so a click
                // always uses the latest data.
                itemView.setOnClickListener(v -> onWishClick(data, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the public screen feature is not registered, the lookup returns null and the click does
     * nothing.
     */
    private void onWishClick(ItemTallyInfoNotify data, View v) {
        IPublicScreenApi api = (IPublicScreenApi) FeatureManager.getFeature(IPublicScreenApi.class);
        if (api != null) {
            api.showWishDialog(context, data);
        }
    }

    /**
     * Converts the drawable to a bitmap and scales it to iconSize, only when there is no usable
     * bitmap yet.
     */
    private void ensureWishBitmap(Drawable drawable) {
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = BitmapUtils.drawableToBitmap(drawable);
            defaultBitmap = BitmapUtils.scaleBitmap(defaultBitmap, iconSize);
        }
    }
}
