/*
 * Shows a row of labels with one highlighted and reports selection changes to a SelectListener.
 * The adapter keeps its own copy of the labels and a selectedPosition index. onBindViewHolder
 * styles a row bold and selected only when its position equals that index, and plain otherwise.
 * Every change to the index calls notifyDataSetChanged so all rows restyle. Taps reach
 * setSelectedPosition only through Lock.tryAcquire.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.homepage.widget.StickyWidget.BaseStickyViewHolder;
import com.dallevex.nimo.utils.Lock;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelItemViewHolder> {
    /**
     * The setters copy into this raw list rather than keeping the caller's list, and
     * onBindViewHolder casts each entry to LabelDataBean.Data.LabelListBean.
     */
    private List items = new ArrayList();
    /**
     * setItems does no range check, so a default index outside the list matches no position and
     * leaves every row unhighlighted.
     */
    int selectedPosition = 0;

    Context context;
    SelectListener selectListener;

    public LabelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LabelItemViewHolder holder, final int position) {
        LabelDataBean.Data.LabelListBean bean = (LabelDataBean.Data.LabelListBean) items.get(position);
        holder.labelText.setText(bean.getLabelName());

        if (selectedPosition == position) {
            holder.container.setBackground(context.getResources().getDrawable(2131231019));
            holder.labelText.setTypeface(null, Typeface.BOLD);
            holder.labelText.setSelected(true);
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_1a000000_to_1affffff_border));
            holder.labelText.setTypeface(null, Typeface.NORMAL);
            holder.labelText.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap changes the selection only when Lock.tryAcquire() returns true; otherwise
                // the tap is dropped.
                if (Lock.tryAcquire()) {
                    setSelectedPosition(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public LabelItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_label_item, parent, false);

        return new LabelItemViewHolder(itemView);
    }

    /**
     * Replaces the labels and selects defaultPos without calling the listener.
     */
    public void setItems(List items,int defaultPos) {
        this.items.clear();
        this.items.addAll(items);

        selectedPosition = defaultPos;
        notifyDataSetChanged();
    }

    public void setItemsAndSelect(List items,int defaultPos,int selectPos) {
        this.items.clear();
        this.items.addAll(items);
        selectedPosition = defaultPos;
        notifyDataSetChanged();
        // Only an index inside the new list is applied, and the listener always fires for it.
        // Otherwise defaultPos stays selected.
        if (this.items != null && selectPos >= 0 && selectPos < this.items.size()) {
            selectedPosition = selectPos;
            notifyDataSetChanged();
            if (selectListener != null) selectListener.onClick(selectPos);
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectedPosition(int position){
        // A tap on a different row, or any tap on row 0 even when row 0 is already selected, moves
        // the selection and fires the listener. For example, with row 2 selected, tapping row 2
        // does nothing, while with row 0 selected, tapping row 0 fires onClick(0) again.
        if (selectedPosition != position || position == 0) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (selectListener != null) selectListener.onClick(position);
        }
    }

    public interface SelectListener {
        void onClick(int position);
    }

    /**
     * Holds the background container and label text that onBindViewHolder restyles for the
     * selected and unselected states.
     */
    static class LabelItemViewHolder extends BaseStickyViewHolder {
        ViewGroup container;
        TextView labelText;
        TextView subText;


        LabelItemViewHolder(@NonNull View itemView) {
            super(itemView);

            container = (ViewGroup) itemView.findViewById(R.id.tab_view);
            labelText = (TextView) itemView.findViewById(R.id.tv_name);
            subText = (TextView) itemView.findViewById(R.id.indicator);
        }
    }
}
