/*
 * Shows the waiting queue of an audio link room for one anchor and lets the viewer join it, leave
 * it or close the dialog. onCreate reads the anchor id, starts observing the view model's
 * waiting-list LiveData and then requests the list. Each response replaces waitSeats and calls
 * refreshSeatViews with the server's 1-based position turned into a 0-based index.
 * refreshSeatViews switches between the empty hint, the join button and the viewer's own seat row,
 * and it redraws the inner adapter, which reads the same waitSeats. The own seat row and the list
 * items are both filled through bindUserInfo, so a seat number and profile look the same in both
 * places.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.KotlinExtensionsKt;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.livingroom.viewmodel.LivingVoiceViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.usercard.AudioUserCardParams;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.duowan.NimoStreamer.MeetingUserInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat;

import huya.com.libcommon.R;

import java.util.List;

public class AudioWaitingRoomDialog extends SafeDialogFragment implements View.OnClickListener {
    /**
     * Read from the "anchorId" argument in onCreate and passed to requestWaitingList; stays 0 when
     * no arguments are set.
     */
    private long anchorId;
    private RecyclerView waitingList;
    private TextView waitingCountText;
    private TextView emptyText;
    private TextView joinButton;
    private View seatInfoView;
    private TextView seatNumberText;
    private AvatarView avatarView;
    private ImageView royalLevelIcon;
    private NiMoUserLevelView userLevelView;
    private TextView nicknameText;
    private TextView seatActionButton;
    /**
     * Shared by refreshSeatViews and the adapter and replaced wholesale on every response; null
     * until the first response, which the adapter's getItemCount treats as zero items.
     */
    private List<MeetingWaitSeat> waitSeats;
    private AudioWaitingRoomAdapter adapter;
    private LivingVoiceViewModel viewModel;

    /**
     * Stores the id under "anchorId", the same key onCreate reads back, so the value survives
     * fragment re-creation through the arguments bundle.
     */
    public static AudioWaitingRoomDialog newInstance(long anchorId){
        AudioWaitingRoomDialog dialog = new AudioWaitingRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * waitPos is the viewer's 0-based index in waitSeats, and any value outside 0..size-1 (such as
     * -1 from a server position of 0) means the viewer is not queued. The adapter check makes this
     * a no-op until onCreateView has built the views. For example, a server position of 3 arrives
     * as 2 and the own row shows seat "03".
     */
    private void refreshSeatViews(int waitPos){
        if(adapter == null){
            return;
        }
        int itemCount = adapter.getItemCount();
        if(itemCount > 0){
            emptyText.setVisibility(View.GONE);
            // Shows the queue length in brackets, e.g. five seats give "(5)".
            waitingCountText.setText(String.format("(%s)", waitSeats.size()));
            if(waitPos >= 0 && waitPos < waitSeats.size()){
                joinButton.setVisibility(View.GONE);
                seatInfoView.setVisibility(View.VISIBLE);
                MeetingWaitSeat waitSeat = waitSeats.get(waitPos);
                MeetingUserInfo userInfo = waitSeat.getTUserInfo();
                if(userInfo != null){
                    // Fills the viewer's own row with the same helper the list uses, so its seat
                    // number matches the viewer's list entry.
                    bindUserInfo(waitPos, userInfo, seatNumberText, nicknameText, avatarView, royalLevelIcon, userLevelView);
                    seatActionButton.setVisibility(View.VISIBLE);
                }
                // Posts true to the restore-heartbeat bus key on every refresh in which the viewer
                // is found in the queue.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_audio_restore_heartbeat", Boolean.class).setValue(true);
            }else{
                joinButton.setVisibility(View.VISIBLE);
                seatInfoView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }else{
            // With no seats at all, only the empty hint and the join button are shown.
            emptyText.setVisibility(View.VISIBLE);
            joinButton.setVisibility(View.VISIBLE);
            seatInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one seat into the given views. The seat number is pos + 1, padded to two digits: pos
     * 0 gives "01", pos 8 gives "09" and pos 9 gives "10". A sex of 1, 2 or 3 sets a matching icon
     * to the right of the nickname. Any other value leaves the nickname's compound drawables
     * unchanged.
     */
    public void bindUserInfo(int pos, MeetingUserInfo userInfo, TextView seatNumberText, TextView nicknameText,
                             AvatarView avatarView, ImageView royalLevelIcon, NiMoUserLevelView userLevelView){
        String seatNumberTxt = String.valueOf(pos + 1);
        if(pos + 1 <= 9){
            seatNumberTxt = "0" + seatNumberTxt;
        }
        seatNumberText.setText(seatNumberTxt);
        nicknameText.setText(userInfo.getSNickname());
        int drawable = 0;
        switch (userInfo.getISex()) {
            case 1:
                drawable = R.drawable.ic_male;
                break;
            case 2:
                drawable = R.drawable.ic_female;
                break;
            case 3:
                drawable = R.drawable.ic_user_info_other;
                break;
        }
        if (drawable != 0) {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        }
        avatarView.setAvatarAndCrown(userInfo.getSAvatar(), userInfo.getSDynamicAvatarBox());
        // Royal level and user level come from the public fields of the user info, not from
        // getters.
        KotlinExtensionsKt.showRoyalLevel(royalLevelIcon, userInfo.iRoyalLevel);
        userLevelView.setUserLevel(userInfo.iUserLevel);
    }

    /**
     * Close only dismisses. Join first requires a logged-in user and otherwise opens login with
     * source "audio_link" and template 3, leaving the dialog open. Once the user is logged in,
     * join posts event code 130. Cancel, the button inside the own seat row, posts code 129. Both
     * join and cancel then dismiss the dialog with state loss allowed.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.audio_waiting_room_dialog_close:{
                dismissAllowingStateLoss();
                break;
            }
            case R.id.audio_waiting_room_dialog_join:{
                if(!UserMgr.getInstance().hasUserInfo()){
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "audio_link");
                    bundle.putInt("templateType", 3);
                    LoginUtil.openLoginFromContext(getActivity(), bundle);
                    return;
                }
                EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(130));
                dismissAllowingStateLoss();
                break;
            }
            case R.id.audio_waiting_room_dialog_cancel:{
                EventBusManager.postIfHasSubscriber(new LivingVoiceFragmentEvent<>(129));
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen style from the payment library's resources, not from the common R
        // imported by this file.
        setStyle(DialogFragment.STYLE_NORMAL, com.dallevex.nimo.libpayment.R.style.LandInputFullScreen);
        Bundle bundle = getArguments();
        if(bundle != null){
            anchorId = bundle.getLong("anchorId");
        }
        // The view model is scoped to this fragment, so each dialog instance gets its own
        // waiting-list LiveData.
        viewModel = ViewModelProviders.of(this).get(LivingVoiceViewModel.class);
        // The fragment is the lifecycle owner, so updates are delivered only while it is started,
        // which is after onCreateView has assigned the views.
        viewModel.waitingListLiveData.observe(this, new Observer<GetMeetingWaitingListRsp>() {
            @Override
            public void onChanged(GetMeetingWaitingListRsp rsp) {
                if(rsp != null){
                    waitSeats = rsp.getVWaitSeat();
                    // Converts the server's 1-based position to an index; a position of 0 becomes
                    // -1, which refreshSeatViews treats as not queued.
                    refreshSeatViews(rsp.getIWaitPos() - 1);
                }
            }
        });
        // Requested only after the observer is registered, so the response reaches
        // refreshSeatViews.
        viewModel.requestWaitingList(anchorId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent; the dialog window supplies the container.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.audio_waiting_room_dialog_layout, null, false);
        seatInfoView = rootView.findViewById(R.id.audio_waiting_room_dialog_seat_info);
        joinButton = rootView.findViewById(R.id.audio_waiting_room_dialog_join);
        waitingCountText = rootView.findViewById(R.id.audio_waiting_room_dialog_waiting_count);
        emptyText = rootView.findViewById(R.id.audio_waiting_room_dialog_empty);
        waitingList = rootView.findViewById(R.id.audio_waiting_room_dialog_list);
        // The adapter is created here, which is what lets refreshSeatViews start working.
        adapter = new AudioWaitingRoomAdapter();
        waitingList.setAdapter(adapter);
        waitingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        seatNumberText = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_seat_item_number);
        avatarView = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_seat_item_avatar);
        royalLevelIcon = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_seat_item_royal_level_icon);
        userLevelView = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_seat_item_user_level_view);
        nicknameText = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_seat_item_nickname);
        // The own seat row's action button has the cancel id, so onClick handles it as the cancel
        // case, and it only becomes visible once the viewer's user info has been bound.
        seatActionButton = seatInfoView.findViewById(R.id.audio_waiting_room_dialog_cancel);
        rootView.findViewById(R.id.audio_waiting_room_dialog_close).setOnClickListener(this);
        joinButton.setOnClickListener(this);
        seatActionButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Inner, non-static adapter that reads the enclosing dialog's waitSeats and reuses its
     * bindUserInfo.
     */
    class AudioWaitingRoomAdapter extends RecyclerView.Adapter<AudioWaitingRoomAdapter.ViewHolder>{
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView seatNumberText;
            AvatarView avatarView;
            ImageView royalLevelIcon;
            NiMoUserLevelView userLevelView;
            TextView nicknameText;
            TextView nextHintText;
            public ViewHolder(View itemView) {
                super(itemView);
                seatNumberText = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_item_number);
                avatarView = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_item_avatar);
                nicknameText = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_item_nickname);
                nextHintText = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_next_one_hint);
                royalLevelIcon = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_item_royal_level_icon);
                userLevelView = itemView.findViewById(R.id.audio_waiting_room_dialog_seat_item_user_level_view);
            }
        }

        @Override
        public int getItemCount() {
            return waitSeats != null ? waitSeats.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflated with a null parent, so layout parameters declared on the item layout's root
            // are not applied.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_waiting_room_dialog_seat_item, null);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // A null seat or a seat without user info leaves the holder as it was, with no binding
            // and no click listener.
            MeetingWaitSeat waitSeat = waitSeats.get(position);
            MeetingUserInfo userInfo = null;
            if(waitSeat != null){
                userInfo = waitSeat.getTUserInfo();
            }
            if(userInfo != null){
                bindUserInfo(position, userInfo, viewHolder.seatNumberText, viewHolder.nicknameText, viewHolder.avatarView, viewHolder.royalLevelIcon, viewHolder.userLevelView);
                // Only the first entry gets the bracketed next-one hint; every other entry sets an
                // empty string, which clears a hint left behind by a recycled holder.
                viewHolder.nextHintText.setText(position == 0 ? String.format("(%s)", ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_next_one)) : "");
                viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking an avatar posts that seat's LUID with false on the
                        // "show_user_info_dialog" bus key, for whatever handles that key to open a
                        // user card.
                        AudioUserCardParams audioUserCardParams = new AudioUserCardParams(waitSeat.getLUID(), false);
                        NiMoMessageBus.getInstance().getOrCreateObservable("show_user_info_dialog", AudioUserCardParams.class)
                                .setValue(audioUserCardParams);
                    }
                });
            }
        }
    }
}
