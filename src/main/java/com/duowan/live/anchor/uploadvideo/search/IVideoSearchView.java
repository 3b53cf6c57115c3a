/*
 * Callbacks a search presenter uses to push results, the load-more state, and the loading, no-data
 * or result view state.
 */
package com.duowan.live.anchor.uploadvideo.search;

import java.util.List;

public interface IVideoSearchView<D> {
    void showResults(List<D> results, boolean isCleaDatas);

    void setLoadMoreEnabled(boolean enable);

    void refreshState();

    void setViewState(int state);
}
