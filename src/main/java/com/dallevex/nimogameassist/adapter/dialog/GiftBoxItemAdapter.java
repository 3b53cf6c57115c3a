/*
 * Renders gift-box records as list rows, each showing the sender's nickname, the gift icon, the
 * gift count, a combo label, the total coin value and a sent label. The constructor copies the
 * initial list into the adapter's own list, setItems replaces it and addItem appends to it, and
 * both redraw every row. onBindViewHolder passes the record at a position to ItemViewHolder.bind,
 * which fills the views and wires nickname taps to the listener given through
 * setNickNameClickListener. The listener field is read only when a tap happens, so it can be set
 * or changed after rows are bound.
 */
package com.dallevex.nimogameassist.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.openlive.GiftBoxItemRecord;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class GiftBoxItemAdapter extends RecyclerView.Adapter{
    /**
     * Kept from construction and used by onCreateViewHolder to inflate each row.
     */
    private Context context;
    /**
     * Owned by the adapter; entries from callers are copied in, so later changes to a caller's
     * list do not show until setItems or addItem is called.
     */
    private List<GiftBoxItemRecord.GiftBoxItem> items = new ArrayList<>();

    class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView nicknameText;
        private TextView giftNumText;
        private TextView comboNumText;
        private TextView coinNumText;
        private MarqueeTextView sendText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.gift_box_item_icon_iv);
            nicknameText = itemView.findViewById(R.id.gitf_box_item_nickname_tv);

            giftNumText = itemView.findViewById(R.id.gift_box_item_gift_num);
            comboNumText = itemView.findViewById(R.id.gift_box_item_combo_num);

            coinNumText = itemView.findViewById(R.id.gift_box_item_coin_num);
            sendText = itemView.findViewById(R.id.gift_box_send_tv);
        }

        /**
         * Every view is written on each call, including the blank and placeholder branches,
         * because holders are recycled and would otherwise keep the previous record's values.
         */
        public void bind(GiftBoxItemRecord.GiftBoxItem item){
            if (item.senderNick != null) {
                nicknameText.setText(item.senderNick);
            } else {
                nicknameText.setText("");
            }

            // A new listener is set on each bind so that a tap reports the record currently shown
            // in this row, not the one first bound to the holder.
            nicknameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nickNameClickListener != null) {
                        nickNameClickListener.onNickNameClick(item);
                    }
                }
            });

            // Total coin value is price times combo times count, cast to int; for example price
            // 10, combo 3 and count 2 give 60.
            int coinNum = (int) (item.price * item.comboScore * item.count);
            coinNumText.setText(String.valueOf(coinNum));
            // The combo label appears only above 1: a combo of 1 leaves it blank, a combo of 5
            // shows "Combo 5".
            if (item.comboScore > 1) {
                comboNumText.setText("Combo " + String.valueOf(item.comboScore));
            } else {
                comboNumText.setText("");
            }

            giftNumText.setText(String.valueOf(item.count));
            // The placeholder drawable is passed both as the loading and the failure image; with
            // no icon URL it is set directly.
            if (item.icon != null) {
                PicassoUtils.loadImageWithDrawables(item.icon, icon, R.drawable.br_gift_box_place_icon, R.drawable.br_gift_box_place_icon);
            } else {
                icon.setImageResource(R.drawable.br_gift_box_place_icon);
            }

            // One specific activity id gets the gift-box label; every other id gets the
            // public-sent label.
            if (item.activityId == 100438L) {
                sendText.setText(R.string.br_giftrecord_giftbox);
            } else {
                sendText.setText(R.string.br_live_room_public_sent);
            }
        }
    }

    /**
     * Optional; while null, nickname taps do nothing.
     */
    private INickNameClickListener nickNameClickListener;
    public interface INickNameClickListener {
        void onNickNameClick(GiftBoxItemRecord.GiftBoxItem item);
    }

    public void setNickNameClickListener(INickNameClickListener listener) {
        this.nickNameClickListener = listener;
    }

    /**
     * A null or empty list leaves the adapter with no rows.
     */
    public GiftBoxItemAdapter(Context context, List<GiftBoxItemRecord.GiftBoxItem> items) {
        this.context = context;
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    public void setItems(List<GiftBoxItemRecord.GiftBoxItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end but notifies a full data change, so all visible rows are rebound.
     */
    public void addItem(GiftBoxItemRecord.GiftBoxItem item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_box_item_view, parent, false);
        return new GiftBoxItemAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GiftBoxItemRecord.GiftBoxItem item = this.items.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
