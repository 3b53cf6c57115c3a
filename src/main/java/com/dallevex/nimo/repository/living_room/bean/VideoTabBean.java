/*
 * Plain data holder for one video tab: its name, id, dot type, order column, a selection flag, a
 * list of videos and an optional page control view.
 */
package com.dallevex.nimo.repository.living_room.bean;

import androidx.annotation.Nullable;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.ArrayList;

public class VideoTabBean {
    public boolean isSelected = false;

    public String tabName;
    public int tabId;
    public int dotType;
    public String orderColumn;
    public ArrayList<LiveVideoView> liveVideoViewList;
    /**
     * Marked nullable, so readers must check pageControlView before using it.
     */
    @Nullable
    public PageControlView pageControlView;
}
