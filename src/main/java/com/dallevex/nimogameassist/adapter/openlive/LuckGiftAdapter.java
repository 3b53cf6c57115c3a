/*
 * RecyclerView adapter listing lucky gifts with name, coin cost and icon, highlighting the gift
 * whose id equals `selectedGiftId`. A click stores the clicked gift's id, highlights its row at
 * once, reports the gift to the listener, and then rebinds every row so the previously highlighted
 * row loses its background.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运礼物
 */
public class LuckGiftAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GiftItem> gifts = new ArrayList<>();
    private IClickListener clickListener;
    /**
     * Compared with each gift's `iGiftId` during binding; it starts from the constructor value and
     * is replaced on each click.
     */
    private int selectedGiftId;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private ImageView iconView;
        private TextView nameView;
        private TextView numView;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.luck_gift_layout_item);
            iconView = (ImageView) itemView.findViewById(R.id.gift_icon);
            nameView = (TextView) itemView.findViewById(R.id.gift_name);
            numView = (TextView) itemView.findViewById(R.id.gift_num);
        }
    }

    public LuckGiftAdapter(Context context, int selectedGiftId) {
        this.context = context;
        this.selectedGiftId = selectedGiftId;
    }

    public void setGifts(List<GiftItem> gift) {
        // A null list is ignored and the current gifts stay shown.
        if (gift == null) {
            return;
        }
        gifts.clear();
        gifts.addAll(gift);
        notifyDataSetChanged();
    }

    public void setClickListener(IClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.br_luck_gift_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        GiftItem giftItem = gifts.get(position);
        // A null gift returns early, so the holder keeps the previous row's content.
        if (giftItem == null) {
            return;
        }
        holder.nameView.setText(giftItem.sGiftName);
        // Concatenating with "" makes a String, because `setText` with a plain int would treat it
        // as a resource id.
        holder.numView.setText("" + giftItem.iCostCoin);
        // The icon is loaded only when the gift has a resource, with a placeholder drawable while
        // it loads; otherwise the icon view is left as it is.
        if (giftItem.getTGiftResource() != null) {
            PicassoUtils.loadImageWithPlaceholder(giftItem.getTGiftResource().getSIcon(), holder.iconView, R.drawable.br_ic_gift_message);
        }

        // Every bind sets the background either way, so recycled rows do not keep an old
        // highlight.
        if (selectedGiftId == giftItem.iGiftId) {
            highlightItem(holder.layout, true);
        } else {
            highlightItem(holder.layout, false);
        }
        bindClickListener(holder, position);
    }

    private void bindClickListener(final ViewHolder holder, final int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGiftId = gifts.get(position).iGiftId;
                // The clicked row is highlighted before the full rebind below clears the highlight
                // on every other row.
                highlightItem(holder.layout, true);
                if (clickListener != null) {
                    clickListener.onGiftClick(gifts.get(position));
                }
                // Rebinds all rows, so only the gift matching the new `selectedGiftId` stays
                // highlighted.
                notifyDataSetChanged();
            }
        });
    }

    private void highlightItem(ViewGroup viewGroup, boolean isHighlight) {
        // A null layout is ignored; highlighted rows get the purple drawable and other rows a
        // transparent background.
        if (viewGroup != null) {
            if (isHighlight) {
                viewGroup.setBackground(context.getResources().getDrawable(R.drawable.br_time_duration_purple));
            } else {
                viewGroup.setBackgroundColor(context.getResources().getColor(R.color.br_transparent));
            }
        }
    }

    @Override
    public int getItemCount() {
        return gifts != null ? gifts.size() : 0;
    }

    public interface IClickListener {
        void onGiftClick(GiftItem item);
    }
}
