package com.dallevex.nimo.viewdata.home;

import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.calnorel.wup.nimo_buss.RegionView;

/**
 * A region row (type 0). myLocation marks the copy pinned at the top, hot a row of the hot
 * regions' section.
 */
public class AreaItemViewData implements ViewData<RegionView> {
    public static final int TYPE = 0;
    private final RegionView region;
    private final boolean myLocation;
    private final boolean hot;

    public AreaItemViewData(RegionView region) {
        this(region, false, false);
    }

    public AreaItemViewData(RegionView region, boolean myLocation, boolean hot) {
        this.region = region;
        this.myLocation = myLocation;
        this.hot = hot;
    }

    public boolean isMyLocation() {
        return myLocation;
    }

    public boolean isHot() {
        return hot;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public RegionView getData() {
        return region;
    }
}
