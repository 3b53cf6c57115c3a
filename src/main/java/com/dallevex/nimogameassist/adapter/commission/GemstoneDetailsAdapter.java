/*
 * Backs a RecyclerView list of gemstone charge rows that can open a detail screen. setData clears
 * the item list, and appendItems adds rows, choosing between a ranged insert notice and a full
 * refresh. Binding fills the title, date and amount for each row. It prefixes the title of rows
 * whose info marks them as system entries. Through bindClickListener it makes reduction rows open
 * CommissionDetailActivity, while other rows with an amount get a click handler that does nothing.
 */
package com.dallevex.nimogameassist.adapter.commission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeDetailsBean;
import com.dallevex.nimogameassist.utils.TimeUtils;
import com.dallevex.nimogameassist.ui.commission.CommissionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GemstoneDetailsAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<ChargeDetailsBean> items = new ArrayList<>();

    public GemstoneDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes the following append see an empty list, so it always sends a full
     * refresh.
     */
    public void setData(List<ChargeDetailsBean> items) {
        this.items.clear();
        appendItems(items);
    }

    /**
     * items must not be null. Example: 15 existing rows plus 5 new ones report an insert at
     * positions 15 to 19. An empty list on either side triggers notifyDataSetChanged.
     */
    public void appendItems(List<ChargeDetailsBean> items) {
        int startSize = this.items.size();
        int addSize = items.size();
        this.items.addAll(items);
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_gemstone_details_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        ChargeDetailsBean bean = getItem(position);
        if (bean != null) {
            boolean isSystem = false; // 用来判断是不是系统加点

            // When info carries a "system" (any case) title type, the description is not set here. The
            // title is then written below only with a non-null amount.
            if (bean.getInfo() != null && !TextUtils.isEmpty(bean.getInfo().getTitleType())) {
                if ("system".equalsIgnoreCase(bean.getInfo().getTitleType())) {
                    isSystem = true;
                } else {
                    holder.titleView.setText(bean.getDescription());
                }
            } else {
                holder.titleView.setText(bean.getDescription());
            }


            try {
                // Unlike the commission rows, only the date is shown here. A null or non-numeric
                // dealTime makes parseLong throw and falls back to the raw text.
                holder.timeView.setText(TimeUtils.formatDate(Long.parseLong(bean.getDealTime())));
            } catch (Exception e) {
                holder.timeView.setText(bean.getDealTime());
            }
            // An amount containing "-" counts as a reduction: it keeps its own sign, uses the
            // reduce color and makes the row clickable.
            if (bean.getAmount() != null && bean.getAmount().contains("-")) {
                holder.amountView.setText("" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_reduce));

                if (isSystem) {
                    // For system rows the title is built as the br_me_wallet_detail_type1 string
                    // in brackets, then a space, then the description, giving "[<label>]
                    // <description>".
                    String content = "[" + context.getResources().getString(R.string.br_me_wallet_detail_type1) + "] "
                            + bean.getDescription();
                    holder.titleView.setText(content);
                }

                bindClickListener(holder, position, true);
            } else if (bean.getAmount() != null) {
                // Other amounts get a "+" prefix and the add color, so "30" shows as "+30".
                holder.amountView.setText("+" + bean.getAmount());
                holder.amountView.setTextColor(context.getResources().getColor(R.color.br_account_detail_add));

                if (isSystem) {
                    String content = "[" + context.getResources().getString(R.string.br_me_wallet_detail_type1) + "] "
                            + bean.getDescription();
                    holder.titleView.setText(content);
                }

                // Disabling still installs an empty listener, so a recycled holder that was last
                // bound to a reduction row no longer opens the detail screen.
                bindClickListener(holder, position, false);
            }
        }
    }

    /**
     * position is captured when the row is bound and read from items only at click time, so the
     * order id comes from whichever item holds that index when the click happens.
     */
    private void bindClickListener(ViewHolder holder, int position, boolean enable) {
        if (enable) {
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommissionDetailActivity.class);
                    // The detail screen receives the item's biz order id under the "order_id"
                    // extra key.
                    intent.putExtra("order_id", items.get(position).getBizOrderId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns null for a position at or past the end, and bindItemViewHolder then skips the row.
     */
    private ChargeDetailsBean getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout layoutView;
        private TextView titleView;
        private TextView timeView;
        private TextView amountView;

        public ViewHolder(View view) {
            super(view);
            // gemstone_item_layout must be a FrameLayout in br_gemstone_details_item_layout, or
            // this cast throws a ClassCastException.
            layoutView = (FrameLayout) view.findViewById(R.id.gemstone_item_layout);
            titleView = (TextView) view.findViewById(R.id.title);
            timeView = (TextView) view.findViewById(R.id.time);
            amountView = (TextView) view.findViewById(R.id.amount);
        }
    }
}
