/*
 * Shows only the circular avatar of each FollowInfo in the base adapter's dataList, using the
 * item_message_group_bottom row layout. There is no click handling and no selection state, so the
 * rows simply mirror the list the adapter is given.
 */
package com.dallevex.nimo.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.im.R;
import com.calnorel.wupbean.nimo_buss.FollowInfo;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupAddUserBottomAdapter extends BaseRcvAdapter<FollowInfo, RecyclerView.ViewHolder> {

    private Context context;

    public MessageGroupAddUserBottomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            FollowInfo followInfo = dataList.get(position);
            // A null entry is skipped, and the row is left as it was.
            if (followInfo != null) {
                // An empty URL sets the placeholder directly, so a recycled row does not keep an
                // earlier user's avatar. Otherwise the loader shows the same placeholder while
                // loading and on error.
                if (!TextUtils.isEmpty(followInfo.image)) {
                    ImageLoadManager.getInstance().with(context).url(followInfo.image).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle).into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    /**
     * Looks up only the avatar view of the shared bottom row layout.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
        }
    }
}
