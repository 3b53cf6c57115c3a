/*
 * RecyclerView row holder for one gift record. The constructor looks up the row's views once, and
 * bind copies a GiftRecordItem's sender nickname, item count, combo score, total price and icon
 * URL into them.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

import java.util.Locale;

public class LivingAudioGiftRecordViewHolder extends RecyclerView.ViewHolder {
    private TextView nicknameText;
    private TextView countText;
    private TextView comboText;
    private ImageView giftIcon;
    private TextView totalPriceText;
    private ImageView badgeIcon;

    public LivingAudioGiftRecordViewHolder(View view) {
        super(view);
        nicknameText = view.findViewById(R.id.tv_user_name);
        countText = view.findViewById(R.id.tv_gift_count);
        comboText = view.findViewById(R.id.tv_gift_combo);
        giftIcon = view.findViewById(R.id.iv_gift_icon);
        totalPriceText = view.findViewById(R.id.tv_total_gift_price);
        badgeIcon = view.findViewById(R.id.iv_avatar_ring_logo);
    }

    public void bind(GiftRecordItem item) {
        // A null item returns early and changes nothing, so a reused holder keeps showing the
        // values from its previous bind.
        if (item == null) {
            return;
        }

        // The nickname goes through StringUtil.ellipsize with 14 as its limit before display.
        nicknameText.setText(StringUtil.ellipsize(item.getSenderNickname(), 14));
        countText.setText(String.valueOf(item.getItemCount()));
        // The combo label shows only for scores above 1, so a score of 3 reads "combo x3". A score
        // of 0 or 1 hides it with GONE, so it takes no space. Locale.US keeps the number formatted
        // the same on every device locale.
        if (item.getComboScore() > 1) {
            comboText.setVisibility(View.VISIBLE);
            comboText.setText(String.format(Locale.US, "combo x%d", item.getComboScore()));
        } else {
            comboText.setVisibility(View.GONE);
        }
        totalPriceText.setText(String.valueOf(item.getTotalPrice()));
        // The icon loads from the item's URL into giftIcon, with the gift-message drawable given
        // as placeholder.
        ImageLoadManager.getInstance()
                .with(giftIcon.getContext())
                .placeHolder(huya.com.libcommon.R.drawable.ic_gift_message)
                .url(item.getGiftIconPath())
                .into(giftIcon);
    }
}
