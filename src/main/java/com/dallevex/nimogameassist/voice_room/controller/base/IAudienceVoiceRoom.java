/*
 * Adds the two seat actions of an audience member: asking for a seat by index and leaving it.
 */
package com.dallevex.nimogameassist.voice_room.controller.base;

public interface IAudienceVoiceRoom extends IVoiceRoom{

    void requestSeat(int seatIndex);

    void leaveSeat();

}
