/*
 * Shows a list of followed anchors, each row with a circular avatar, name and numeric ID, and
 * opens a message session with that anchor when a row is tapped. The adapter keeps its own list.
 * replaceItems swaps the whole contents and refreshes every row. appendNewItems adds a page after
 * dropping entries whose anchor ID is already shown, then announces only the inserted range. Each
 * bind reads the row's bean by position and installs a fresh click listener that builds the
 * session extras and records a click event.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FollowWithFriendBean> items;
    private int sourceType;

    public ImFollowListAdapter(Context context) {
        this.context = context;
        // Starts empty and is never reassigned; replaceItems and appendNewItems change it in
        // place.
        this.items = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_follows_item, parent, false);

        return new FViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FViewHolder) {
            FViewHolder realHolder = (FViewHolder) holder;
            // Position indexes straight into items, so items must stay in step with the notify
            // calls made after every change.
            final FollowWithFriendBean item = this.items.get(position);

            // Loads the avatar as a circle, showing the circular placeholder until the image
            // arrives.
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .url(item.getAnchorImage())
                    .asCircle().into(realHolder.avatarView);
            realHolder.nameView.setText(item.getAnchorName());
            CommonUtil.adjustTextView(realHolder.nameView);
            // Prints the anchor ID as a decimal after the "ID: " prefix, so 12345 shows as "ID:
            // 12345".
            realHolder.followNumView.setText(String.format("ID: %d", item.getAnchorID()));
            // The listener captures this bind's item, so a recycled row gets a new listener
            // holding its new bean on each bind.
            realHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The session is keyed by the anchor ID, and msgId 0 and the "myfollow" origin
                    // are passed along with it.
                    bundle.putLong("msgSessionLId", item.getAnchorID());
                    bundle.putLong("msgId", 0);
                    bundle.putString("from", "myfollow");
                    // The target screen is named by its full class name as a string.
                    PageFly.startPageWithExtras(NiMoApplication.getContext(),
                            "com.dallevex.nimo.mine.ui.MessageSessionActivity", bundle);

                    DataTrackerManager.getInstance().trackEvent("message_myfollow_click",
                            null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? items.size() : 0;
    }

    public void replaceItems(List<FollowWithFriendBean> items, int sourceType) {
        this.sourceType = sourceType;
        // Clears and then copies, so later changes to the caller's list do not reach the adapter;
        // the argument must not be null.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendNewItems(List<FollowWithFriendBean> newItems, int sourceType) {
        // Null or empty input returns early, without updating sourceType or notifying.
        if (newItems == null || newItems.size() == 0) {
            return;
        }
        this.sourceType = sourceType;
        // For each row already shown, removes every new item with the same anchor ID from
        // newItems. This changes the caller's list, and repeats within newItems itself are kept.
        for (FollowWithFriendBean item : items) {
            Iterator<FollowWithFriendBean> it = newItems.iterator();
            while (it.hasNext()) {
                FollowWithFriendBean item1 = it.next();
                if (item.getAnchorID() == item1.getAnchorID()) {
                    it.remove();
                }
            }
        }
        items.addAll(newItems);
        // The start index is the old size. With 10 rows shown and 5 new items of which 2 repeat, 3
        // remain, the list grows to 13, and rows 10 to 12 are announced.
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    /**
     * Looks up its views by id once, so binds only set their contents.
     */
    public static class FViewHolder extends AbsViewHolder {
        LinearLayout rootLayout;
        ImageView avatarView;
        TextView nameView;
        TextView followNumView;

        public FViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.flt_item_root);
            this.avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
            this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
            this.followNumView = (TextView) itemView.findViewById(R.id.txt_follow_num);
        }
    }
}
