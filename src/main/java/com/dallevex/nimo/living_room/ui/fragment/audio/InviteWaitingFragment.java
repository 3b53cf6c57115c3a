/*
 * Shows the audio-room waiting list in a full-screen dialog. onCreate observes the view model's
 * waiting-list data and requests it for the current anchor. Each response replaces waitSeats,
 * which the inner adapter reads directly, and then refreshWaitingView updates the empty hint, the
 * parent dialog's count and the list. A bus message asking to restore the audio heartbeat is
 * posted when the response's wait position falls inside the list. Row binding shows a two-digit
 * index, sex icon, avatar, badges and a hint on the first row, and tapping an avatar posts a
 * user-card request.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.utils.KotlinExtensionsKt;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.duowan.NimoStreamer.MeetingUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;

import huya.com.libcommon.R;

import java.util.List;

public class InviteWaitingFragment extends SafeDialogFragment {

    private AudioWaitingRoomAdapter waitingAdapter;
    private TextView emptyHintView;
    private RecyclerView waitingList;
    private LivingVoiceViewModel viewModel;

    /**
     * The only data source for the adapter: getItemCount and onBindViewHolder read this field, so
     * replacing it needs a following notifyDataSetChanged.
     */
    private List<MeetingWaitSeat> waitSeats;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.dallevex.nimo.libpayment.R.style.LandInputFullScreen);
        viewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);
        // Observed with the fragment as lifecycle owner, so LiveData delivers only once the
        // fragment is started, which is after onCreateView has built the adapter.
        viewModel.waitingListData.observe(this, new Observer<GetMeetingWaitingListRsp>() {
            @Override
            public void onChanged(@Nullable GetMeetingWaitingListRsp data) {
                if (data != null) {
                    waitSeats = data.getVWaitSeat();
                    // The wait position is turned into a zero-based index: 1 becomes 0, and 0 or
                    // less becomes negative, which refreshWaitingView treats as outside the list.
                    refreshWaitingView(data.getIWaitPos() - 1);
                }
            }
        });
        viewModel.loadWaitingList(LivingRoomManager.getInstance().getCurrentAnchorId());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout parameters from the XML are not applied.
        View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_audio_anchor_live_waiting, null, false);
        emptyHintView = mRootView.findViewById(R.id.tv_hint);
        waitingList = mRootView.findViewById(R.id.recyclerview);
        waitingAdapter = new AudioWaitingRoomAdapter();
        waitingList.setAdapter(waitingAdapter);
        waitingList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        return mRootView;
    }


    /**
     * Runs after waitSeats has been replaced, so the item count reflects the new response. An
     * empty list only shows the hint and leaves the parent count as it was.
     */
    private void refreshWaitingView(int position) {

        if (waitingAdapter != null) {
            if (waitingAdapter.getItemCount() > 0) {
                emptyHintView.setVisibility(View.GONE);
                // The waiting count is pushed only when this fragment is hosted inside
                // InviteUserDialog.
                if (getParentFragment() instanceof InviteUserDialog){
                    ((InviteUserDialog) getParentFragment()).updateWaitingCount(waitSeats.size());
                }
                // Only a position inside the current list posts true on the heartbeat-restore
                // channel.
                if (position >= 0 && position < waitSeats.size()) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_audio_restore_heartbeat", Boolean.class)
                            .setValue(true);
                }
                waitingAdapter.notifyDataSetChanged();
            } else {
                emptyHintView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The index is one-based and zero-padded below 10: position 0 shows 01, and position 9 shows
     * 10.
     */
    public void bindSeatView(int position, MeetingUserInfo audienceInfo, TextView reviewTextView, TextView nameTextView, AvatarView avatarView, ImageView sexIconView) {
        String reviewText;
        if (position + 1 <= 9) {
            reviewText = "0" + (position + 1);
        } else {
            reviewText = "" + (position + 1);
        }
        reviewTextView.setText(reviewText);
        nameTextView.setText(audienceInfo.getSNickname());
        int sex = audienceInfo.getISex();
        int sexRes = 0;
        // iSex 1 and 2 pick the male and female icons; any other value gets the other icon.
        switch (sex) {
            case 1:
                sexRes = R.drawable.icon_sex_male;
                break;
            case 2:
                sexRes = R.drawable.icon_sex_female;
                break;
            default:
                sexRes = R.drawable.icon_sex_other;

        }
        sexIconView.setImageResource(sexRes);
        avatarView.setAvatarAndCrown(audienceInfo.getSAvatar(), audienceInfo.sDynamicAvatarBox);
    }

    class AudioWaitingRoomAdapter extends RecyclerView.Adapter<AudioWaitingRoomAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row root's XML layout parameters are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_room_waiting, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows whose seat or user info is null get nothing bound.
            final MeetingWaitSeat seat = waitSeats.get(position);
            MeetingUserInfo audienceInfo = null;
            if (seat != null) {
                audienceInfo = seat.getTUserInfo();
            }
            if (audienceInfo != null) {
                bindSeatView(position, audienceInfo, holder.indexView, holder.nameView, holder.avatarView, holder.sexIconView);
                KotlinExtensionsKt.loadNobleVipBadge(holder.royalLevelIcon, audienceInfo.iRoyalLevel);
                holder.userLevelView.setUserLevel(audienceInfo.iUserLevel);
                // Only position 0, the head of the queue, gets the next-one hint; other rows set
                // it empty so reused holders do not keep it.
                holder.nextHintView.setText(position == 0 ? String.format("%s", ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_next_one)) : "");
                holder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures this row's seat, so the card opens for that seat's
                        // user id.
                        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class).setValue(new AudioUserCardParams(seat.getTUserInfo().lUID, false));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the first response sets waitSeats.
            return waitSeats != null ? waitSeats.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView indexView;
            AvatarView avatarView;
            ImageView sexIconView;
            TextView nameView;
            TextView nextHintView;
            ImageView royalLevelIcon;
            NiMoUserLevelView userLevelView;

            public ViewHolder(View itemView) {
                super(itemView);
                indexView = itemView.findViewById(R.id.item_view_index);
                avatarView = itemView.findViewById(R.id.item_view_avatar);
                sexIconView = itemView.findViewById(R.id.item_view_sex);
                nameView = itemView.findViewById(R.id.item_view_name);
                nextHintView = itemView.findViewById(R.id.item_view_hint);
                royalLevelIcon = itemView.findViewById(R.id.item_live_notice_badge);
                userLevelView = itemView.findViewById(R.id.item_live_notice_level);
            }
        }

    }


}
