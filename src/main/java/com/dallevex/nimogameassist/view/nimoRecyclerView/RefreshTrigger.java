package com.dallevex.nimogameassist.view.nimoRecyclerView;

/**
 * A refresh header told each step of a pull to refresh.
 */
public interface RefreshTrigger {

    void onPrepare();

    void onRefreshing();

    void onPositionChanged(boolean isUnderTouch, int status, int currentPos);

    void onRelease(boolean isUnderTouch, boolean byLoadMore, int refreshDistance);

    void onComplete();

    void onReset();
}
