package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.AnchorRecommendItem;

/**
 * One star player of a match column, with its position in the list.
 */
public class AnchorRecommendViewItem {

    public AnchorRecommendItem anchorItem;
    public int position;

}
