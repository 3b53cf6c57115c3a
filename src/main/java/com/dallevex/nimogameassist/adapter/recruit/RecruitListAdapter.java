/*
 * Pages recruiting activities into a list of cards showing a cover, status badge, title and
 * introduction, followed by a footer row when more pages can be loaded. setResult rebuilds the
 * list from a result object, and appendActivities adds a page, choosing between a ranged insert
 * and a full refresh. getItemCount and getItemViewType share the rule that a footer exists only
 * when there are at least four activities and hasMore is set. Tapping a card opens its URL in
 * PushWebActivity and reports a click event carrying the activity id.
 */
package com.dallevex.nimogameassist.adapter.recruit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.recruit.RecruitCenterListResponse;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.PushWebActivity;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitListAdapter extends RecyclerView.Adapter {

    private List<RecruitCenterListResponse.DataBean.ResultBean.RecruitCenterActivityListBean> activities = new ArrayList<>();
    /**
     * Holds the list from the last result that carried one. setResult reuses it when a new result
     * has no list, so the previous activities come back rather than an empty list.
     */
    private List<RecruitCenterListResponse.DataBean.ResultBean.RecruitCenterActivityListBean> pendingActivities = new ArrayList<>();
    private Context context;
    private boolean hasMore = false;
    private RecruitCenterListResponse.DataBean.ResultBean result;
    /**
     * TYPE_ITEM equals the default type 0 that super.getItemViewType returns, so fallback
     * positions also get item holders.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_BOTTOM = 1;

    public RecruitListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears activities before appending, so the whole list is rebuilt. appendActivities then sees
     * a start position of 0 and always does a full refresh.
     */
    public void setResult(RecruitCenterListResponse.DataBean.ResultBean value, boolean hasMore) {
        this.result = value;
        if (value != null && value.getRecruitCenterActivityList() != null) {
            pendingActivities.clear();
            pendingActivities.addAll(value.getRecruitCenterActivityList());
        }
        this.activities.clear();
        appendActivities(pendingActivities, hasMore);
    }

    public void appendActivities(List<RecruitCenterListResponse.DataBean.ResultBean.RecruitCenterActivityListBean> values, boolean hasMore) {
        if (values == null) {
            return;
        }
        // oldCount includes any footer and is taken before hasMore changes, so the check below
        // compares the row count before and after the update.
        int oldCount = getItemCount();
        this.hasMore = hasMore;
        int startPostion = activities.size();
        int itemCount = values.size();
        this.activities.addAll(values);
        // A ranged insert is used only when rows already existed and the footer's presence did not
        // change. Example: 4 activities with hasMore true give 5 rows; appending 3 with hasMore
        // still true gives 8, a difference of 3, so positions 4 to 6 are inserted. If hasMore
        // turns false the count is 7, and since 2 differs from 3 the whole list refreshes.
        if (startPostion > 0 && itemCount > 0 && getItemCount() - oldCount == itemCount) {
            notifyItemRangeInserted(startPostion, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * Changes the footer rule without notifying the adapter, so the row count RecyclerView uses
     * changes only at the next refresh.
     */
    public void setHasMore(boolean value) {
        this.hasMore = value;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_recruit_item, parent, false);
            return new RecruitItemViewHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_recruit_bottom, parent, false);
            return new RecruitItemBottomLine(view);
        } else {
            return new RecruitItemBottomLine(null);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (activities.size() == 0) {
            return super.getItemViewType(position);
        }

        // Positions inside the activity range are cards. The single position after them is the
        // footer only when there are four or more activities; otherwise the default type 0
        // applies.
        if (position < activities.size()) {
            return TYPE_ITEM;
        }

        if (position == activities.size() && activities.size() >= 4) {
            return TYPE_BOTTOM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders fall through without binding, since the footer has no data.
        if (holder instanceof RecruitItemViewHolder) {
            RecruitCenterListResponse.DataBean.ResultBean.RecruitCenterActivityListBean item = activities.get(position);
            RecruitItemViewHolder recruitItemholder = (RecruitItemViewHolder) holder;
            // The cover is fetched only when the activity has a link URL; without one the default
            // image is set directly.
            if (!TextUtils.isEmpty(item.getUrl())) {
                PicassoUtils.loadImageWithPlaceholder(item.getCover(), recruitItemholder.coverImage, R.drawable.br_recruit_default_img);
                LogUtils.b("jdoe recruit url : " + item.getCover());
            } else {
                recruitItemholder.coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.br_recruit_default_img));
            }


            // Status 0, 1 and 2 select the begin, processing and end badge with matching text; any
            // other value leaves the badge as last bound on this holder.
            if (item.getActivityStatus() == 0) {
                recruitItemholder.statusText.setBackground(context.getResources().getDrawable(R.drawable.br_recruit_begin));
                recruitItemholder.statusText.setText(context.getResources().getString(R.string.br_recruit_avtivity_prepare));
            } else if (item.getActivityStatus() == 1) {
                recruitItemholder.statusText.setBackground(context.getResources().getDrawable(R.drawable.br_recruit_prcessing));
                recruitItemholder.statusText.setText(context.getResources().getString(R.string.br_recruit_avtivity_ongoing));
            } else if (item.getActivityStatus() == 2) {
                recruitItemholder.statusText.setBackground(context.getResources().getDrawable(R.drawable.br_recruit_end));
                recruitItemholder.statusText.setText(context.getResources().getString(R.string.br_recruit_avtivity_end));
            }
            recruitItemholder.titleText.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            recruitItemholder.introText.setText(!TextUtils.isEmpty(item.getIntroduction()) ? item.getIntroduction() : "");

            bindItemClick(recruitItemholder, position);
        }

    }

    private void bindItemClick(RecruitItemViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at tap time from the position captured at bind, so the
                // title, URL and id come from the list's contents when the tap happens.
                PushWebActivity.start(context, activities.get(position).getTitle(), activities.get(position).getUrl());
                // The reported user id stays 0 when UserMgr has no user info.
                long id = 0;
                if (UserMgr.getInstance().getUserInfo() != null) {
                    id = UserMgr.getInstance().getUserInfo().udbUserId;
                }

                StatisticsEvent.reportEventWithTypeAndPair(id, "recruit_activity_click", "", "ID", "" + activities.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (activities == null || activities.size() == 0) {
            return 0;
        } else {
            // The footer row is added only with four or more activities and hasMore set. For
            // example, 4 activities with hasMore give 5 rows, while 3 activities give 3 rows
            // whatever hasMore is.
            if (activities.size() >= 4 && hasMore) {
                //显示底部
                return activities.size() + 1;
            } else {
                //不显示底部
                return activities.size();
            }
        }
    }

    class RecruitItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView titleText;
        private TextView introText;
        private TextView statusText;
        private LinearLayout itemLayout;

        public RecruitItemViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.recruit_item_img);
            titleText = itemView.findViewById(R.id.recruit_item_title);
            introText = itemView.findViewById(R.id.recruit_item_introduction);
            statusText = itemView.findViewById(R.id.recruit_item_statu);
            itemLayout = itemView.findViewById(R.id.recruit_item);
        }
    }

    /**
     * Footer holder with no views of its own to bind.
     */
    class RecruitItemBottomLine extends RecyclerView.ViewHolder {


        public RecruitItemBottomLine(View itemView) {
            super(itemView);


        }
    }
}
