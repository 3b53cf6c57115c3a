/*
 * Shows room users in a RecyclerView, one row per RoomListUserInfo with avatar, nickname and a sex
 * icon, and passes row taps to the listener given at construction. setUsers replaces the backing
 * list and addUsers appends to it, and each sends the matching RecyclerView notification.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindUserItem, which
 * fill the holder's views and attach the tap handler.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenLiveRoomUserListAdapter extends RecyclerView.Adapter {

    /**
     * Created once and changed in place, so it is never null even when callers pass null.
     */
    private List<RoomListUserInfo> users = new ArrayList<>();
    /**
     * Overwritten on each bind, so it only holds the user of the row bound last.
     */
    private RoomListUserInfo currentUser;

    private IUserListClickListener clickListener;

    private Context context;

    public interface IUserListClickListener {
        void onUserClick(RoomListUserInfo users, int position);
    }

    public OpenLiveRoomUserListAdapter(Context context, IUserListClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    /**
     * addUsers returns early on null without notifying, so this call refreshes the now empty list
     * itself. With a list, the clear makes addUsers see a start of 0 and do a full refresh.
     */
    public void setUsers(List<RoomListUserInfo> users) {
        this.users.clear();
        addUsers(users);
        if (users == null) {
            notifyDataSetChanged();
        }
    }

    public void addUsers(List<RoomListUserInfo> users) {
        if (users == null) {
            return;
        }
        // Range inserts are used only when rows already existed and some were added. For example,
        // 5 old rows plus 3 new ones give notifyItemRangeInserted(5, 3). Appending to an empty
        // list, or appending nothing, falls back to notifyDataSetChanged.
        int start = this.users.size();
        int count = users.size();
        this.users.addAll(users);
        if (start > 0 && count > 0) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindUserItem((OpenLiveRoomUserListViewHolder) holder, position);
    }

    public OpenLiveRoomUserListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_live_user_list_item, parent, false);
        OpenLiveRoomUserListViewHolder holder = new OpenLiveRoomUserListViewHolder(view);
        return holder;
    }

    public void bindUserItem(OpenLiveRoomUserListViewHolder holder, int position) {
        // A null entry leaves the recycled row showing its earlier contents and tap handler.
        currentUser = users.get(position);
        if (currentUser != null) {
            PicassoUtils.loadCircleAvatar(currentUser.getSAvatarUrl(), holder.headView, false);
            holder.nameView.setText(currentUser.getSNickName());
            // Sex code 1 picks the br_man drawable and 2 picks br_woman; any other value hides the
            // icon, so a recycled row never keeps a stale one.
            if (currentUser.getISex() == 1) {
                holder.sexView.setVisibility(View.VISIBLE);
                holder.sexView.setBackground(context.getResources().getDrawable(R.drawable.br_man));
            } else if (currentUser.getISex() == 2) {
                holder.sexView.setVisibility(View.VISIBLE);
                holder.sexView.setBackground(context.getResources().getDrawable(R.drawable.br_woman));
            } else {
                holder.sexView.setVisibility(View.GONE);
            }
            bindClickListener(holder, position);
        }

    }

    private void bindClickListener(OpenLiveRoomUserListViewHolder holder, int position) {
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    // The user is read from the list when the tap happens, at the position
                    // captured during binding.
                    clickListener.onUserClick(users.get(position), position);
                }

            }
        });
    }

    public class OpenLiveRoomUserListViewHolder extends RecyclerView.ViewHolder {

        private ImageView headView;
        private TextView nameView;
        private ImageView sexView;
        private LinearLayout layoutView;


        public OpenLiveRoomUserListViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.open_live_users_item_head);
            nameView = (TextView) itemView.findViewById(R.id.open_live_users_item_name);
            sexView = (ImageView) itemView.findViewById(R.id.open_live_users_item_sex);
            layoutView = (LinearLayout) itemView.findViewById(R.id.open_live_user_list_layout);

        }
    }
}
