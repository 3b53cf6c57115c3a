/*
 * Backs a RecyclerView list of account detail rows. setData empties the shared item list and
 * passes the new rows to appendDetails, which adds them and chooses between a ranged insert notice
 * and a full refresh. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which hand
 * off to the public create and bind methods. Binding reads each bean through getItem and fills the
 * title, time and amount views of one inflated row layout.
 */
package com.dallevex.nimogameassist.adapter.commission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.DetailsBean;
import com.dallevex.nimogameassist.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of account details. TYPE_1 renders the deal time as a date (TimeUtils.formatDate), and any other type
 * as date and time (TimeUtils.formatDateTime).
 */
public class AccountDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Only TYPE_1 is ever compared against type, so TYPE_2 and any other value take the
     * date-and-time branch.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    private Context context;

    private List<DetailsBean> items = new ArrayList<>();

    private int type;

    public AccountDetailsAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Clearing first means the append below always starts from an empty list, so it always sends a
     * full refresh.
     */
    public void setData(List<? extends DetailsBean> details) {
        items.clear();
        appendDetails(details);
    }

    /**
     * details must not be null, since its size is read first. A ranged insert is sent only when
     * rows already existed and new ones arrive: with 20 rows and 10 appended, positions 20 to 29
     * are reported. An empty start or an empty append falls back to notifyDataSetChanged.
     */
    public void appendDetails(List<? extends DetailsBean> details) {
        int startSize = items.size();
        int addSize = details.size();
        items.addAll(details);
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
        DetailsBean bean = getItem(position);
        if (bean != null) {
            holder.titleView.setText(bean.getDescription());
            // dealTime is expected to be a long in string form. A null or non-numeric value makes
            // parseLong throw, and the catch shows the raw text instead.
            try {
                if (type == TYPE_1) {
                    holder.timeView.setText(TimeUtils.formatDate(Long.parseLong(bean.getDealTime())));
                } else {
                    holder.timeView.setText(TimeUtils.formatDateTime(Long.parseLong(bean.getDealTime())));
                }
            } catch (Exception e) {
                holder.timeView.setText(bean.getDealTime());
            }
            // An amount with "-" anywhere counts as a reduction and is shown as is. Others get a
            // "+" prefix. A null amount clears the text, since holders are recycled.
            if (bean.getAmount() != null && bean.getAmount().contains("-")) {
                holder.amountView.setText("" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_reduce));
            } else if (bean.getAmount() != null) {
                holder.amountView.setText("+" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_add));
            } else {
                holder.amountView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns null for a position at or past the end, and bindItemViewHolder then leaves the row
     * as it was.
     */
    private DetailsBean getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView timeView;
        private TextView amountView;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every rebind, so the row layout
            // must contain the title, time and amount ids.
            titleView = (TextView) view.findViewById(R.id.title);
            timeView = (TextView) view.findViewById(R.id.time);
            amountView = (TextView) view.findViewById(R.id.amount);
        }
    }
}
