/*
 * Binds the recipient row of the gift dialog: index 0 holds the host's AnchorSeat, followed by
 * MeetingSeat entries, all in one untyped list. Binding branches on the element type: the host
 * gets a centred "Host" tag, while a seat gets its index as a narrow tag aligned to the end.
 * selectedUid tracks the chosen recipient. A click updates it, redraws every row and reports it to
 * GiftSelected. setSeats falls back to the host whenever the selected uid is no longer in the
 * list.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.repository.living_room.bean.AnchorSeat;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.List;

public class AudioUserAdapter extends RecyclerView.Adapter<AudioUserAdapter.UserViewHolder> {

    Context context;
    /**
     * Untyped so that it can hold both AnchorSeat and MeetingSeat; after setSeats the first
     * element is always anchorSeat.
     */
    private List seats;
    /**
     * The same instance is reused by every setSeats call and is changed in place by updateAnchor.
     */
    private AnchorSeat anchorSeat;
    /**
     * 0 means no recipient chosen; in that state the row at position 0 is highlighted.
     */
    private long selectedUid;


    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        bindUserViewHolder(holder, position);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public AudioUserAdapter(Context context) {
        this.context = context;
        seats = new ArrayList();
        // Until setSeats is called, the list is empty and getItemCount returns 0.
        anchorSeat = new AnchorSeat();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        TextView tagView;
        NiMoShapeView avatarRing;
        ImageView avatarView;

        public UserViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            avatarRing = itemView.findViewById(R.id.iv_avatar_ring);
            avatarView = itemView.findViewById(R.id.iv_avatar);

        }
    }

    public UserViewHolder createUserViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.audio_user_item_layout, viewGroup, false);
        return new UserViewHolder(view);
    }

    public void bindUserViewHolder(UserViewHolder holder, int i) {

        // Positions past the end of the list are left unbound.
        if (null != seats && seats.size() >= (i + 1)) {

            Object seatObject = seats.get(i);
            // The tag's layout params are changed in place. A recycled holder may have shown the
            // other row type, so each branch removes the other branch's alignment rule before
            // adding its own.
            RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.tagView.getLayoutParams();
            long uid = 0;
            if (seatObject instanceof AnchorSeat) {
                holder.itemView.setVisibility(View.VISIBLE);
                tagParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                tagParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tagParams.width = DensityUtil.dpToPx(context, 33);
                holder.tagView.setText("Host");
                holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg);
                AnchorSeat  anchorSeat1 = (AnchorSeat) seatObject;
                if (!TextUtils.isEmpty(anchorSeat1.getsAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(anchorSeat1.getsAvatar())
                            .into(holder.avatarView);
                } else {
                    holder.avatarView.setImageDrawable(null);
                }
                uid = anchorSeat1.getlUID();
            } else if(seatObject instanceof MeetingSeat) {
                MeetingSeat seat = (MeetingSeat) seatObject;
                // setSeats itself does not filter out empty seats, so a seat with LUID 0 is hidden
                // here.
                if(0==seat.getLUID()){
                    holder.itemView.setVisibility(View.GONE);
                }else{
                    holder.itemView.setVisibility(View.VISIBLE);
                }

                holder.tagView.setText(String.valueOf(seat.getIIndex()));
                tagParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                tagParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                tagParams.width = DensityUtil.dpToPx(context, 14);
                uid = seat.getLUID();
                if (null != seat.getTUserInfo() && !TextUtils.isEmpty(seat.getTUserInfo().getSAvatar())) {
                    ImageLoadManager.getInstance().with(context).url(seat.getTUserInfo().getSAvatar())
                            .into(holder.avatarView);
                } else {
                    holder.avatarView.setImageDrawable(null);
                }

            }

            // && binds tighter than ||, so a row is highlighted when its uid matches, or when
            // nothing is selected and it is the first row. For example, selectedUid 0 at position
            // 0 is highlighted whatever the host's uid is. This also overwrites the tag background
            // set in the host branch.
            if(selectedUid == uid || selectedUid == 0 && i == 0) {
                holder.avatarRing.setBorderColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_text_purple));
                holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg);
            } else {
                holder.avatarRing.setBorderColor(
                        ResourceUtils.getColor(com.dallevex.nimo.R.color.color_transparent));
                holder.tagView.setBackgroundResource(com.dallevex.nimo.R.drawable.audio_list_tag_bg_gray);
            }

            // The listener needs an effectively final copy of the uid this row was bound with.
            long finalUid = uid;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedUid = finalUid;
                    // Every row must recompute its highlight, not just the clicked one.
                    notifyDataSetChanged();
                    GiftSelected.getInstance().selectUid(selectedUid);
                }
            });

        }
    }

    /**
     * meetingSeats must be non-null for addAll. For example, if selectedUid is 500 and no entry
     * has uid 500, the selection moves to the host's uid and GiftSelected is told. If some entry
     * matches, including the host, nothing is reported.
     */
    public void setSeats(List<MeetingSeat> meetingSeats) {
        if (null != seats) {
            seats.clear();
            seats.add(anchorSeat);
            if(seats.size() > 0) {
                seats.addAll(meetingSeats);
            }
            boolean hasSeat = false;
            // Scans the host and every seat for the current selectedUid, stopping at the first
            // match.
            for (int i = 0; i < seats.size(); i++) {
                if(seats.get(i) instanceof AnchorSeat) {
                    AnchorSeat anchorSeat = (AnchorSeat) seats.get(i);
                    if (anchorSeat.getlUID() == selectedUid) {
                        hasSeat = true;
                        break;
                    }
                } else if(seats.get(i) instanceof MeetingSeat) {
                    MeetingSeat meetingSeat = (MeetingSeat) seats.get(i);
                    if (meetingSeat.getLUID() == selectedUid) {
                        hasSeat = true;
                        break;
                    }
                }
            }
            if(!hasSeat) {
                selectedUid = anchorSeat.getlUID();
                GiftSelected.getInstance().selectUid(selectedUid);

            }
        }
        // Notifies even when the list is null, so the view always re-reads getItemCount.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (null != seats) {
            result = seats.size();
        }
        return result;
    }

    /**
     * Only stores the values; the rows change only after a later setSeats or notify call, which
     * AudioListView.updateAnchor supplies.
     */
    public void updateAnchor(long lUid, String sAvatar) {
        anchorSeat.setlUID(lUid);
        anchorSeat.setsAvatar(sAvatar);
    }

}
