/*
 * Lists account transaction records in a RecyclerView. setDetails replaces or appends records, and
 * setBonuses supplies commission bonus windows. onBindViewHolder fills each row with a
 * description, a UTC deal time, a signed amount, an optional bonus label and an optional status
 * link. Clicks on that link go to the listener set through setListener, with the record and its
 * current adapter position.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsAdapter extends RecyclerView.Adapter<AccountDetailsAdapter.ViewHolder> {

    private List<DetailsBean> details;

    private OnItemDetailClickListener listener;

    private List<BonusBean> bonuses;

    public interface OnItemDetailClickListener {
        void onDetailClick(View view, DetailsBean detail, int position);
    }

    /**
     * Returns null when there is no list or the position is past its end, and binding then leaves
     * the row untouched.
     */
    private DetailsBean getDetail(int position) {

        if (details != null && position < details.size())
            return details.get(position);

        return null;
    }

    @Override
    public int getItemCount() {
        return details != null ? details.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DetailsBean detail = getDetail(position);
        if (detail != null) {
            holder.descriptionView.setText(detail.getDescription());
            holder.dealTimeView.setText(String.format("%s (UTC+0)", detail.getDealTime()));
            if (detail.getAmount() != null && detail.getUnit() != null) {
                holder.amountView.setText(detail.getAmount().concat(" ").concat(detail.getUnit()));
            } else {
                holder.amountView.setText("");
            }
            // Colour follows the amount's sign prefix: "-" gives the first colour, "+" the second,
            // and any other text the third. A null amount keeps whatever colour the recycled row
            // already had.
            if (detail.getAmount() != null && detail.getAmount().startsWith("-")) {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_color_a400ec));
            } else if (detail.getAmount() != null && detail.getAmount().startsWith("+")) {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_color_ffc000));
            } else if (detail.getAmount() != null) {
                holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.common_color_5a5a5a));
            }

            long dealtime = 0;
            // If the source deal time is missing or not a number, parsing fails and dealtime stays
            // 0, so only a bonus window that includes 0 can match.
            try{dealtime = Long.valueOf(detail.getSourceDealTime());}catch (Exception e){e.printStackTrace();}
            String bonus = "";
            boolean hasBonus = false;
            if(bonuses != null){
                // Takes the first bonus whose inclusive window holds the deal time and skips null
                // entries. For example, a window of 100 to 200 matches deal times 100, 150 and 200
                // but not 201.
                for(BonusBean bean:bonuses){
                    if(bean != null && dealtime >= bean.getEffectiveStartTime() && dealtime <= bean.getEffectiveEndTime()){
                        hasBonus = true;
                        // The label is the localized bonus text followed by the bonus amount and a
                        // percent sign.
                        bonus = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.commission_bonus)+bean.getAmount()+"%";
                        break;
                    }
                }
            }
            // A matched bonus is shown only on COMMISSION records. Otherwise the view stays
            // INVISIBLE, so it keeps its space in the row.
            if(hasBonus && "COMMISSION".equals(detail.getAccountType())) {
                holder.bonusView.setVisibility(View.VISIBLE);
                holder.bonusView.setText(bonus);
            }else{
                holder.bonusView.setVisibility(View.INVISIBLE);
            }

            // The status link appears only for the applyWeekly and buff title types, each with its
            // own text. Any other type, or missing info, hides it with GONE.
            boolean showDetail = detail.getInfo() != null && "applyWeekly".equals(detail.getInfo().getTitleType());
            boolean showNuclear = detail.getInfo() != null && "buff".equals(detail.getInfo().getTitleType());
            holder.statusView.setVisibility(!showDetail && !showNuclear ? View.GONE : View.VISIBLE);

            if(showDetail){
                holder.statusView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.withdrawv2_order_status));
            }else if (showNuclear){
                holder.statusView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.withdrawv2_week_detail1));
            }
            if(showDetail || showNuclear) {
                holder.statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AccountDetailsAdapter.this.listener != null) {
                            // Reads the holder's position at click time instead of the bound
                            // position, so the listener gets the row's current place after inserts
                            // or moves.
                            AccountDetailsAdapter.this.listener.onDetailClick(v, detail, holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rkstat_item_account_detail_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * A null or empty list is ignored, so earlier bonus windows stay in place and no refresh
     * happens.
     */
    public void setBonuses(List<BonusBean> bonuses){
        if(bonuses != null && bonuses.size() > 0){
            this.bonuses = bonuses;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Without isLoadMore the list is cleared first, so setDetails(null, false) empties it. With
     * isLoadMore the data is appended. Both paths refresh the whole list.
     */
    public void setDetails(List<DetailsBean> data, boolean isLoadMore) {
        if (details == null) {
            details = new ArrayList<>();
        }
        if (!isLoadMore) {
            details.clear();

        }
        if (data != null) {
            details.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView descriptionView;
        private TextView dealTimeView;
        private TextView amountView;
        private TextView bonusView;
        private TextView statusView;


        public ViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.txtTitle);
            dealTimeView = (TextView) itemView.findViewById(R.id.account_detail_txt_deal_time);
            amountView = (TextView) itemView.findViewById(R.id.account_detail_txt_amount);
            bonusView = (TextView) itemView.findViewById(R.id.account_detail_txt_bonus);
            statusView = (TextView) itemView.findViewById(R.id.account_detail_txt_status);

        }
    }

    public void setListener(OnItemDetailClickListener listener) {
        this.listener = listener;
    }
}
