/*
 * Shows a list of labels with one of them marked as selected. setLabels replaces the list and the
 * selected index, each bind styles its item by comparing its position with the selection, and a
 * tap moves the selection through setSelectedPosition, which refreshes every item and tells the
 * registered SelectListener.
 */
package com.dallevex.nimo.homepage.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.homepage.widget.StickyWidget.BaseStickyViewHolder;

import huya.com.libcommon.utils.Lock;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {
    private List<LabelDataBean.Data.LabelListBean> labels = new ArrayList<>();
    /**
     * Index into labels of the highlighted item; it starts at 0 and is not checked against the
     * list size.
     */
    int selectedPosition = 0;
    SelectListener listener;
    Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds LabelItemViewHolder.
        bindItemViewHolder((LabelItemViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LabelAdapter(Context context){
          this.context = context;
    }

    @NonNull
    public LabelItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_label_item, parent, false);
        return new LabelItemViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull LabelItemViewHolder holder, int position) {
        LabelDataBean.Data.LabelListBean labelListBean = labels.get(position);
        holder.nameView.setText(labelListBean.getLabelName());
        // The selected item gets the highlight colour, bold text and a visible indicator; the
        // others are reset to the plain colour, normal weight and an invisible indicator, which
        // also clears styling left by recycling.
        if (selectedPosition == position){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.common_color_6f00ed));
            holder.nameView.setTypeface(null, Typeface.BOLD);
            holder.indicatorView.setVisibility(View.VISIBLE);
        }else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.common_color_5a5a5a));
            holder.nameView.setTypeface(null, Typeface.NORMAL);
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap changes the selection only when Lock.tryLock() returns true.
                if (Lock.tryLock()){
                    setSelectedPosition(position);
                }
            }
        });
    }

    public void setSelectedPosition(int selectedPosition) {
        // A different index is always applied, and index 0 is applied even when it is already
        // selected. For example, with 2 selected a second tap on 2 does nothing, but with 0
        // selected a tap on 0 refreshes the list and calls onLabelSelected(0).
        if (this.selectedPosition != selectedPosition || selectedPosition == 0){
            this.selectedPosition = selectedPosition;
            // Rebinds every item, so the old selection loses its highlight as the new one gains
            // it.
            notifyDataSetChanged();
            if (listener != null){
                listener.onLabelSelected(selectedPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setLabels(List<LabelDataBean.Data.LabelListBean> labels,int selectedPosition) {
        // Copies into the adapter's own list, so later changes to the caller's list are not shown;
        // the listener is not called here.
        this.labels.clear();
        this.labels.addAll(labels);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener listener){
        this.listener = listener;
    }

    static class LabelItemViewHolder extends BaseStickyViewHolder {

        TextView nameView;
        TextView indicatorView;

        LabelItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            indicatorView = itemView.findViewById(R.id.indicator);
        }
    }

    public interface SelectListener{
        void onLabelSelected(int position);
    }
}
