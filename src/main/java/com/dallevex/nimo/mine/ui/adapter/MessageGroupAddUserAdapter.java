/*
 * Lists anchors that can be picked for a message group, each row showing a circular avatar, name
 * and ID plus a selection marker that toggles on tap. Selection state lives in selectedMap keyed
 * by anchor ID rather than by position, so it survives row recycling. Each bind restores the
 * marker from that map. Every tap flips the stored state, updates the marker at once, and reports
 * the bean and its new state to the registered listener, if any.
 */
package com.dallevex.nimo.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class MessageGroupAddUserAdapter extends BaseRcvAdapter<FollowWithFriendBean, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Maps anchor ID to a selected flag. An absent key counts as not selected, and entries are
     * only set to false, never removed.
     */
    private HashMap<Long, Boolean> selectedMap = new HashMap<>();
    private OnItemSelectedListener itemSelectedListener;

    public MessageGroupAddUserAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_message_group_add_user, parent, false);
        return new UserItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserItemViewHolder) {
            final UserItemViewHolder itemHolder = (UserItemViewHolder) holder;
            // dataList is inherited from BaseRcvAdapter; null entries are skipped and get no click
            // listener.
            final FollowWithFriendBean bean = dataList.get(position);
            if (bean != null) {
                itemHolder.nameView.setText(bean.getAnchorName());
                itemHolder.idView.setText(String.format("ID: %d", bean.getAnchorID()));
                // A null or empty image URL sets the placeholder directly instead of starting a
                // load; a failed load also falls back to the same image.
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

                Boolean isSelected = selectedMap.get(bean.getAnchorID());
                // A missing entry gives false here instead of failing on unboxing a null Boolean.
                itemHolder.selectedView.setSelected(isSelected != null && isSelected);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the map again at tap time rather than reusing the bound value, so
                        // absent becomes true, true becomes false and false becomes true.
                        Boolean selected = selectedMap.get(bean.getAnchorID());
                        boolean isSelected = selected != null && selected;
                        isSelected = !isSelected;
                        selectedMap.put(bean.getAnchorID(), isSelected);
                        itemHolder.selectedView.setSelected(isSelected);

                        // The listener is optional; with none set, the tap still updates the map
                        // and the marker.
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(bean, isSelected);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Receives the tapped bean and its state after the toggle.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(FollowWithFriendBean bean, boolean selected);
    }

    static class UserItemViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedView;
        ImageView avatarView;
        TextView nameView;
        TextView idView;

        public UserItemViewHolder(View itemView) {
            super(itemView);
            selectedView = (ImageView) itemView.findViewById(R.id.imv_selected);
            avatarView = (ImageView) itemView.findViewById(R.id.imv_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            idView = (TextView) itemView.findViewById(R.id.tv_id);
        }
    }

}
