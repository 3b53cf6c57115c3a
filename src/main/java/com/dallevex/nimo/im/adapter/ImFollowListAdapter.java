/*
 * Backs a RecyclerView of followed users inside IM: each row shows a circular avatar, the name and
 * the numeric ID, and tapping a row opens a message session with that user. setFollows replaces
 * the whole list and redraws it. addFollows appends a later page after dropping users already
 * held, and notifies only the inserted range. Both store the page index they are given, and these
 * two methods are the only code here that changes the list.
 */
package com.dallevex.nimo.im.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wupbean.nimo_buss.FollowInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 在IM中显示我的关注列表
 */
public class ImFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Raw list that the constructor creates as an ArrayList<FollowInfo>; readers cast each element
     * back to FollowInfo.
     */
    private List followInfos;
    private int pageIndex;
    private int displayType;

    public ImFollowListAdapter(Context context,int displayType) {
        this.context = context;
        followInfos = new ArrayList<FollowInfo>();
        this.displayType=displayType;
    }

    @Override
    public int getItemCount() {
        return followInfos != null ? followInfos.size() : 0;
    }

    /**
     * Null or empty input is ignored, and pageIndex then stays unchanged. Duplicates are removed
     * from the caller's list itself, so that list must be modifiable. Incoming entries are checked
     * only against rows already held, not against each other.
     */
    public void addFollows(List<FollowInfo> newFollowInfos, int pageIndex) {
        if (newFollowInfos != null && newFollowInfos.size() != 0) {
            this.pageIndex = pageIndex;
            // For each held row, every incoming entry with the same udbUserId is dropped. Example:
            // 10 rows held and 5 incoming, 2 of which match, so 3 remain and are appended.
            for (FollowInfo followInfo1 : (List<FollowInfo>) followInfos) {
                Iterator<FollowInfo> iterator = newFollowInfos.iterator();
                while (iterator.hasNext()) {
                    FollowInfo followInfo2 = iterator.next();
                    if (followInfo1.udbUserId == followInfo2.udbUserId) {
                        iterator.remove();
                    }
                }
            }
            followInfos.addAll(newFollowInfos);
            // The start index is the old size. In the example the size becomes 13 and the range is
            // start 10, count 3. If every incoming entry was a duplicate, the count is 0.
            notifyItemRangeInserted(this.followInfos.size() - newFollowInfos.size(), newFollowInfos.size());

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FViewHolder) {
            FViewHolder fViewHolder = (FViewHolder) holder;
            FollowInfo followInfo = (FollowInfo) followInfos.get(position);
            ImageLoadManager.getInstance().with(holder.itemView.getContext()).placeHolder(R.drawable.place_holder_avatar_circle).url(followInfo.image).asCircle().into(fViewHolder.avatarView);
            fViewHolder.nameView.setText(followInfo.name);
            CommonUtil.setTextDirectionForLocale(fViewHolder.nameView);
            fViewHolder.followNumView.setText(String.format("ID: %d", followInfo.udbUserId));
            // A new listener is attached on every bind, so a tap always uses the FollowInfo for
            // this position and never one left from a recycled row.
            fViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session page is opened by class name through PageFly. The user ID is
                    // sent as the session ID, msgId is 0 and the source is "myfollow"; the click
                    // is then reported as an event.
                    Bundle args=new Bundle();
                    args.putInt("display_type",displayType);
                    args.putLong("msgSessionLId", followInfo.udbUserId);
                    args.putLong("msgId",0);
                    args.putString("from","myfollow");
                    PageFly.startPageWithExtras(v.getContext(), "com.dallevex.nimo.im.ui.MessageSessionActivity", args);
                    DataReportManager.getInstance().reportEvent("message_myfollow_click", null);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.im_follows_item, parent, false);
        FViewHolder fViewHolder = new FViewHolder(v);
        return fViewHolder;
    }

    /**
     * Replaces every row and redraws the whole list, with no duplicate filtering. The argument
     * must not be null, because ArrayList.addAll throws on null.
     */
    public void setFollows(List<FollowInfo> newFollowInfos, int pageIndex) {
        this.pageIndex = pageIndex;
        this.followInfos.clear();
        this.followInfos.addAll(newFollowInfos);
        notifyDataSetChanged();
    }

    /**
     * Looks up the four row views of im_follows_item once, so binding does no view lookups.
     */
    public static class FViewHolder extends AbsViewHolder {
        LinearLayout rootLayout;
        ImageView avatarView;
        TextView nameView;
        TextView followNumView;

        public FViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.flt_item_root);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nameView = itemView.findViewById(R.id.txt_name);
            followNumView = itemView.findViewById(R.id.txt_follow_num);
        }
    }
}
