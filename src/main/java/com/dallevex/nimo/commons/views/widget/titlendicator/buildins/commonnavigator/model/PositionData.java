package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model;

/**
 * Where one tab lies in the navigator, and where its content lies; the content is the whole tab
 * unless the tab is measurable.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
