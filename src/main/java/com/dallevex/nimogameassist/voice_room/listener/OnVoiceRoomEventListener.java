/*
 * Declares the callbacks a voice-room manager uses to report seat, speaker, invite, animation,
 * text, error and room-closing events to its listeners. A listener is registered with the
 * manager's addListener and detached with removeListener, as VoiceRoomSeatsViewModel does.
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
 * Implementers must supply all eighteen callbacks; extending SimpleVoiceRoomEventListener instead
 * lets a class override only the events it handles.
 */
public interface OnVoiceRoomEventListener {

    void onSeatStatusChanged(SeatInfo seatInfo);

    void onServerError(ServerError error);

    void onLiveEnd(LiveEndNotice notice);

    void onRoomClosed();

    void onSeatSelected(SeatInfo seatInfo);

    void onSeatChanged(SeatInfo oldSeat);

    void onSeatJoined(SeatInfo newSeat);

    void onSeatLeft(SeatInfo oldSeat);

    void onSeatFocused(SeatInfo seatInfo);

    void onTextReceived(String text);

    void onGameAnimShown(ShowGameAnimInfo gameAnimInfo);

    void onMeetingSeatUpdated(MeetingSeat meetingSeat);

    void onMeetingSeatRemoved(MeetingSeat meetingSeat);

    void onMeetingInvite(MeetingInviteResponse response);

    void onInviteTimedOut(InviteUserInfo inviteUserInfo);

    /**
     * The list is passed through unchanged; VoiceRoomSeatsViewModel publishes this same instance
     * to its LiveData.
     */
    void onSpeakerIdsChanged(List<Integer> speakerIds);

    void onSeatMuteChanged(SeatInfo seatInfo);

    void onSeatAnimated(SeatInfo seatInfo);
}
