/*
 * Single callback receiving the header's current vertical position as it scrolls.
 */
package com.dallevex.nimo.commons.views.widget;

public interface OnRefreshScrollListener {
    void onHeaderScrolled(int currentY);
}
