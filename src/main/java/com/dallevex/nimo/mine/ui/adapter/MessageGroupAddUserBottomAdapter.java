/*
 * Shows only the circular avatar of each anchor in the inherited dataList, one image per entry.
 * Rows have no click handling and no selection state, so each bind does nothing beyond setting the
 * image. A null dataList yields zero rows.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupAddUserBottomAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {

    private Context context;

    public MessageGroupAddUserBottomAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false);
        return new UserItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            final UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            // Null entries are skipped.
            final FollowWithFriendBean bean = dataList.get(position);
            if (bean != null) {
                // A null or empty URL sets the placeholder directly. Otherwise the loader shows
                // that same placeholder while loading and on failure, so a non-null entry always
                // ends with some image.
                if (!TextUtils.isEmpty(bean.getAnchorImage())) {
                    ImageLoadManager.getInstance().with(context)
                            .url(bean.getAnchorImage())
                            .asCircle()
                            .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                            .into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Holds only the avatar view, found by id once when the row is created.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
        }
    }
}
