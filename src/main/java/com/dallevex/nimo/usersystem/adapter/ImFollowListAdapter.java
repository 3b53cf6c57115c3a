/*
 * Shows the user's followed anchors under a header row that displays the total follow count.
 * setItems rebuilds the list with a blank bean at index 0 for the header, so adapter positions
 * equal list indices. getItemViewType returns the position, which makes only position 0 a header
 * and every other row a follow entry. addNewItems appends a page after dropping anchors already
 * shown. Tapping an entry opens a message session with that anchor and logs a tracking event.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.activity.MessageSessionActivity;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.usersystem.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 关注列表适配器
 */
public class ImFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Once setItems has run, index 0 holds a blank header bean, so adapter positions equal list
     * indices.
     */
    private List<FollowWithFriendBean> items;
    private int followCount;

    private OnItemViewClickListener itemClickListener;

    public ImFollowListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 occurs only at position 0, because getItemViewType returns the position; every
        // other type builds a follow row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.im_follows_item_title, parent, false);
            return new TViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.im_follows_item, parent, false);
            return new FViewHolder(view);
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        /**
         * 数据显示格式
         * 如果为第一个，需要单独处理数据
         * 如果是其他数据，按照数据顺序正常显示
         */

        if (holder instanceof TViewHolder) {
            TViewHolder viewHolder = (TViewHolder) holder;
            viewHolder.countText.setText(followCount + " " + ResourceUtils.getString(R.string.follow));


        } else {
            FViewHolder viewHolder = (FViewHolder) holder;

            // The position already counts the header, so the bean comes straight from items
            // without an offset.
            final FollowWithFriendBean followDataBean = items.get(position);

            //显示主播头像和用户名
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(followDataBean.getAnchorImage())
                    .asCircle().into(viewHolder.avatarView);

            viewHolder.nameText.setText(followDataBean.getAnchorName());
            CommonUtil.setTextViewRTL(viewHolder.nameText);

            viewHolder.followNumText.setText(String.format(ResourceUtils.getString(R.string.follow_nolive_streamer_fans), followDataBean.getFanCount()));

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a message session with this anchor, passing 0L and the myfollow
                    // source, then logs the click event with no parameters.
                    MessageSessionActivity.start(context, followDataBean.getAnchorID(), 0L, "myfollow");
                    //埋点多一个 myfollow
                    DataTrackerManager.getInstance().onEvent("message_myfollow_click", null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }


    public void setItems(List<FollowWithFriendBean> list, int followNum) {

        followCount = followNum;
        // Rebuilds from scratch: the header bean goes first, then the caller's list, which must be
        // non-null for addAll.
        items.clear();
        FollowWithFriendBean listTitle = new FollowWithFriendBean();
        items.add(listTitle);
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addNewItems(List<FollowWithFriendBean> list, int followNum) {
        // A null or empty page returns before followCount changes.
        if (list == null || list.size() == 0) return;
        followCount = followNum;
        // Removes from the incoming list every bean whose anchor ID matches one already shown; the
        // list is changed in place, so it must be mutable. With items [header, A, B] and a page
        // [B, C], only C is appended.
        for (FollowWithFriendBean item1 : items) {
            Iterator<FollowWithFriendBean> iterator=  list.iterator();
            while (iterator.hasNext()) {
                FollowWithFriendBean e=iterator.next();
                if (item1.getAnchorID() == e.getAnchorID())
                    iterator.remove();
            }
        }
        items.addAll(list);
        // Notifies only the appended range, which starts at the old size; this relies on setItems
        // having already added the header.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }


    //关注列表顶部，当前关注总数
    public static class TViewHolder extends AbsViewHolder {
        TextView countText;

        public TViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.txt_follow_count);
        }
    }

    //关注列表数据显示内容
    public static class FViewHolder extends AbsViewHolder {

        //用户头像
        ImageView avatarView;
        LinearLayout rootView;
        //用户昵称
        TextView nameText;
        //粉丝数
        TextView followNumText;

        public FViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.flt_item_root);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            nameText = itemView.findViewById(R.id.txt_name);
            followNumText = itemView.findViewById(R.id.txt_follow_num);
        }
    }


    public interface OnItemViewClickListener {
        void onItemClick(View caller, AnchorInfoBean item);
    }
}
