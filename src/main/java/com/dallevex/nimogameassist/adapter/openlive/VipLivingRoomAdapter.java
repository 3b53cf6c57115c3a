/*
 * Shows a live room's VIP audience as a list whose row at position 0 is a title carrying the
 * online count, and whose other rows are VIP users with avatar, decorations, name and sex.
 * getItemViewType sends position 0 to TitleViewHolder and every other position to VipViewHolder.
 * onBindViewHolder fills the title from onlineCount or a VIP row from items. Because position 0
 * belongs to the title, items.get(0) is never rendered as a user, and setItems preserves that slot
 * across refreshes. Tapping an avatar posts a user-name click event on the event bus.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.VipBarItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VipLivingRoomAdapter extends RecyclerView.Adapter {

    /**
     * Index 0 is the title row's slot and user entries start at index 1, so items.size() is the
     * row count including the title.
     */
    private List<VipBarItem> items = new ArrayList<>();
    private Context context;
    private int onlineCount;

    public VipLivingRoomAdapter(Context context) {
        this.context = context;
    }

    /**
     * Refreshes the whole list even though only the title row reads the count.
     */
    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
        notifyDataSetChanged();
    }

    public void setItems(List<VipBarItem> values) {
        // keep the item at position 0, which backs the title row
        VipBarItem anchor = null;
        if (items.size() > 0) {
            anchor = items.get(0);
        }
        items.clear();
        if (anchor != null) {
            items.add(anchor);
        }
        items.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing rows without touching index 0, and ignores a null list. synchronized
     * orders only concurrent calls of this method, not the other setters.
     */
    public synchronized void appendItems(List<VipBarItem> values) {
        if (values == null) {
            return;
        }
        items.addAll(values);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new row appears only after a later refresh such as
     * setItems, appendItems or setOnlineCount.
     */
    public void addItem(VipBarItem value) {
        items.add(value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.br_game_rank_header, parent, false);
            return new TitleViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.br_dialog_item_vip_living_room, null);
            return new VipViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipViewHolder) {
            VipViewHolder vipViewHolder = (VipViewHolder) holder;
            // The click listener is set again on every bind so a recycled holder targets its
            // current item.
            vipViewHolder.bind(items.get(position));
            bindItemClick(vipViewHolder, position, items.get(position));
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.setCount(onlineCount);
        }
    }

    private void bindItemClick(VipViewHolder holder, int position, final VipBarItem item) {
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item's user id, local uid and nickname together with the fixed false
                // and 4 arguments, using the item captured when the row was bound.
                EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(item.getLUserId(), item.getLUidLocal(), item.sNickName, false, 4));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class VipViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarFrame;
        private ImageView avatar;
        private ImageView subscribeIcon;
        private ImageView royalIcon;
        private TextView nameText;
        private ImageView sexIcon;
        private TextView fansLevelText;

        public VipViewHolder(View itemView) {
            super(itemView);
            avatarFrame = itemView.findViewById(R.id.vip_frame_header);
            avatar = itemView.findViewById(R.id.vip_header);
            subscribeIcon = itemView.findViewById(R.id.vip_sub);
            royalIcon = itemView.findViewById(R.id.vip_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            fansLevelText = itemView.findViewById(R.id.vip_fans_level);
        }

        public void bind(VipBarItem item) {
            //头像
            PicassoUtils.loadUserHeader(item.sAvatarUrl, avatar, false);
            // 皇室等级
            if (item.getIRoyalLevel() > 0) {
                // The decoration key joins a fixed prefix and the level; for example, royal level
                // 3 gives "25018_3". A null or empty URL hides the icon, and each branch sets
                // visibility explicitly because holders are recycled.
                String royalUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US, "%d_%d", 25018, item.getIRoyalLevel()));
                if (!TextUtils.isEmpty(royalUrl)) {
                    royalIcon.setVisibility(View.VISIBLE);
                    PicassoUtils.loadIcon(royalUrl, royalIcon);
                } else {
                    royalIcon.setVisibility(View.GONE);
                }
            } else {
                royalIcon.setVisibility(View.GONE);
            }
            // 订阅等级
            if (item.getISubscribeLv() > 0) {
                // Same lookup with another prefix, so subscribe level 2 gives "25016_2". Here only
                // a null URL hides the icon.
                String subUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US, "%d_%d", 25016, item.getISubscribeLv()));
                if (subUrl != null) {
                    subscribeIcon.setVisibility(View.VISIBLE);
                    PicassoUtils.loadIcon(subUrl, subscribeIcon);
                } else {
                    subscribeIcon.setVisibility(View.GONE);
                }
            } else {
                subscribeIcon.setVisibility(View.GONE);
            }
            // 粉丝等级
            if (item.iFanLv > 0) {
                // buildFanBadge receives the level, badge name, badge icon and the TextView
                // itself, and its return value becomes the text.
                fansLevelText.setVisibility(View.VISIBLE);
                fansLevelText.setText(DecorationManager.getInstance().buildFanBadge(item.iFanLv,
                        item.sBadgeName, item.sBadgeIcon, fansLevelText));
            } else {
                fansLevelText.setVisibility(View.GONE);
            }
            //头像框
            if (!TextUtils.isEmpty(item.sAvatarBoxUrl)) {
                avatarFrame.setVisibility(View.VISIBLE);
                PicassoUtils.loadFrame(item.sAvatarBoxUrl, avatarFrame);
            } else {
                avatarFrame.setVisibility(View.GONE);
            }
            //名字
            if (item.sNickName != null) {
                nameText.setText(item.sNickName);
            } else {
                nameText.setText("");
            }
            //性别
            if (item.iSex == 2) {
                // Only iSex 2 shows the woman icon; any other value, including 0, shows the man
                // icon.
                sexIcon.setImageResource(R.drawable.br_woman);
            } else {
                sexIcon.setImageResource(R.drawable.br_man);
            }
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.br_game_rank_title);
        }

        public void setCount(int count) {
            // With count 12 the format string receives "12" as a string argument. The second
            // resource string is then appended directly after the formatted part, with no
            // separator.
            String title = context.getString(R.string.br_vip_audience_onlist_num);
            titleText.setText(String.format(title, count + "") + context.getString(R.string.br_vip_audience_onlist));
        }
    }
}
