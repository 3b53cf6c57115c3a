package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the selected tab. It is given the tabs' positions after each layout.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
