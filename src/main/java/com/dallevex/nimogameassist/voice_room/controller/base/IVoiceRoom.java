/*
 * Common contract for a voice room, shared by the anchor and audience views: lifecycle calls,
 * listener registration, and read-only queries on the mic seats, the own seat and the latest
 * attendee change. In BaseVoiceRoomMgr the seat queries work only between start and release.
 */
package com.dallevex.nimogameassist.voice_room.controller.base;

import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.listener.SimpleVoiceRoomEventListener;

import java.util.List;

public interface IVoiceRoom {

    void enterRoom();

    void exitRoom();

    void addListener(SimpleVoiceRoomEventListener listener);

    void removeListener(SimpleVoiceRoomEventListener listener);

    void start();

    void release();

    SeatInfo getSeatByUid(long uid);

    SeatInfo getSeatByIndex(int seatIndex);

    boolean hasSeatIndex(int seatIndex);

    boolean hasUser(long uid);

    boolean isSeatLocked(int index);

    WS_RoomAttendeeChange getAttendeeChange();

    List<SeatInfo> getSeatList();

    boolean isFull();

    SeatInfo getOwnSeat();

    List<SeatInfo> getOnMicSeats();
}
