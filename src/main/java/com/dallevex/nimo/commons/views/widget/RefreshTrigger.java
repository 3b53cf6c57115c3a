/*
 * Callbacks that inform a refresh or load-more indicator of its state, position and completion
 * changes.
 */
package com.dallevex.nimo.commons.views.widget;

public interface RefreshTrigger {

    void onStartRefresh();

    void onRefresh();

    void onReset();

    void onPositionChanged(boolean loadMore, int refreshHeight, int loadMoreHeight);

    void onStateChanged(boolean refreshing, boolean loadMore, int state);

    void onComplete();
}
