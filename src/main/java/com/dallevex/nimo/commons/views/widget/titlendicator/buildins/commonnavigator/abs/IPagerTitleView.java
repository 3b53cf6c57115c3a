package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

/**
 * One tab title. onEnter and onLeave are told how far the pager has moved onto or off the tab,
 * from 0 to 1, while it scrolls.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
