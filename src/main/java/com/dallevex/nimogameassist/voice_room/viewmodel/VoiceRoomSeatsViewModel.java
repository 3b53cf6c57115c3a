/*
 * Bridges a voice-room manager to the UI by turning its listener callbacks into LiveData values
 * that views observe. init obtains the manager, seeds the seat list and own seat, then registers
 * an anonymous listener and itself as a level listener; release undoes both registrations and
 * releases the manager. Seat events do not use their arguments but re-read the whole seat list
 * from the manager. Lookups such as getSeat and findSeatIndex read the latest LiveData values, so
 * they depend on init having run.
 */
package com.dallevex.nimogameassist.voice_room.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.level.ILevelUpdateApi;
import com.dallevex.nimogameassist.live.level.LevelData;
import com.dallevex.nimogameassist.live.level.LevelManager;
import com.dallevex.nimogameassist.viewmodel.base.BaseViewModel;
import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ShowGameAnimInfo;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.controller.base.BaseVoiceRoomMgr;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;

import java.util.List;

public class VoiceRoomSeatsViewModel extends BaseViewModel implements ILevelUpdateApi {

    private BaseVoiceRoomMgr voiceRoomMgr;
    private MutableLiveData<List<SeatInfo>> seats = new MutableLiveData<>();
    private MutableLiveData<SeatInfo> selectedSeat = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> speakerIds = new MutableLiveData<>();
    private MutableLiveData<Boolean> roomClosed = new MutableLiveData<>();
    private MutableLiveData<MeetingInviteResponse> inviteResponse = new MutableLiveData<>();
    private MutableLiveData<LevelData> levelData = new MutableLiveData<>();
    private MutableLiveData<SeatInfo> seatAnimation = new MutableLiveData<>();
    private MutableLiveData<ShowGameAnimInfo> gameAnimation = new MutableLiveData<>();

    private SimpleVoiceRoomEventListener listener;

    private boolean ready = true;

    /**
     * Must run before any other method that touches voiceRoomMgr or the seat list, and on the main
     * thread, because it calls LiveData.setValue.
     */
    public void init(boolean isAnchor) {
        voiceRoomMgr = AnchorVoiceRoomMgr.registerHandlers();
        // Seeding both values before the listener is attached gives observers a starting state
        // even if no event ever arrives.
        selectedSeat.setValue(voiceRoomMgr.getOwnSeat());
        seats.setValue(voiceRoomMgr.getSeatList());
        // The anonymous listener calls setValue, which LiveData only allows on the main thread, so
        // the manager must deliver these callbacks there.
        listener = new SimpleVoiceRoomEventListener() {
            @Override
            public void onSeatStatusChanged(SeatInfo seatInfo) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onSeatMuteChanged(SeatInfo seat) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onMeetingInvite(MeetingInviteResponse response) {
                VoiceRoomSeatsViewModel.this.inviteResponse.setValue(response);
            }

            @Override
            public void onSeatLeft(SeatInfo oldSeat) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onSeatChanged(SeatInfo seatInfo) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onSeatJoined(SeatInfo newSeat) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onSeatSelected(SeatInfo seatInfo) {
                seats.setValue(voiceRoomMgr.getSeatList());
            }

            @Override
            public void onSpeakerIdsChanged(List<Integer> speakerIds) {
                VoiceRoomSeatsViewModel.this.speakerIds.setValue(speakerIds);
            }

            @Override
            public void onRoomClosed() {
                roomClosed.setValue(true);
            }

            @Override
            public void onSeatFocused(SeatInfo seatInfo) {
                selectedSeat.setValue(seatInfo);
            }

            @Override
            public void onSeatAnimated(SeatInfo seatInfo) {
                seatAnimation.setValue(seatInfo);
            }

            @Override
            public void onGameAnimShown(ShowGameAnimInfo gameAnimInfo) {
                gameAnimation.setValue(gameAnimInfo);
            }

            @Override
            public void onInviteTimedOut(InviteUserInfo inviteUserInfo) {
                // A timed-out invite only shows a short toast; no LiveData is updated for it.
                ToastHelper.showShortResId(R.string.br_voice_invitation_timedout);
            }
        };

        // Both registrations are reversed in release; without that call the manager and
        // LevelManager keep referencing this ViewModel.
        voiceRoomMgr.addListener(listener);
        LevelManager.getInstance().addListener(this);
    }

    public LiveData<List<SeatInfo>> getSeats() {
        return seats;
    }

    public LiveData<SeatInfo> getSelectedSeat() {
        return selectedSeat;
    }

    /**
     * Returns null when the index is past the end: with eight seats, index 7 yields the last seat
     * and index 8 yields null. The list must have been set by init first.
     */
    public SeatInfo getSeat(int index) {
        List<SeatInfo> seatInfos = seats.getValue();
        return seatInfos.size() > index ? seatInfos.get(index) : null;
    }

    /**
     * The selected seat is checked first and reported as 0 regardless of its own index; otherwise
     * the first listed seat whose meeting-seat uid matches supplies seat.index. A null user, a
     * null list or no match gives -1.
     */
    public int findSeatIndex(UserInfo userInfo) {
        if (userInfo != null) {
            long uid = userInfo.lUserId;
            if (isUserOnSeat(uid, selectedSeat.getValue())) {
                return 0;
            }
            List<SeatInfo> seatInfos = seats.getValue();
            if (seatInfos != null) {
                for (SeatInfo seat : seatInfos) {
                    if (isUserOnSeat(uid, seat)) {
                        return seat.index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * A null seat or a seat without a meetingSeat never matches any uid.
     */
    private boolean isUserOnSeat(long uid, SeatInfo seat) {
        return seat != null && seat.meetingSeat != null && uid == seat.meetingSeat.lUID;
    }

    public MutableLiveData<List<Integer>> getSpeakerIds() {
        return speakerIds;
    }

    public MutableLiveData<SeatInfo> getSeatAnimation() {
        return seatAnimation;
    }

    public MutableLiveData<ShowGameAnimInfo> getGameAnimation() {
        return gameAnimation;
    }

    public MutableLiveData<Boolean> getRoomClosed() {
        return roomClosed;
    }

    public MutableLiveData<MeetingInviteResponse> getInviteResponse() {
        return inviteResponse;
    }

    public MutableLiveData<LevelData> getLevelData() {
        return levelData;
    }


    /**
     * ready is never reassigned in this class, so this always returns true.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * onCleared below only calls super, so the owner has to call this explicitly, and only after
     * init, since voiceRoomMgr is otherwise null.
     */
    public void release() {
        voiceRoomMgr.removeListener(listener);
        voiceRoomMgr.release();
        LevelManager.getInstance().removeListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Called through the LevelManager registration made in init; the value is republished
     * unchanged to observers.
     */
    @Override
    public void onLevelUpdate(LevelData levelData) {
        this.levelData.setValue(levelData);
    }

    /**
     * Returns the fully qualified name of this ViewModel class.
     */
    @Override
    public String applyWindowParams() {
        return VoiceRoomSeatsViewModel.class.getName();
    }
}
