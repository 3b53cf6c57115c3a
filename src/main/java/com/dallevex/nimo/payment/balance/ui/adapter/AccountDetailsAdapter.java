/*
 * Shows a paged list of account detail entries as rows with a title, a time, a coloured signed
 * amount and an optional commission bonus label. Entries arrive through addDetails, which either
 * replaces the list or appends a page to it. Bonus periods arrive through setBonuses. bindItem
 * matches each entry's source deal time against those periods to decide the label. The
 * RecyclerView callbacks delegate to inflateViewHolder and bindItem, and row clicks go to an
 * optional listener with the entry and its current adapter position.
 */
package com.dallevex.nimo.payment.balance.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.payment.balance.data.bean.DetailsBean;
import com.dallevex.nimo.payment.charge.data.bean.BonusBean;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until the first addDetails call, and getItemCount reports 0 while it is null.
     */
    private List<DetailsBean> details;
    /**
     * Changed only by a non-empty setBonuses call, so once set it is never cleared back to null.
     */
    private List<BonusBean> bonuses;
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only factory and it always returns this
        // class's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * isMoreData false clears the list first, as for a first page or a refresh; true appends. A
     * null list with false just empties the rows. Every call redraws the whole list.
     */
    public void addDetails(List<? extends DetailsBean> details, boolean isMoreData) {
        if (this.details == null) {
            this.details = new ArrayList<>();
        }
        if (!isMoreData) {
            this.details.clear();
        }
        if (details != null) {
            this.details.addAll(details);
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, so the previous bonuses stay and no redraw happens. The
     * list is kept by reference, so the caller's later changes show up at the next bind.
     */
    public void setBonuses(List<BonusBean> bonuses) {
        if (bonuses != null && bonuses.size() > 0) {
            this.bonuses = bonuses;
            notifyDataSetChanged();
        }
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_details_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {

        final DetailsBean detail = getDetail(position);
        // getDetail returns null past the end of the list, and then the holder is left untouched.
        if (detail != null) {
            holder.titleView.setText(detail.getDescription());
            holder.timeView.setText(detail.getDealTime());
            // A null amount or unit clears the amount text, since holders are recycled.
            if (detail.getAmount() != null && detail.getUnit() != null) {
                // For example, amount "+100" and unit "gems" give "+100 gems".
                holder.amountView.setText(detail.getAmount().concat(" ").concat(detail.getUnit()));
            } else {
                holder.amountView.setText("");
            }
            // Amounts starting with "-", amounts with no sign, and missing amounts are grey. Only
            // "+" gets the highlight colour.
            if (detail.getAmount() != null && detail.getAmount().startsWith("-")) {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_text_color_grey));
            } else if (detail.getAmount() != null && detail.getAmount().startsWith("+")) {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_color_ffc000));
            } else {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_text_color_grey));
            }
            String bonusDesciptionStr = "";
            boolean hasBonus = false;
            if (bonuses != null) {
                // Stays 0 when the source deal time is null or not numeric, so such entries match
                // only a period that includes 0.
                long dealTimeMillis = 0;
                try {
                    dealTimeMillis = Long.parseLong(detail.getSourceDealTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first non-null bonus whose inclusive start–end window holds the deal time
                // wins. With a deal time of 150 and windows 100–200 and then 120–180, the first
                // window is chosen.
                for (BonusBean bonusBean : bonuses) {
                    if (bonusBean == null) {
                        continue;
                    }
                    if (dealTimeMillis < bonusBean.getEffectiveStartTime() || dealTimeMillis > bonusBean.getEffectiveEndTime()) {
                        continue;
                    }
                    hasBonus = true;
                    bonusDesciptionStr = ResourceUtils.getString(R.string.commission_bonus) + bonusBean.getAmount() + "%";
                    break;
                }
            }
            // The label shows only for account type exactly "COMMISSION". GONE in every other case
            // also resets recycled rows.
            if (hasBonus && "COMMISSION".equals(detail.getAccountType())) {
                holder.bonusLabelView.setVisibility(View.VISIBLE);
                holder.bonusLabelView.setText(bonusDesciptionStr);
            } else {
                holder.bonusLabelView.setVisibility(View.GONE);
            }

            // itemClickListener is read at click time, so a listener set after binding still
            // receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, detail, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return details != null ? details.size() : 0;
    }

    private DetailsBean getDetail(int position) {
        if (details == null || position >= details.size()) {
            return null;
        }
        return details.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's four text views once, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView amountView;
        private TextView bonusLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
            amountView = itemView.findViewById(R.id.amount);
            bonusLabelView = itemView.findViewById(R.id.bonus_label);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, DetailsBean details, int position);
    }
}
