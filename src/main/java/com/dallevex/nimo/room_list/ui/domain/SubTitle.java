/*
 * Plain holder pairing a title and an index with a MatchZoomColumnView.
 */
package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.MatchZoomColumnView;

public class SubTitle {

    public String title;
    public int index;
    public MatchZoomColumnView zoomColumn;

}
