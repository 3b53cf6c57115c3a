package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;

/**
 * 座位点击事件的监听
 *
 */
public interface IOnSeatClickListener {
    /**
     * 座位被点击，给出座位信息和位次
     */
    void onSeatClickAt(SeatInfo seat, int seatNo);

    /**
     * 座位被点击，无位次
     */
    void onSeatClick(SeatInfo seat);
}
