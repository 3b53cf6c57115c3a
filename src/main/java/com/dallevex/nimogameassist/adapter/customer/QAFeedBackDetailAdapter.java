/*
 * Shows a feedback conversation in a RecyclerView, one row per CommunicationVOsBean. Every row
 * shows the user's own message under a heading built from a string resource and the post time. A
 * reply block, with its own heading and reply time, shows only when the bean has a non-empty
 * reply. setItemList copies the new beans and redraws every row. onCreateViewHolder inflates one
 * layout for all rows, and onBindViewHolder fills it from the bean at that position.
 */
package com.dallevex.nimogameassist.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.QAFeedBackDetailResponse;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class QAFeedBackDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Overwritten with the bean being bound at the start of each onBindViewHolder call, and read
     * only within that call.
     */
    private QAFeedBackDetailResponse.DataBean.CommunicationVOsBean currentItem;

    public QAFeedBackDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaced in place by setItemList, so a list obtained from getItemList stays the same object
     * across updates.
     */
    private List<QAFeedBackDetailResponse.DataBean.CommunicationVOsBean> itemList = new ArrayList<>();

    public List<QAFeedBackDetailResponse.DataBean.CommunicationVOsBean> getItemList() {
        return itemList;
    }

    /**
     * Because the beans are copied, later changes to the caller's list are not seen.
     * notifyDataSetChanged rebinds every row because no finer-grained change is known.
     */
    public void setItemList(List<QAFeedBackDetailResponse.DataBean.CommunicationVOsBean> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
        this.notifyDataSetChanged();
    }

    /**
     * Holds both the reply part and the user's part of one row layout, so onBindViewHolder can
     * show or hide the reply part for each item.
     */
    class CommunicationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout gmLayout;
        private RelativeLayout myLayout;
        private TextView gmName;
        private TextView gmContent;
        private TextView myName;
        private TextView myContent;

        public CommunicationViewHolder(@NonNull View itemView) {
            super(itemView);
            gmLayout = itemView.findViewById(R.id.feedback_gm_layout);
            myLayout = itemView.findViewById(R.id.feedback_my_layout);
            gmName = itemView.findViewById(R.id.feedback_gm_name);
            gmContent = itemView.findViewById(R.id.feedback_gm_content);
            myName = itemView.findViewById(R.id.feedback_my_name);
            myContent = itemView.findViewById(R.id.feedback_my_content);
        }
    }

    /**
     * Delegates to the base class, which returns 0 for every position. All rows therefore share
     * one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Passing the parent with attachToRoot set to false gives the row layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.br_feedback_detail_item_layout, parent, false);
        viewHolder = new CommunicationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This check always passes, because onCreateViewHolder only creates
        // CommunicationViewHolder. It guards the casts below.
        if (holder instanceof CommunicationViewHolder) {
            // The user heading is SystemUtil.format applied to the br_customer_feedback_me string,
            // with the post-time string as its only argument.
            currentItem = itemList.get(position);
            ((CommunicationViewHolder) holder).myName.setText(SystemUtil.format(context.getResources().getString(R.string.br_customer_feedback_me), new Object[]{currentItem.getPostTimeStr()}));
            ((CommunicationViewHolder) holder).myContent.setText(currentItem.getDetail());
            // TextUtils.isEmpty treats null and "" alike. For an empty reply, the block is hidden
            // and its texts are cleared, so a recycled holder never shows an earlier item's reply.
            // Otherwise the block is made visible again, because a recycled holder may arrive with
            // it hidden.
            if (TextUtils.isEmpty(currentItem.getReply())) {
                ((CommunicationViewHolder) holder).gmLayout.setVisibility(View.GONE);
                ((CommunicationViewHolder) holder).gmName.setText("");
                ((CommunicationViewHolder) holder).gmContent.setText("");
            } else {
                ((CommunicationViewHolder) holder).gmLayout.setVisibility(View.VISIBLE);
                ((CommunicationViewHolder) holder).gmName.setText(SystemUtil.format(context.getResources().getString(R.string.br_customer_feedback_gm), new Object[]{currentItem.getReplyTimeStr()}));
                ((CommunicationViewHolder) holder).gmContent.setText(currentItem.getReply());
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
