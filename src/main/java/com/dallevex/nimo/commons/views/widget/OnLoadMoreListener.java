/*
 * Callbacks for a scrolling list: scroll progress, a change of position, and a request to load
 * more items.
 */
package com.dallevex.nimo.commons.views.widget;

public interface OnLoadMoreListener {

    void onScrollLoad(int firstVisibleItem, int visibleItemCount, boolean loadToEnd);

    void onPositionChanged(int visibleItemCopy);

    void onLoadMore();
}
