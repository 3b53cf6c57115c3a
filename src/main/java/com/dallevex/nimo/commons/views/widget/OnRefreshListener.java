package com.dallevex.nimo.commons.views.widget;

/**
 * Called when a list starts refreshing, by a pull or by setRefreshing(true).
 */
public interface OnRefreshListener {
    void onRefresh();
}
