/*
 * Lists the user's feedback issues in a RecyclerView. Each row shows the issue's sub-type name,
 * and a reply label appears only when the issue's status equals 6. Tapping a row places that
 * IssueListBean into a Bundle and starts FeedBackDetailActivity for a result, with request code
 * 6000, through the hosting activity. setIssueList copies the beans and redraws every row.
 * onCreateViewHolder inflates one layout, and onBindViewHolder fills it and wires its click.
 */
package com.dallevex.nimogameassist.adapter.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.FeedBackListResponse;
import com.dallevex.nimogameassist.ui.customer.FeedBackDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QAFeedbackListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Points at the holder bound most recently. It is overwritten on each bind and used only
     * within onBindViewHolder.
     */
    private FeedBackListViewHolder currentHolder;

    public QAFeedbackListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaced in place by setIssueList, so a list obtained from getIssueList stays the same
     * object.
     */
    private List<FeedBackListResponse.DataBean.IssueListBean> issueList = new ArrayList<>();

    public List<FeedBackListResponse.DataBean.IssueListBean> getIssueList() {
        return issueList;
    }

    public void setIssueList(List<FeedBackListResponse.DataBean.IssueListBean> issueList) {
        this.issueList.clear();
        this.issueList.addAll(issueList);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // One layout serves every row. Inflating against the parent without attaching gives the
        // row the RecyclerView's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.br_qa_feedback_list_item, parent, false);
        viewHolder = new FeedBackListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedBackListViewHolder) {
            currentHolder = (FeedBackListViewHolder) holder;
            currentHolder.contentText.setText(issueList.get(position).getSubTypeName());
            // Both branches set the visibility, so a recycled holder never carries the reply label
            // from an earlier item.
            if (issueList.get(position).getStatus() == 6) {
                currentHolder.replyText.setVisibility(View.VISIBLE);
            } else {
                currentHolder.replyText.setVisibility(View.GONE);
            }
            bindItemClick(currentHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return issueList.size();
    }

    /**
     * Keeps one row's clickable layout, its name text and its reply label.
     */
    class FeedBackListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private TextView contentText;
        private TextView replyText;

        public FeedBackListViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.qa_feedback_list_layout);
            contentText = itemView.findViewById(R.id.qa_feedback_list_content);
            replyText = itemView.findViewById(R.id.qa_feedback_list_reply);
        }
    }

    /**
     * The holder is captured so the log can read the text shown at tap time. The position is fixed
     * at bind time. The bean is stored with putSerializable, which requires IssueListBean to be
     * Serializable. The Bundle is itself put under the same feed_back_detail key. The launch casts
     * context to BaseAppCompatActivity, so any other Context type throws ClassCastException on
     * tap.
     */
    private void bindItemClick(FeedBackListViewHolder holder, final int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.b("qauser qaFeedbackListAdapter click : " + holder.contentText.getText().toString());
                Intent intent = new Intent(context, FeedBackDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("feed_back_detail", issueList.get(position));
                intent.putExtra("feed_back_detail", bundle);
                ((BaseAppCompatActivity) context).startActivityForResult(intent, 6000);
            }
        });
    }
}
