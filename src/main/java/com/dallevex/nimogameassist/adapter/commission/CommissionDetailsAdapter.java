/*
 * Backs a RecyclerView list of commission detail rows, each of which can carry a bonus percentage.
 * setData stores the bonus windows from a BonusAndDetailsBean, then resets the detail rows and
 * appends them through appendDetails, which chooses between a ranged insert notice and a full
 * refresh. When a row is bound, its deal time is formatted as date and time. For commission rows,
 * getBonusRate parses that shown text back and matches it against the stored windows. Bonus data
 * therefore has to be set before rows are bound for the tags to appear.
 */
package com.dallevex.nimogameassist.adapter.commission;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.commission.BonusAndDetailsBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBonusResponse;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionDetailsBean;
import com.dallevex.nimogameassist.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetailsAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<CommissionDetailsBean> details = new ArrayList<>();

    /**
     * Bonus windows, each with effective start and end times and an amount, that getBonusRate
     * searches in list order.
     */
    private List<CommissionBonusResponse.DataBean.BonusBean> bonusList = new ArrayList<>();
    private BonusAndDetailsBean bonusDetails;

    public CommissionDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Bonus windows are replaced only when bonusDetails and its bonus data are both non-null.
     * Otherwise the windows from the previous call stay in use.
     */
    public void setData(List<CommissionDetailsBean> details, BonusAndDetailsBean bonusDetails) {
        this.bonusDetails = bonusDetails;
        if (bonusDetails != null && bonusDetails.getBonusData() != null) {
            bonusList.clear();
            bonusList.addAll(bonusDetails.getBonusData().getBonus());
        }
        this.details.clear();
        appendDetails(details);
    }

    /**
     * details must not be null. Example: 20 existing rows plus 10 new ones report an insert at
     * positions 20 to 29. An empty list on either side triggers notifyDataSetChanged.
     */
    public void appendDetails(List<CommissionDetailsBean> details) {
        int startSize = this.details.size();
        int addSize = details.size();
        this.details.addAll(details);
        if (startSize > 0 && addSize > 0) {
            notifyItemRangeInserted(startSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_commission_details_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        CommissionDetailsBean bean = getItem(position);
        if (bean != null) {
            holder.titleView.setText(bean.getDescription());
            try {
                // A null or non-numeric dealTime falls back to the raw text, and getBonusRate
                // later parses whichever text ends up here.
                holder.timeView.setText(TimeUtils.formatDateTime(Long.parseLong(bean.getDealTime())));
            } catch (Exception e) {
                holder.timeView.setText(bean.getDealTime());
            }
            if (bean.getAmount() != null && bean.getAmount().contains("-")) {
                holder.amountView.setText("" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_reduce));
            } else if (bean.getAmount() != null) {
                holder.amountView.setText("+" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_add));
            }

            // The account type check ignores case, so "commission" also qualifies. Rows of other
            // types hide the bonus view, as do all rows while no bonus windows are held, because a
            // recycled holder may still be showing it.
            if ("COMMISSION".equalsIgnoreCase(bean.getAccountType()) && bonusList != null && bonusList.size() > 0) {
                String bonus = getBonusRate(holder.timeView.getText().toString());
                if (TextUtils.isEmpty(bonus)) {
                    holder.bonusView.setVisibility(View.GONE);
                } else {
                    holder.bonusView.setVisibility(View.VISIBLE);
                    // Example: a matching bonus amount of 5 shows the br_commission_bonus string
                    // followed by "5%".
                    holder.bonusView.setText(context.getResources().getString(R.string.br_commission_bonus) + bonus + "%");
                }
            } else {
                holder.bonusView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return details != null ? details.size() : 0;
    }

    /**
     * The shown time text is parsed back with TimeUtils.parseDateTime. The amount of the first bonus whose window
     * holds it is returned, with both ends inclusive: a window of 100 to 200 matches 200. If no
     * window matches or a NumberFormatException occurs, an empty string is returned.
     */
    private String getBonusRate(String ts) {
        try {
            long timeStamp = TimeUtils.parseDateTime(ts);
            for (int i = 0; i < bonusList.size(); i ++) {
                if (timeStamp >= bonusList.get(i).getEffectiveStartTime() && timeStamp <= bonusList.get(i).getEffectiveEndTime()) {
                    // The percent sign is not added here but by bindItemViewHolder.
                    return String.valueOf(bonusList.get(i).getAmount());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for a position at or past the end, and the row is then left unbound.
     */
    private CommissionDetailsBean getItem(int position) {
        if (details != null && position < details.size()) {
            return details.get(position);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView amountView;
        private TextView bonusView;

        /**
         * This holder uses br_commission_details_item_layout, the same layout that
         * AccountDetailsAdapter inflates, so that layout must also contain the bonus id.
         */
        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            timeView = (TextView) view.findViewById(R.id.time);
            amountView = (TextView) view.findViewById(R.id.amount);
            bonusView = (TextView) view.findViewById(R.id.bonus);
        }
    }
}
