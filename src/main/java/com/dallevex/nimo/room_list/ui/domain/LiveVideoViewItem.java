package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.LiveVideoView;

/**
 * One replay or featured video of a match column, with its position in the list.
 */
public class LiveVideoViewItem {

    public LiveVideoView videoView;
    public int position;

}
