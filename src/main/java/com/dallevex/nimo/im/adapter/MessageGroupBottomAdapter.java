/*
 * Shows each group member's circular avatar from the base adapter's dataList, plus an official
 * badge for members flagged as official. It uses the same item_message_group_bottom row layout as
 * the other bottom adapter. Binding only displays data and sets no click handlers.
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
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import huya.com.image.manager.ImageLoadManager;

public class MessageGroupBottomAdapter extends BaseRcvAdapter<MsgGroupMemberInfo, RecyclerView.ViewHolder> {

    private Context context;

    public MessageGroupBottomAdapter(Context context) {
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
            MsgGroupMemberInfo memberInfo = dataList.get(position);
            if (memberInfo != null) {
                // An empty avatar URL gets the placeholder directly; a non-empty one is loaded
                // with the same placeholder shown while loading and on error.
                if (!TextUtils.isEmpty(memberInfo.getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(memberInfo.getSAvatar()).asCircle().placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle).into(itemHolder.avatarView);
                } else {
                    itemHolder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }
                // The badge is shown only when the flag is exactly 1, and any other value hides it
                // with GONE. Both states are set on every bind, so a recycled row never shows a
                // badge that belonged to another member.
                itemHolder.officialView.setVisibility(memberInfo.getINimoOfficial() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_group_bottom, parent, false));
    }

    /**
     * Holds the avatar and badge views, found once per row.
     */
    static class UserItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        ImageView officialView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imv_avatar);
            officialView = itemView.findViewById(R.id.imv_official);
        }
    }
}
