package com.duowan.live.anchor.uploadvideo.widget.loadmore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a LoadMoreAdapter around a list's adapter and puts it on the list.
 */
public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    public LoadMoreWrapper setLoadMoreEnabled(boolean enable) {
        adapter.setLoadMoreEnabled(enable);
        return this;
    }

    public LoadMoreWrapper setShowLoadMoreOnFirstLoad(boolean show) {
        adapter.setShowLoadMoreOnFirstLoad(show);
        return this;
    }

    public LoadMoreWrapper setClickRetryEnabled(boolean enable) {
        adapter.setClickRetryEnabled(enable);
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener);
        return this;
    }

    /** true: the list has ended, and the footer says so instead of loading. */
    public void setLoadEnd(boolean end) {
        adapter.setLoadEnd(end);
    }

    public void into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
    }
}
