/*
 * Shows the seat grid for the anchor. onCreateView inflates the layout, and onViewCreated gets the
 * ViewModel and builds a VoiceRoomSeatsLayout in code wired to seatClickListener. Invite responses
 * observed from the ViewModel become toasts. Clicking an occupied, unlocked seat opens a user info
 * dialog whose mute choice sends a forbid request. Clicking any other seat opens a bottom sheet:
 * an unlock option for a locked seat, or invite and lock options for an open one. Lock changes go
 * through AnchorVoiceRoomMgr, and server errors show as toasts.
 */
package com.dallevex.nimogameassist.voice_room.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.response.ForbidUserMessageRsp;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.UserInfoDialog;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.dialog.AudienceListDialog;
import com.dallevex.nimogameassist.voice_room.dialog.BottomSelectDialog;
import com.dallevex.nimogameassist.voice_room.viewmodel.VoiceRoomSeatsViewModel;
import com.dallevex.nimogameassist.voice_room.widget.roomseat.IOnSeatClickListener;
import com.dallevex.nimogameassist.voice_room.widget.roomseat.VoiceRoomSeatsLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 小电台模式开播，主播房间内座位显示页
 */
public class VoiceRoomSeatFragment extends BaseFragment {


    public static final String SEAT_INDEX_KEY = "KEY_SEAT_INDEX";

    View rootView;
    VoiceRoomSeatsLayout seatsLayout;
    FrameLayout seatContainer;

    /**
     * The ViewModel is scoped to this fragment, so it outlives a re-created view. initViewModel
     * uses the null state of this field to attach the observer only once.
     */
    private VoiceRoomSeatsViewModel viewModel;

    /**
     * 座位点击区域事件，包含了头像和空切换的状态
     */
    private IOnSeatClickListener seatClickListener = new IOnSeatClickListener() {
        // Only a seat that is both on mic and unlocked opens the user dialog. Any locked seat,
        // even an occupied one, and any empty seat go to the lock sheet. For example, an empty
        // unlocked seat gets the invite and lock options, and a locked seat gets unlock only.
        @Override
        public void onSeatClickAt(SeatInfo seat, int index) {
            KLog.info("VoiceRoomMgr_", "onSeatClick, index=" + index);
            if (seat.isOnMic() && !seat.isLocked()) {
                // getContext is null when the fragment is detached. In that case the click shows
                // nothing.
                if (seat.isOnMic() && getContext() != null) {
                    DialogBuild.create(getContext())
                            .setDialog(UserInfoDialog.class, 5)
                            .setData(new UserInfoDialog.DialogUserInfoParam(
                                    seat.meetingSeat.tUserInfo.lUID,
                                    seat.meetingSeat.tUserInfo.sNickname,
                                    seat.meetingSeat.tUserInfo.sAvatar,
                                    seat.meetingSeat.tUserInfo.iSex,
                                    seat.isForbidSpeek(), new UserInfoDialog.ChoiseTimeListener() {
                                        @Override
                                        public void onChoose(final long uid, final int time) {
                                            // The forbid request uses the current room id. Its
                                            // subscription is added to the fragment's disposables.
                                            addDisposable(LiveRoomApi.forbidUserMessage2(uid, LiveConfigProperties.getRoomId(), time).subscribe(new Consumer<ForbidUserMessageRsp>() {
                                                @Override
                                                public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                                                    onForbidSuccess(forbidUserMessageRsp);
                                                }

                                                public void onForbidSuccess(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("from", "room");
                                                    // Integer division builds the duration label. For
                                                    // example, 1800 gives 30 minutes and "30分钟", and
                                                    // 7200 gives 120 minutes and "2小时". 5400 gives 90
                                                    // minutes and truncates to "1小时".
                                                    int min = time / 60;
                                                    String buffer = min < 60 ? min + "分钟" : min / 60 + "小时";
                                                    map.put("duration", buffer);
                                                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUserInfo().udbUserId, "notalking_completed", map);
                                                    ToastHelper.showShortResId(R.string.br_notalking_success);
                                                }
                                            }, new Consumer() {
                                                @Override
                                                public void accept(Object throwable) throws Exception {
                                                    onForbidError((Throwable) throwable);
                                                }

                                                public void onForbidError(Throwable throwable) throws Exception {
                                                    // Any failed forbid request is turned into a tip
                                                    // toast by ThrowbleTipsToast.
                                                    ThrowbleTipsToast.showTips(throwable);
                                                }
                                            }));
                                        }
                                    })).show();
                }
            } else {
                // 显示位置锁定dialog
                showSeatDialog(seat.isLocked(), index);
            }
        }

        @Override
        public void onSeatClick(SeatInfo seatInfo) {
            // This dialog uses mode 3, and its data is built from the current user's UserMgr
            // values with the forbid flag false. The choose callback is empty, so a choice here
            // triggers nothing.
            DialogBuild.create(getContext())
                    .setDialog(UserInfoDialog.class, 3)
                    .setData(new UserInfoDialog.DialogUserInfoParam(
                            UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUdbUserId(),
                            UserMgr.getInstance().getUserInfo().nickName,
                            false, new UserInfoDialog.ChoiseTimeListener() {
                        @Override
                        public void onChoose(long uid, int time) {

                        }
                    })).show();
        }
    };

    public static VoiceRoomSeatFragment newInstance() {

        Bundle args = new Bundle();

        VoiceRoomSeatFragment fragment = new VoiceRoomSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so rootView is already set. The container must be found
        // before initSeatsLayout adds the seat layout to it.
        seatContainer = rootView.findViewById(R.id.fl_seat_container);
        initViewModel();
        initSeatsLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br_fragment_voice_room_seat, container, false);
        return rootView;
    }

    private void initViewModel() {
        // The observer is tied to the fragment's lifecycle rather than the view's. If the view is
        // re-created for the same instance, the field is already set and no second observer is
        // added, while init(true) still runs each time.
        boolean firstInit = viewModel == null;
        viewModel = ViewModelProviders.of(this).get(VoiceRoomSeatsViewModel.class);
        viewModel.init(true);
        if (firstInit) {
            viewModel.getInviteResponse().observe(this, new Observer<MeetingInviteResponse>() {
                @Override
                public void onChanged(MeetingInviteResponse response) {
                    showInviteResponse(response);
                }
            });
        }
    }

    private void initSeatsLayout() {
        // The layout is created with the current user's id, the flag true and this fragment, then
        // gets the shared click listener.
        seatsLayout = new VoiceRoomSeatsLayout(UserMgr.getInstance().getUdbUserId(), true, this);
        seatsLayout.setOnSeatClickListener(seatClickListener);
        FrameLayout.LayoutParams seatLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the status bar height minus 8 dp in pixels. For example, a 72 px
        // status bar at density 3 gives 72 - 24 = 48 px.
        seatLayoutParams.topMargin = SystemUtil.getStatusBarHeight(getContext()) - DensityUtil.dip2px(getContext(), 8.0F);
        seatContainer.addView(seatsLayout, seatLayoutParams);
    }

    private void showInviteResponse(MeetingInviteResponse response) {
        // A refusal (bApprove false) picks the rejection text, and an approval picks the agreement
        // text. Both are formatted with the invited user's nickname.
        if (!response.bApprove) {
            ToastHelper.showLongText(String.format(ResourceUtils.getString(R.string.br_voice_rej_inv), response.sParticipantNickname));
        } else {
            ToastHelper.showLongText(String.format(ResourceUtils.getString(R.string.br_voice_agree_inv), response.sParticipantNickname));
        }
    }

    /**
     * 显示解锁dialog
     */
    private void showSeatDialog(boolean seatLocked, int seatIndex) {
        BottomSelectDialog bottomSelectDialog = BottomSelectDialog.newInstance();
        bottomSelectDialog.setItemLayout(R.layout.br_voice_room_seat_select);
        bottomSelectDialog.setCancelVisible(true);
        // The item count decides how many times the binder runs, once per option index: 1 for a
        // locked seat (unlock), 2 for an open seat (invite, lock).
        if (seatLocked) {
            bottomSelectDialog.setItemCount(1);
            bottomSelectDialog.setItemBinder((view, index) -> setupUnlockItem(seatIndex, seatLocked, bottomSelectDialog, view, index));
        } else {
            bottomSelectDialog.setItemCount(2);
            bottomSelectDialog.setItemBinder((view, index) -> setupLockItem(seatIndex, seatLocked, bottomSelectDialog, view, index));
        }
        // The sheet is shown on the activity's fragment manager with a null tag, so getActivity
        // must not be null here.
        bottomSelectDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * 解锁麦位选项
     */
    private void setupUnlockItem(int seatIndex, boolean seatLocked, BottomSelectDialog bottomSelectDialog, View view, int optionIndex) {
        TextView textView = view.findViewById(R.id.tv_title);
        // A locked seat has only option 0, so only that index gets a title.
        if (optionIndex == 0) {
            textView.setText(R.string.br_voice_unlock_position);
        }
        view.setOnClickListener(v -> onUnlockOptionClick(optionIndex, seatIndex, seatLocked, bottomSelectDialog, v));
    }

    /**
     * 解锁麦位选项
     */
    private void onUnlockOptionClick(int optionIndex, int seatIndex, boolean seatLocked, BottomSelectDialog bottomSelectDialog, View v) {
        switch (optionIndex) {
            case 0:
                // The lock flag is inverted, so a locked seat (true) is sent false and becomes
                // unlocked.
                changeSeatLock(seatIndex, !seatLocked);
                break;
        }
        // The sheet closes after any option, including indexes the switch doesn't handle.
        bottomSelectDialog.dismiss();
    }

    /**
     * 加锁麦位选项
     */
    private void setupLockItem(int seatIndex, boolean seatLocked, BottomSelectDialog bottomSelectDialog, View view, int optionIndex) {
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        // Index 0 is invite and index 1 is lock, matching the two options set in showSeatDialog.
        switch (optionIndex) {
            case 0:
                textView.setText(R.string.br_voice_invite);
                break;
            case 1:
                textView.setText(R.string.br_voice_lock_position);
                break;
        }
        view.setOnClickListener(v -> onLockOptionClick(optionIndex, seatIndex, seatLocked, bottomSelectDialog, v));
    }

    /**
     * 加锁麦位选项
     */
    private void onLockOptionClick(int optionIndex, int seatIndex, boolean seatLocked, BottomSelectDialog bottomSelectDialog, View v) {
        switch (optionIndex) {
            case 0:
                // The audience list dialog gets the seat index as its setDialog argument, so an
                // invite targets this seat.
                DialogBuild.create(getContext())
                        .setDialog(AudienceListDialog.class, seatIndex)
                        .show();
                break;
            case 1:
                // This sheet is only built for an unlocked seat, so !seatLocked is true and the
                // seat becomes locked.
                changeSeatLock(seatIndex, !seatLocked);
                break;
        }

        bottomSelectDialog.dismiss();
    }

    /**
     * 上锁或解锁麦位
     */
    private void changeSeatLock(int seatIndex, boolean isLock) {
        // Success does nothing here. Failure shows the server's message text as a long toast.
        AnchorVoiceRoomMgr.registerHandlers().lockSeat(seatIndex, isLock, new Consumer<Void>() {
            @Override
            public void accept(Void indexRsp) throws Exception {
                onLockSuccess(indexRsp);
            }

            public void onLockSuccess(Void indexRsp) throws Exception {
            }
        }, new Consumer<ServerError>() {
            @Override
            public void accept(ServerError serverError) throws Exception {
                onLockError(serverError);
            }

            public void onLockError(ServerError serverError) throws Exception {
                ToastHelper.showLongText(serverError.msg);
            }
        });
    }
}
