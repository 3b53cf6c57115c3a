/*
 * Builds the rows of a ranking list from PKFanData items. Each row gets a rank badge and a rank
 * number image chosen by its position (only rows 0 to 2 have images), the fan's nickname and
 * avatar, and a formatted value with an icon chosen by valueType. setItems supplies the items and
 * valueType together and redraws the whole list. A tap on a row's layout goes through
 * dispatchItemClick to the optional listener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.pkbase.PKFanData;

import huya.com.image.manager.ImageLoadManager;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LivingShowPkRankTop3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemViewClickListener itemClickListener;
    private ArrayList items;
    /**
     * Read once from CommonUtil.isLayoutRTL() when the adapter is created and used to pick the
     * left or right badge drawables. A later change in layout direction has no effect on this
     * adapter.
     */
    private boolean leftSide = CommonUtil.isLayoutRTL();
    /**
     * 0 shows the gold icon beside the value. Any other number shows the pk value icon (see the
     * bind code).
     */
    private int valueType = 0;

    public LivingShowPkRankTop3Adapter(Context context) {
        this.context = context;
    }

    /**
     * The click is forwarded only when the item, its fan and a listener are all non-null.
     * Otherwise the tap is dropped with no feedback.
     */
    private void dispatchItemClick(PKFanData item, int position, View v) {
        if (item != null && item.fan != null && itemClickListener != null) {
            itemClickListener.onItemViewClick(item, position);
        }
    }

    public static class Top3ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        View divider;
        TextView nicknameText;
        RelativeLayout itemLayout;
        ImageView rankBadge;
        ImageView rankNumber;
        TextView valueText;
        ImageView valueIcon;

        public Top3ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            avatarView = itemView.findViewById(R.id.avatarView);
            nicknameText = itemView.findViewById(R.id.nicknameText);
            valueText = itemView.findViewById(R.id.valueText);
            rankBadge = itemView.findViewById(R.id.rankBadge);
            rankNumber = itemView.findViewById(R.id.rankNumber);
            divider = itemView.findViewById(R.id.divider);
            valueIcon = itemView.findViewById(R.id.value_icon);
        }
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(PKFanData pkFanData, int adapterPosition);
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns before binding anything, so a holder skipped here keeps whatever it showed when
        // it was last bound.
        if (!(holder instanceof Top3ViewHolder) || this.items == null || this.items.size() == 0) {
            return;
        }
        PKFanData item = (PKFanData) this.items.get(position);
        Top3ViewHolder top3ViewHolder = (Top3ViewHolder) holder;
        ImageView rankBadge = top3ViewHolder.rankBadge;
        ImageView rankNumber = top3ViewHolder.rankNumber;
        View divider = top3ViewHolder.divider;
        // The divider is hidden first so a recycled holder does not keep it visible. Only
        // positions 0 to 2 set the badge and number images. Later positions keep the images the
        // holder already had.
        divider.setVisibility(View.GONE);
        // Rows 0 and 1 show the divider and row 2 hides it, so with three items a line appears
        // under the first two only.
        if (position == 0) {
            rankBadge.setImageResource(this.leftSide ? R.drawable.icon_pk_left_top1 : R.drawable.icon_pk_right_top1);
            rankNumber.setImageResource(R.drawable.ic_pk_rank_1);
            divider.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            rankBadge.setImageResource(this.leftSide ? R.drawable.icon_pk_left_top2 : R.drawable.icon_pk_right_top2);
            rankNumber.setImageResource(R.drawable.ic_pk_rank_2);
            divider.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            rankBadge.setImageResource(this.leftSide ? R.drawable.icon_pk_left_top3 : R.drawable.icon_pk_right_top3);
            rankNumber.setImageResource(R.drawable.ic_pk_rank_3);
            divider.setVisibility(View.GONE);
        }
        // Nickname and avatar are set only when the whole item.fan.user chain is non-null.
        // Otherwise the holder keeps its old text and image.
        if (item != null && item.fan != null && item.fan.user != null) {
            top3ViewHolder.nicknameText.setText(item.fan.user.sNickName);
            // A null or empty URL sets the circular placeholder directly. A real URL loads as a
            // circle, using the same placeholder while loading and on error.
            if (!(item.fan.user.sAvatarUrl == null || item.fan.user.sAvatarUrl.equals(""))) {
                ImageLoadManager.getInstance().with(context).url(item.fan.user.sAvatarUrl).asCircle().res(huya.com.libcommon.R.drawable.place_holder_avatar_circle).error(huya.com.libcommon.R.drawable.place_holder_avatar_circle).into(top3ViewHolder.avatarView);
            } else {
                top3ViewHolder.avatarView.setImageResource(huya.com.libcommon.R.drawable.place_holder_avatar_circle);
            }
        }
        if (item != null) {
            // Formats with the default locale's integer grouping, so 1234567 appears as
            // "1,234,567" in an English locale.
            top3ViewHolder.valueText.setText(NumberFormat.getIntegerInstance().format(item.iGift));
            top3ViewHolder.valueIcon.setImageResource(this.valueType == 0 ? R.drawable.ic_gold_icon : R.drawable.ic_pk_value);
        }
        // The lambda captures the item and position from bind time. A row that moves without being
        // rebound reports its old position.
        top3ViewHolder.itemLayout.setOnClickListener((v) -> this.dispatchItemClick(item,position,v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, with false so RecyclerView attaches the
        // view itself.
        return new Top3ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.living_show_pk_item_1, parent, false));
    }

    /**
     * A null or empty list is ignored and the previous items and valueType stay. This method
     * cannot clear the list.
     */
    public void setItems(ArrayList items, int valueType) {
        if (items != null && items.size() > 0) {
            this.items = items;
            this.valueType = valueType;
            notifyDataSetChanged();
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }
}
