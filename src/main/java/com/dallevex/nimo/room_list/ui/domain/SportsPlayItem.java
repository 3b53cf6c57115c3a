package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

/**
 * The hot player of a match column: the column, whose first room it plays, and liveStatus, 1 for
 * the first column and 2 for the following ones.
 */
public class SportsPlayItem {

    public MatchZoomColumnView zoomColumn;
    public int liveStatus;

}
