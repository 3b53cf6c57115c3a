package com.dallevex.nimogameassist.view.nimoRecyclerView;

/**
 * Asked for the next page when a SnapPlayRecyclerView list is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadStarted(int i);

    void onLoadMore();

    void onScrollProgress(int firstVisibleItem, int visibleItemCount, boolean loadToEnd);
}
