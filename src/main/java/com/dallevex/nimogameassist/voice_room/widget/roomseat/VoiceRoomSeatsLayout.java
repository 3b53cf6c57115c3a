/*
 * Builds the seat area of a voice room from an inflated layout holding one anchor seat, a guest
 * seat group and a level icon. It keeps that area in step with a VoiceRoomSeatsViewModel scoped to
 * the given fragment. Each LiveData is observed with the fragment as lifecycle owner and routed to
 * the anchor seat or the guest group, chosen by comparing user ids with anchorUid. Clicks from
 * both are turned into IOnSeatClickListener calls using seat data read back from the view model,
 * and the view model is released when the view leaves the window.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ShowGameAnimInfo;
import com.dallevex.nimogameassist.voice_room.viewmodel.VoiceRoomSeatsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房座位布局：主播座位与嘉宾座位组
 */
public class VoiceRoomSeatsLayout extends ConstraintLayout {

    private static final String TAG = "VoiceRoomSeatsLayout";

    private static final int DEFAULT_SEAT_INDEX = 0;

    long anchorUid;

    boolean isHost;

    private AnchorSeatView anchorSeat; // 主播的座位

    private GuestSeatGroup guestSeatGroup; // 嘉宾的座位系统

    private ArrayList<View> seatViews;

    private View layoutView;

    private IOnSeatClickListener seatClickListener;

    private VoiceRoomSeatsViewModel viewModel;

    private LevelIconView levelIcon;

    private Fragment fragment;

    public VoiceRoomSeatsLayout(long anchorUid, boolean isHost, Fragment fragment) {
        // The fragment's context feeds both the super constructor and the inflation, so the
        // fragment must already be attached.
        super(fragment.getContext());
        this.anchorUid = anchorUid;
        this.isHost = isHost;
        this.fragment = fragment;

        initViews(fragment.getContext());

        observeViewModel(fragment);
    }

    private void initViews(Context context) {
        layoutView = LayoutInflater.from(context).inflate(R.layout.br_voice_room_seats, this, true);
        anchorSeat = layoutView.findViewById(R.id.sv_anchor);
        guestSeatGroup = layoutView.findViewById(R.id.sg_guests);
        levelIcon = layoutView.findViewById(R.id.voice_room_level_icon);
        anchorSeat.setOnClickListener(this::onAnchorSeatClick);
        guestSeatGroup.setOnSeatClickListener(this::onGuestSeatClick);
    }

    /**
     * The anchor seat reports through onSeatClick without a seat number, passing the currently
     * selected seat, which is null if the LiveData has no value yet.
     */
    private void onAnchorSeatClick(View v) {
        if (seatClickListener != null) {
            seatClickListener.onSeatClick(viewModel.getSelectedSeat().getValue());
        }
    }

    /**
     * A click on a seat with no data in the view model is ignored.
     */
    private void onGuestSeatClick(int index) {
        if (seatClickListener != null) {
            SeatInfo info = viewModel.getSeat(index);
            if (info != null) {
                seatClickListener.onSeatClickAt(info, index + 1); // +1 是为数据位置转换
            }
        }
    }

    private void observeViewModel(Fragment fragment) {
        viewModel = ViewModelProviders.of(fragment).get(VoiceRoomSeatsViewModel.class);
        viewModel.getSeats().observe(this.fragment, this::onGuestListChanged);
        viewModel.getSelectedSeat().observe(this.fragment, this::onAnchorSeatChanged);
        viewModel.getRoomClosed().observe(this.fragment, this::onAnchorMicChanged);
        viewModel.getSpeakerIds().observe(this.fragment, this::onSeatsStateChanged);
        viewModel.getLevelData().observe(this.fragment, this::updateLevelIcon);
        // 关于有人送礼物的操作
        viewModel.getSeatAnimation().observe(this.fragment, this::onSeatInfoChanged);
        viewModel.getGameAnimation().observe(this.fragment, this::playGameAnim);

    }

    private void onGuestListChanged(List<SeatInfo> list) {
        refreshGuestSeats();
    }

    private void onAnchorSeatChanged(SeatInfo info) {
        refreshAnchorSeat();
    }

    private void onAnchorMicChanged(Boolean opened) {
        // Only a true value starts the anchor ripple; false or null leave it as it is.
        if (opened != null && opened) {
            anchorSeat.startRipple();
        }
    }

    private void onSeatsStateChanged(List<Integer> states) {
        if (states != null) {
            for (int seat : states) {
                // Speaker ids are treated as 1-based seat numbers and shifted to the guest group's
                // 0-based index.
                guestSeatGroup.startSeatRipple(seat - 1);
            }
        }
    }

    /**
     * 更新等级图标
     */
    private void updateLevelIcon(LevelData levelData) {
        if (levelIcon != null) {
            // The icon is hidden when there is no level data or the level is zero or below.
            if (levelData != null && levelData.level > 0) {
                levelIcon.setVisibility(VISIBLE);
                PicassoUtils.loadImageSafe(levelData.levelName, levelIcon.getLevelImg(), R.drawable.br_icon);
                levelIcon.getLevelText().setText(levelData.level + "");
            } else {
                levelIcon.setVisibility(GONE);
            }
        }
    }

    private void onSeatInfoChanged(SeatInfo seatInfo) {
        // A gift is sent to the anchor seat only when the seat's user id equals anchorUid; every
        // other seat is handled by the guest group.
        if (seatInfo.meetingSeat.lUID == anchorUid) {
            anchorSeat.playGiftAnimation();
        } else {
            guestSeatGroup.playSeatGiftAnimation(seatInfo);
        }
    }

    private void playGameAnim(ShowGameAnimInfo info) {
        if (info.uid == anchorUid) {
            anchorSeat.playGameGiftAnimation(info.gameName, info.animUrl);
        } else {
            guestSeatGroup.playSeatGameGift(info.seatInfo, info.gameName, info.animUrl);
        }
    }

    /**
     * This rereads the whole list from the view model instead of using the list that was
     * delivered, and refreshes each non-null seat with the same ready flag.
     */
    private void refreshGuestSeats() {
        List<SeatInfo> seats = viewModel.getSeats().getValue();
        boolean ready = viewModel.isReady();
        for (SeatInfo seat : seats) {
            if (seat != null) {
                guestSeatGroup.refreshSeat(seat, ready);
            }
        }
    }

    private void refreshAnchorSeat() {
        SeatInfo seatInfo = viewModel.getSelectedSeat().getValue();
        if (seatInfo != null) {
            anchorSeat.bindSeat(seatInfo);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewModel.release();
    }

    /**
     * 返回所有座位的view：主播座位在前，嘉宾座位在后
     */
    public ArrayList<View> getSeatViews() {
        // The list is filled only on the first call and then cached, so it keeps the guest views
        // that existed at that time.
        if (seatViews == null) {
            seatViews = new ArrayList<>();
            seatViews.add(anchorSeat);
            seatViews.addAll(guestSeatGroup.getChildViews());
        }
        return seatViews;
    }

    public void setOnSeatClickListener(IOnSeatClickListener onSeatClickListener) {
        this.seatClickListener = onSeatClickListener;
    }
}
