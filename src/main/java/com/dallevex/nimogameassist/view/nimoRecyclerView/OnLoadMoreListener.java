package com.dallevex.nimogameassist.view.nimoRecyclerView;

/**
 * Asked for the next page when a SnapPlayRecyclerView list is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
