/*
 * Shows the avatars of users in a live room. AsyncListDiffer computes the changes between lists in
 * the background and updates only the rows that changed. Callers pass new lists through
 * submitUsers, and all counts and binds read the differ's current list. Each row loads the avatar
 * and, when the user has a dynamic avatar box, overlays the box and shrinks the avatar to fit.
 * Tapping an avatar posts a user-click event for the user at the row's current position and
 * reports a statistics event.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenLiveRoomInfoUserAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the list being shown; its current list is the only source for counts and binds.
     */
    private AsyncListDiffer<RoomListUserInfo> differ;

    public OpenLiveRoomInfoUserAdapter(Context context) {
        this.context = context;
        differ = new AsyncListDiffer<>(this, new UserItemCallback());
    }

    /**
     * Row identity is object identity, so a new instance of the same user counts as a removal plus
     * an insertion, not a move. Contents are compared with equals.
     */
    public static class UserItemCallback extends DiffUtil.ItemCallback<RoomListUserInfo> {

        @Override
        public boolean areItemsTheSame(@NonNull RoomListUserInfo oldItem, @NonNull RoomListUserInfo newItem) {
            return sameItem(oldItem,newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull RoomListUserInfo oldItem, @NonNull RoomListUserInfo newItem) {
            return contentsEqual(oldItem,newItem);
        }

        public boolean sameItem(RoomListUserInfo oldItem, RoomListUserInfo newItem) {
            return oldItem==newItem;
        }
        public boolean contentsEqual(RoomListUserInfo oldItem, RoomListUserInfo newItem) {
            return oldItem.equals(newItem);
        }
    }

    /**
     * A null list is ignored and the current rows stay. The input is copied because
     * AsyncListDiffer skips a list it already holds by reference, and the copy also keeps later
     * changes to the caller's list out of a running diff.
     */
    public void submitUsers(List<RoomListUserInfo> users) {
        if(null == users) {
            return;
        }
        try {
            ArrayList<RoomListUserInfo> usersNew = new ArrayList<>(users);
            differ.submitList(usersNew);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public InfoUserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_live_users_item, parent, false);
        return new InfoUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindUser((InfoUserViewHolder)holder, position);
    }

    public void bindUser(InfoUserViewHolder holder, final int position) {
        // Returns without binding when the differ or its list is missing.
        if(differ == null || differ.getCurrentList() == null) {
            return;
        }

        RoomListUserInfo user = differ.getCurrentList().get(position);

        if(null == user) {
            return;
        }

        PicassoUtils.loadMsgCircleAvatar(user.getSAvatarUrl(), holder.avatar, false);

        // the avatar shrinks to fit inside a dynamic avatar box
        int size;
        // Sizes are given in dp and converted to pixels: 20dp when a box is shown so the avatar
        // sits inside it, and 32dp otherwise.
        if (!TextUtils.isEmpty(user.sDynamicAvatarBoxUrl)) {
            holder.avatarBox.setVisibility(View.VISIBLE);
            PicassoUtils.loadImage(user.sDynamicAvatarBoxUrl, holder.avatarBox);
            size = DensityUtil.dip2px(holder.avatar.getContext(), 20.0F);
        }else {
            holder.avatarBox.setVisibility(View.GONE);
            size = DensityUtil.dip2px(holder.avatar.getContext(), 32.0F);
        }
        // Layout params are set on every bind because a recycled row may carry the other size.
        ViewGroup.LayoutParams layoutParams = holder.avatar.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        holder.avatar.setLayoutParams(layoutParams);

        // The bound position is passed along, but the handler looks the user up by the holder's
        // position at click time.
        setClickListener(holder, position);
    }

    private void setClickListener(InfoUserViewHolder holder, final int position) {
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at click time, since rows may have moved since bind,
                    // and it may be unknown while an update is pending.
                    int currentPosition = holder.getAdapterPosition();
                    // Also checks against the current count, since the list may have shrunk after
                    // a new submit.
                    if(currentPosition == RecyclerView.NO_POSITION || currentPosition >= getItemCount()) {
                        return;
                    }

                    RoomListUserInfo userInfo = differ.getCurrentList().get(currentPosition);
                    // The final argument 1 is passed to the event unchanged.
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(userInfo.getLUserId(), userInfo.getLUidLocal(), userInfo.getSNickName(),
                            false, 1));

                    // Reports with the logged-in user's id, or 0 when no user info is available.
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                            "live_room_top_ava_click",  "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // AsyncListDiffer returns an empty list before the first submit, so the count starts at 0.
        return differ.getCurrentList()!=null?differ.getCurrentList().size():0;
    }

    class InfoUserViewHolder extends RecyclerView.ViewHolder{
        private ImageView avatar;
        private ImageView avatarBox;

        public InfoUserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.open_live_users_head);
            avatarBox = itemView.findViewById(R.id.open_live_users_head_icon);
        }
    }


}
