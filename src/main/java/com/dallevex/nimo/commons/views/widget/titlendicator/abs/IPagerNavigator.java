package com.dallevex.nimo.commons.views.widget.titlendicator.abs;

/**
 * What a MagicIndicator shows: told when it is attached and of the pager's scrolling.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
