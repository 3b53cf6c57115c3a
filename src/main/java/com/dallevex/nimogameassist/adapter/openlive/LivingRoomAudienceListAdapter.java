/*
 * RecyclerView adapter for the audience list, with section title rows around the users. `users` is
 * expected to begin with royal users (`iRoyalLevel > 0`), and `royalCount` counts that leading
 * run. With royals, position 0 is the "Royal" title, positions 1 to `royalCount` are royal users,
 * `royalCount + 1` is the "Viewers" title, and the remaining users follow. Without royals,
 * position 0 is the "Viewers" title. `getItemViewType`, `getItemCount` and the index mapping in
 * `onBindViewHolder` all rely on this layout, so they must change together. For example, users [R,
 * R, V, V, V] give 7 rows: title, 2 royals, title, 3 viewers.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.FansBadgeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 观众列表Adapter
 */
public class LivingRoomAudienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_AUDIENCE = 1;

    private List<RoomListUserInfo> users = new ArrayList<>();
    /**
     * Shown in the "Viewers" title; it is set separately from the user list.
     */
    private long viewerCount;

    /**
     * Length of the leading run of royal users, recomputed whenever the list changes.
     */
    private long royalCount;

    private IUserListClickListener listener;

    public interface IUserListClickListener {
        void onUserClick(RoomListUserInfo userInfo, int position);
    }

    public LivingRoomAudienceListAdapter(IUserListClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.br_audience_list_item_title_layout, parent, false));
        } else {
            return new AudienceItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.br_audience_list_item_view_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudienceItemViewHolder) {
            AudienceItemViewHolder audienceHolder = (AudienceItemViewHolder) holder;

            // Maps an adapter position to a `users` index: rows after the royal block skip two
            // titles, and all other rows skip one. For example, with `royalCount` 2, position 4
            // maps to 2 and position 1 maps to 0; with no royals, position 1 maps to 0.
            int realPosition = royalCount > 0 && position > royalCount ? position - 2 : position - 1;
            // Clamps the index so it never goes below 0.
            realPosition = Math.max(realPosition, 0);
            RoomListUserInfo userInfo = users.get(realPosition);
            // A null user returns early, so the holder keeps whatever it showed before.
            if (userInfo == null) {
                return;
            }
            PicassoUtils.loadImage(userInfo.sAvatarUrl, audienceHolder.avatarView, false);
            if (userInfo.getIRoyalLevel() > 0) {
                // The icon key is "25018_<royal level>", formatted with `Locale.US` so the digits
                // stay ASCII; if no URL is found, the royal badge is hidden.
                String royalUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US, "%d_%d", 25018, userInfo.getIRoyalLevel()));
                if (!TextUtils.isEmpty(royalUrl)) {
                    audienceHolder.royalView.setVisibility(View.VISIBLE);
                    PicassoUtils.loadImage(royalUrl, audienceHolder.royalView, false);
                } else {
                    audienceHolder.royalView.setVisibility(View.GONE);
                }
            } else {
                audienceHolder.royalView.setVisibility(View.GONE);
            }
            // The fan badge appears only when the fan level is above 0 and a badge name exists.
            if (userInfo.getIFanLv() > 0 && !TextUtils.isEmpty(userInfo.getSBadgeName())) {
                audienceHolder.fansBadgeView.updateBadge(userInfo.getIFanLv(), userInfo.getSBadgeName(), 1);
                audienceHolder.fansBadgeView.setVisibility(View.VISIBLE);
            } else {
                audienceHolder.fansBadgeView.setVisibility(View.GONE);
            }
            // `iSex` 1 shows the male icon; any other value shows the female icon.
            if (userInfo.iSex == 1) {
                audienceHolder.genderView.setImageResource(R.drawable.br_man);
            } else {
                audienceHolder.genderView.setImageResource(R.drawable.br_woman);
            }
            audienceHolder.nameView.setText(userInfo.sNickName);
            // The position passed on is the adapter position, not the index into `users`.
            bindClickListener(audienceHolder, userInfo, position);
        } else if (holder instanceof TitleItemViewHolder) {
            TitleItemViewHolder viewHolder = (TitleItemViewHolder) holder;
            // Position 0 is the royal title only when royals exist; every other title row shows
            // the viewer count, with negative counts shown as 0.
            if (royalCount > 0 && position == 0) {
                viewHolder.titleView.setText(SystemUtil.format("Royal (%s)", formatCount(royalCount)));
            } else {
                viewHolder.titleView.setText(SystemUtil.format("Viewers (%s)", formatCount(viewerCount > 0 ? viewerCount : 0)));
            }
            // Clears any click listener a recycled holder might carry, so title rows are not
            // clickable.
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    private void bindClickListener(@NonNull AudienceItemViewHolder audienceHolder, RoomListUserInfo user, int position) {
        audienceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUserClick(user, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows sit at position 0 and, when royals exist, at `royalCount + 1`; every other
        // position is a user. For example, with `royalCount` 2, positions 0 and 3 are titles.
        if (position != 0 && (royalCount <= 0 || position != royalCount + 1)) {
            return TYPE_AUDIENCE;
        }
        return TYPE_TITLE;
    }

    /**
     * 更新新数据
     */
    public void setUsers(List<RoomListUserInfo> users) {
        // Replaces the list, recounts royals and redraws everything, because the title positions
        // may have moved.
        this.users.clear();
        this.users.addAll(users);
        updateRoyalCount();
        notifyDataSetChanged();
    }

    public void appendUsers(List<RoomListUserInfo> userList) {
        // `royalCount` is recounted over the whole list; royal users appended after viewers are
        // not counted, because the count stops at the first non-royal user.
        users.addAll(userList);
        updateRoyalCount();
        notifyDataSetChanged();
    }

    // 刷新数据源时更新皇室成员数量
    private void updateRoyalCount() {
        // Counts only the leading royal users and stops at the first user whose royal level is not
        // above 0. For example, [R, V, R] gives 1.
        int royalCount = 0;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).iRoyalLevel > 0) {
                royalCount++;
            } else {
                break;
            }
        }
        this.royalCount = royalCount;
    }

    public void setViewerCount(long viewerCount) {
        this.viewerCount = viewerCount;
        // The viewer title is at 0 when there are no royals; otherwise it is at `royalCount + 1`.
        int viewerTitleIndex = royalCount > 0 ? ((int) royalCount) + 1 : 0; // 观众标题位于皇室成员之后
        // With an empty list there are no rows, so nothing is notified.
        if (viewerTitleIndex < getItemCount()) {
            notifyItemChanged(viewerTitleIndex);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even titles; otherwise there are one or two
        // title rows on top of the users.
        return users.isEmpty() ? 0 : users.size() + (royalCount > 0 ? 2 : 1);
    }

    static final class TitleItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TitleItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_visitors);
        }
    }

    static final class AudienceItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nameView;
        public ImageView genderView;
        public ImageView royalView;
        public FansBadgeView fansBadgeView;

        AudienceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_audience_avatar);
            nameView = itemView.findViewById(R.id.tv_audience_name);
            genderView = itemView.findViewById(R.id.iv_gender);
            royalView = itemView.findViewById(R.id.iv_royal);
            fansBadgeView = itemView.findViewById(R.id.llt_fbv);
        }
    }

    /**
     * Counts of 10000 or more are shown in thousands with one decimal place and " k", using
     * `Locale.ENGLISH` so the decimal mark is a dot. For example, 15000 becomes "15.0 k" and 9999
     * stays "9999".
     */
    public static String formatCount(long count) {
        return (count / 10000 > 0) ? String.format(Locale.ENGLISH, "%.1f", count / 1000f) + " k"
                : String.valueOf(count);
    }
}
