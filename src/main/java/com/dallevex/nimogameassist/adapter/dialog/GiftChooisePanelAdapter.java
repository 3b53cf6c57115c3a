/*
 * Lists the gifts a user can pick in the gift chooser panel, each row showing the gift's icon, its
 * name and a price in diamonds or coins. setGifts replaces the list and redraws it;
 * onBindViewHolder passes the gift at a position to MyViewHodler.bind, which stores it so a tap on
 * the row reports that gift to the OnCheckGiftListener defined by the panel dialog. The listener
 * is read when the tap happens, so it can be set after rows exist.
 */
package com.dallevex.nimogameassist.adapter.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.dialog.GiftChooisePanelDialog;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftChooisePanelAdapter extends RecyclerView.Adapter{
    /**
     * Owned by the adapter; setGifts copies entries into it.
     */
    private List<GiftItem> gifts = new ArrayList<>();

    private GiftChooisePanelDialog.OnCheckGiftListener listener;

    public void setOnCheckGiftListener(GiftChooisePanelDialog.OnCheckGiftListener listener) {
        this.listener = listener;
    }

    /**
     * Clears first, so the new list replaces the old one entirely, then redraws every row.
     */
    public void setGifts(List<GiftItem> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_gift_item_view, parent, false);
        return new GiftChooisePanelAdapter.MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GiftChooisePanelAdapter.MyViewHodler) {
            ((MyViewHodler) viewHolder).bind(gifts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return gifts != null ? gifts.size() : 0;
    }

    class MyViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        private TextView nameText;
        private ImageView priceIcon;
        private TextView priceText;
        /**
         * The gift last bound to this holder; onClick reports it, so a tap follows whatever the
         * recycled row currently shows.
         */
        private GiftItem gift;

        public MyViewHodler(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.gift_icon_iv);
            nameText = itemView.findViewById(R.id.gift_name_tv);
            priceIcon = itemView.findViewById(R.id.price_type_icon_iv);
            priceText = itemView.findViewById(R.id.price_value_tv);
            // Registered once per holder, not per bind; the gift sent on tap comes from the field
            // set in bind.
            itemView.setOnClickListener(this::onClick);
        }

        public void bind(GiftItem gift) {
            this.gift = gift;
            // When the gift or its resource is missing an empty URL is passed, leaving the choice
            // of image to loadAvatarOrDefault.
            PicassoUtils.loadAvatarOrDefault(gift != null && gift.getTGiftResource() != null ? gift.getTGiftResource().sIcon : "" , icon);

            if (gift.sGiftName != null) {
                nameText.setText(gift.sGiftName);
            } else {
                nameText.setText("");
            }

            // A diamond price wins whenever it is positive; otherwise the coin icon and coin price
            // are shown, for example diamonds 0 and coins 50 show the coin icon with "50".
            if (gift.iCostDiamond > 0) {
                priceIcon.setImageResource(R.drawable.br_gift_diamond);
                priceText.setText(String.valueOf(gift.iCostDiamond));
            } else {
                priceIcon.setImageResource(R.drawable.br_ic_mine_coin);
                priceText.setText(String.valueOf(gift.iCostCoin));
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onGiftChecked(gift);
            }
        }
    }
}
