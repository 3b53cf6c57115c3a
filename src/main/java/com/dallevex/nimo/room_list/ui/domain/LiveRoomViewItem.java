package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.LiveRoomView;

/**
 * One live room of a match column, with its position in the column.
 */
public class LiveRoomViewItem {

    public LiveRoomView roomView;
    public int position;

}
