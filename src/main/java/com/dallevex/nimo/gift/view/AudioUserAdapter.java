/*
 * RecyclerView adapter that shows each seat as an avatar with a tag and lets the user pick several
 * gift recipients. The picks are kept in the shared GiftSelected singleton. selectedUid is the
 * adapter's single default recipient: onResume takes it from GiftSelected or from the first
 * occupied seat, and selectAll(false) and setData fall back to it. The host seat gets a centered
 * "Host" tag, while other seats show their index aligned to the end. Every selection change calls
 * notifyDataSetChanged so all ring colors are redrawn.
 */
package com.dallevex.nimo.gift.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.api.IGiftEvent;
import com.dallevex.nimo.gift.bean.AnchorSeat;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AudioUserAdapter extends RecyclerView.Adapter<AudioUserAdapter.UserViewHolder> {

    /**
     * The list object is never replaced, only cleared and refilled by setData, so the null checks
     * on it always pass.
     */
    private List<MeetingSeat> seats = new ArrayList<>();
    /**
     * Starts at 0 and becomes -1 when no seat has a positive uid.
     */
    private long selectedUid = 0;
    private GiftSelected giftSelected = GiftSelected.getInstance();
    private AnchorSeat anchorSeat;
    Context context;

    public AudioUserAdapter(Context context) {
        this.context = context;
        anchorSeat=new AnchorSeat();
    }

    /**
     * Returns the first uid above 0 in list order, or -1 if there is none.
     */
    private long findFirstSeatUid() {
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                long uid = seats.get(i).lUID;
                if (uid > 0) {
                    return uid;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return seats != null ? seats.size() : 0;
    }

    public void onResume() {
        // An id from GiftSelected above 0 wins; otherwise the first occupied seat is used. The
        // result is written back with setSelectedUser.
        if (giftSelected.getSelectedId() > 0) {
            selectedUid = giftSelected.getSelectedId();
        } else {
            selectedUid = findFirstSeatUid();
        }
        giftSelected.setSelectedUser(selectedUid);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position) {
        // Skips positions outside the current list.
        if (seats != null && seats.size() >= position + 1) {

            final MeetingSeat seat = seats.get(position);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();

            final IGiftEvent giftEvent = GiftManager.Companion.getInstance().getGiftEvent();
            // Final so that the click listener keeps the uid of the seat bound at this position.
            final long uid;
            if (giftEvent != null && (giftEvent.isAudioHostSeat(seat.lUID))) {
                holder.itemView.setVisibility(View.VISIBLE);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The host tag is 33dp wide and centered; other seat tags are 14dp wide and
                // aligned to the end.
                layoutParams.width = DensityUtil.dip2px(context, 33);
                holder.tagView.setText("Host");
                holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg);
                ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .url(seat.tUserInfo.sAvatar)
                        .into(holder.avatarView);
                uid = seat.lUID;

            } else {
                // A seat with uid 0 is hidden with GONE but still counted in getItemCount.
                if (seats.get(position).getLUID() == 0) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                holder.tagView.setText(String.valueOf(seats.get(position).getIIndex()));
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.width = DensityUtil.dip2px(context, 14);
                uid = seat.getLUID();

                if (seats.get(position).getTUserInfo() != null && !TextUtils.isEmpty(seats.get(position).getTUserInfo().getSAvatar())) {
                    ImageLoadManager.getInstance().with(context)
                            .placeHolder(R.drawable.place_holder_avatar_circle)
                            .url(seats.get(position).getTUserInfo().getSAvatar())
                            .into(holder.avatarView);
                } else {
                    holder.avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
                }

            }

            // A selected user gets a purple ring and the colored tag; an unselected one gets a
            // transparent ring and the gray tag. This also replaces the tag background set for the
            // host above.
            if(giftSelected.isUserSelected(uid)){
                holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.common_text_purple));
                holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg);
            }else{
                holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent));
                holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg_gray);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only this seat's uid and then redraws every item.
                    giftSelected.toggleSelectedUser(uid);
                    AudioUserAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_user_item_layout, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * True adds the uid of every seat in the list. False goes back to selectedUid alone.
     */
    public void selectAll(boolean checked) {
        if (checked) {
            for (int i = 0; i < seats.size(); i++) {
                MeetingSeat seat = seats.get(i);

                giftSelected.addSelectedUser(seat.getLUID());
            }
        } else {
            giftSelected.setSelectedUser(selectedUid);
        }
        notifyDataSetChanged();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView tagView;
        NiMoShapeView avatarRing;

        public UserViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            avatarRing = itemView.findViewById(R.id.iv_avatar_ring);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }
    }

    public void setAnchorInfo(long anchorId, String anchorAvatar) {
        anchorSeat.setUid(anchorId);
        anchorSeat.setName(anchorAvatar);
    }

    public void setData(List<MeetingSeat> seats) {
        if (this.seats != null) {
            // The previous selection is copied before the reset, so only users still seated keep
            // their selection. Example: previous {5,7} with new seats 5 and 9 leaves {5}.
            Set<Long> userIds = new HashSet<>(giftSelected.getSelectedUserIds());
            giftSelected.setSelectedUser(0L);
            this.seats.clear();
            this.seats.addAll(seats);

            long firstUser = -1;
            boolean hasValidUid = false;

            for (int i = 0; i < this.seats.size(); i++) {
                long sUser = this.seats.get(i).getLUID();
                if (userIds.contains(sUser)) {
                    giftSelected.addSelectedUser(sUser);
                }

                if (selectedUid == sUser) {
                    hasValidUid = true;
                }

                if (firstUser == -1 && sUser > 0) {
                    firstUser = sUser;
                }
            }

            // If the old default user has left their seat, the default falls back to the first
            // occupied seat, or to -1 when no seat is occupied.
            if (!hasValidUid) {
                selectedUid = -1;
            }

            if (!hasValidUid && firstUser > 0) {
                // 如果之前选中用户不在麦上，默认第一个选中的用户
                selectedUid = firstUser;
            }

            // Example: previous {7} with new seats 5 and 9 keeps nobody, so selectedUid becomes 5
            // and 5 is added as the only selection.
            if (giftSelected.getSelectedUserIds().size() == 0 && selectedUid > 0) {
                // 如果切换麦位导致没有人被选中，自动选中当前选中用户
                giftSelected.addSelectedUser(selectedUid);
            }
        }
        notifyDataSetChanged();
    }
}
