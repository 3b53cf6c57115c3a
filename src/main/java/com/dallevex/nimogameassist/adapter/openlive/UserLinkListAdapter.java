/*
 * Shows users who can be invited to a link in a RecyclerView. Each UserLinkBean row has an avatar,
 * a nickname, a layout shown only for friends, a sex icon and an anchor-type icon. setItems
 * replaces the data and addItems appends to it, using a range insert when rows already existed.
 * bindItem fills each row through three helpers and wires the invite view, whose taps go to the
 * listener set by setInviteListener.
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

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.openlive.UserLinkBean;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class UserLinkListAdapter extends RecyclerView.Adapter {

    /**
     * Created once and changed in place, so getItemCount reads its size without a null check.
     */
    private List<UserLinkBean> items = new ArrayList<>();

    private Context context;

    public interface IOnInviteClick {
        void onInviteClick(UserLinkBean userLinkBean);
    }

    private IOnInviteClick listener;


    public UserLinkListAdapter(Context context) {
        this.context = context;
    }

    /**
     * After the clear, addItems sees a size of 0, so replacing the list always ends in a full
     * refresh.
     */
    public void setItems(List<UserLinkBean> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<UserLinkBean> items) {
        // The list passed in must not be null, because its size is read first. For example, 10
        // existing rows and 5 new ones give notifyItemRangeInserted(10, 5). An empty list before
        // the call, or an empty list passed in, leads to notifyDataSetChanged instead.
        int size = this.items.size();
        int count = items.size();
        this.items.addAll(items);
        if (size > 0 && count > 0) {
            notifyItemRangeInserted(size, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setInviteListener(IOnInviteClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItem((UserLinkListHolder) holder, position);

    }

    public UserLinkListHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_link_users_list_item, parent, false);
        UserLinkListHolder holder = new UserLinkListHolder(view);
        return holder;
    }

    public void bindItem(UserLinkListHolder holder, int position) {
        UserLinkBean bean = items.get(position);
        // A null entry leaves the recycled row with the views and invite handler of the item it
        // showed before.
        if (bean != null) {
            bindUserInfo(holder, position, bean);
            bindSex(holder, position, bean);
            bindAnchorType(holder, position, bean);
            bindInviteClick(holder, position);
        }
    }


    private void bindInviteClick(UserLinkListHolder holder, int position) {
        holder.inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is looked up when the tap happens, at the position captured during
                    // binding.
                    listener.onInviteClick(items.get(position));
                }

            }
        });
    }

    private void bindAnchorType(UserLinkListHolder holder, int position, UserLinkBean bean) {
        // Anchor type 1 shows the br_mulitiplay_game image and 2 shows br_mulitiplay_show. Any
        // other value hides the icon, and the visible branches set visibility again because a
        // recycled row may have hidden it.
        if (bean.getAnchorType() == 1) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_mulitiplay_game));
        } else if (bean.getAnchorType() == 2) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_mulitiplay_show));
        } else {
            holder.typeView.setVisibility(View.GONE);
        }
    }

    private void bindSex(UserLinkListHolder holder, int position, UserLinkBean bean) {
        // Sex code 1 uses the br_man background and 2 uses br_woman. Any other value hides the
        // view.
        if (bean.getSex() == 1) {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.sexView.setBackground(context.getResources().getDrawable(R.drawable.br_man));
        } else if (bean.getSex() == 2) {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.sexView.setBackground(context.getResources().getDrawable(R.drawable.br_woman));
        } else {
            holder.sexView.setVisibility(View.GONE);
        }
    }

    private void bindUserInfo(UserLinkListHolder holder, int position, UserLinkBean bean) {
        // Concatenating an empty string always gives setText a String.
        holder.nameView.setText(bean.getNickName() + "");
        PicassoUtils.loadMsgCircleAvatar(bean.getAvatarUrl(), holder.headView, false);
        // headLayout is shown only when the bean is marked as a friend, and is hidden otherwise so
        // recycled rows stay correct.
        if (bean.isFriend()) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row views found once by id in the br_open_link_users_list_item layout.
     */
    class UserLinkListHolder extends RecyclerView.ViewHolder {

        private ImageView headView;
        private LinearLayout headLayout;
        private TextView nameView;
        private ImageView sexView;
        private TextView inviteView;
        private ImageView typeView;


        public UserLinkListHolder(@NonNull View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.open_live_link_item_head);
            headLayout = (LinearLayout) itemView.findViewById(R.id.open_live_link_item_head_layout);
            nameView = (TextView) itemView.findViewById(R.id.open_live_link_item_name);
            sexView = (ImageView) itemView.findViewById(R.id.open_live_link_item_sex);
            inviteView = (TextView) itemView.findViewById(R.id.open_live_link_item_invite);
            typeView = (ImageView) itemView.findViewById(R.id.open_live_link_item_type);

        }
    }

}
