/*
 * Provides a no-op implementation of OnVoiceRoomEventListener so a subclass, often anonymous, can
 * override just the callbacks it needs. VoiceRoomSeatsViewModel uses it that way and leaves
 * onServerError, onLiveEnd, onTextReceived, onMeetingSeatUpdated and onMeetingSeatRemoved as the
 * empty bodies below.
 */
package com.dallevex.nimogameassist.voice_room.listener;

import com.duowan.NimoStreamer.LiveEndNotice;
import com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.bean.ShowGameAnimInfo;

import java.util.List;

/**
 * Every method body is empty, so any event a subclass does not override is received and dropped
 * without error or side effect.
 */
public class SimpleVoiceRoomEventListener implements OnVoiceRoomEventListener {

    /**
     * Each override here keeps no state and returns at once, so a subclass may call super or skip
     * it without changing behaviour.
     */
    @Override
    public void onSeatStatusChanged(SeatInfo seatInfo) {

    }

    @Override
    public void onServerError(ServerError error) {

    }

    @Override
    public void onLiveEnd(LiveEndNotice notice) {

    }

    @Override
    public void onRoomClosed() {

    }

    @Override
    public void onSeatSelected(SeatInfo seatInfo) {

    }

    @Override
    public void onSeatChanged(SeatInfo oldSeat) {

    }

    @Override
    public void onSeatJoined(SeatInfo newSeat) {

    }

    @Override
    public void onSeatLeft(SeatInfo oldSeat) {

    }

    @Override
    public void onSeatFocused(SeatInfo seatInfo) {

    }

    @Override
    public void onTextReceived(String text) {

    }

    @Override
    public void onGameAnimShown(ShowGameAnimInfo gameAnimInfo) {

    }

    @Override
    public void onMeetingSeatUpdated(MeetingSeat meetingSeat) {

    }

    @Override
    public void onMeetingSeatRemoved(MeetingSeat meetingSeat) {

    }

    @Override
    public void onMeetingInvite(MeetingInviteResponse response) {

    }

    @Override
    public void onInviteTimedOut(InviteUserInfo inviteUserInfo) {

    }

    /**
     * The list argument is ignored here; a subclass that wants speaker ids must override this.
     */
    @Override
    public void onSpeakerIdsChanged(List<Integer> speakerIds) {

    }

    @Override
    public void onSeatMuteChanged(SeatInfo seatInfo) {

    }

    @Override
    public void onSeatAnimated(SeatInfo seatInfo) {

    }
}
