package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackDataBean;

import huya.com.libcommon.utils.CommonUtil;

/**
 * 用于展示没条反馈信息的布局Adapter
 */
public class FeedbackListAdapter extends BaseRcvAdapter<FeedbackDataBean, FeedbackListAdapter.FeedbackViewHolder> {


    /**
     * Holders here come only from onCreateViewHolder below, so the cast to FeedbackViewHolder
     * always holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FeedbackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FeedbackViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_feedback, parent, false);
        return new FeedbackViewHolder(view);
    }

    public void bindItem(FeedbackViewHolder holder, int position) {
        final FeedbackDataBean item = items.get(position);
        final int itemPosition = position;
        if (!CommonUtil.isEmpty(item.getParentTypeName())) {
            holder.nameText.setText(item.getSubTypeName());
        }
        // The unread hint is set in both branches, so a reused holder never keeps the previous
        // row's visibility.
        if(item.getStatus() == 6){
            //未读消息
            holder.statusText.setVisibility(View.VISIBLE);
        }else{
            holder.statusText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The status is changed before the listener runs, so the listener already sees
                    // the item as read. Without a listener the status stays 6. Nothing is notified
                    // here, so the hint disappears only when the row is bound again.
                    if(item.getStatus() == 6){
                        //如果之前是未读状态，点击之后需要把状态改为已读
                        item.setStatus(2);
                    }
                    itemClickListener.onItemClick(v, item, itemPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView statusText;//未读提示

        public FeedbackViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_feedback_name);
            statusText = view.findViewById(R.id.tv_feedback_status);
        }
    }
}
