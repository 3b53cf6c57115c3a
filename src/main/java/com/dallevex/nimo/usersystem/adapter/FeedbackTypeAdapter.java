/*
 * Shows feedback types as a selectable RecyclerView list and marks one row as chosen.
 * onCreateViewHolder inflates rows through inflateViewHolder. onBindViewHolder casts each holder
 * and hands it to bindItem, which reads the inherited items list. selectedPosition is the only
 * selection state: bindItem styles the row at that index as chosen, and a row click stores its
 * index there before passing the item to the inherited itemClickListener.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeDataBean;

import huya.com.libcommon.utils.ResourceUtils;

/**
 * 用于展示反馈类型列表布局
 */
public class FeedbackTypeAdapter extends BaseRcvAdapter<FeedbackTypeDataBean, FeedbackTypeAdapter.FeedbackTypeViewHolder> {

    /**
     * Index into items of the chosen row; it starts at 0, so the first type shows as chosen before
     * any tap.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FeedbackTypeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FeedbackTypeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_type, parent, false);
        return new FeedbackTypeViewHolder(view);
    }

    public void bindItem(FeedbackTypeViewHolder feedbackHolder, final int position) {
        FeedbackTypeDataBean dataBean = items.get(position);
        feedbackHolder.typeName.setText(dataBean.getName());
        // Both branches set the selected flag, the icon and the text colour, so a recycled holder
        // that was once the chosen row loses its check icon and accent colour.
        if (position == selectedPosition) {
            feedbackHolder.itemView.setSelected(true);
            feedbackHolder.chooseIcon.setImageResource(R.drawable.ic_choose);
            feedbackHolder.typeName.setTextColor(ResourceUtils.getColor(R.color.common_color_a100ff));
        } else {
            feedbackHolder.itemView.setSelected(false);
            feedbackHolder.chooseIcon.setImageBitmap(null);
            feedbackHolder.typeName.setTextColor(ResourceUtils.getColor(R.color.common_color_828282));
        }
        feedbackHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped index; rows show the new choice when they are next bound.
                selectedPosition = position;
                if(itemClickListener != null){
                    itemClickListener.onItemClick(v,items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public  static  class FeedbackTypeViewHolder extends  RecyclerView.ViewHolder{
         ImageView chooseIcon;
         TextView typeName;

        public FeedbackTypeViewHolder(View itemView) {
            super(itemView);
            chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
            typeName = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
