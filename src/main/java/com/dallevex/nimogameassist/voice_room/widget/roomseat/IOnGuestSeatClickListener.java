/*
 * Callback told which guest seat was clicked, by zero-based position.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

public interface IOnGuestSeatClickListener
{
    void onSeatClick(int index);//从0开始
}
