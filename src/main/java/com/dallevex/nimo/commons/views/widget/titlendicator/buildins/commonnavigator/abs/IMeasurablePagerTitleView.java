package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs;

/**
 * A tab title that tells where its content (its text) lies inside it, so an indicator can fit
 * the content rather than the whole tab.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
