/*
 * Display callbacks for watch history: a page of entries with its page number, the load-more
 * footer status, the result of clearing, and an empty state.
 */
package com.dallevex.nimo.homepage.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.bean.HistoryListBean;

import huya.com.libcommon.view.base.IBaseView;

public interface WatchHistoryView extends IBaseView {

    void showEmptyState();

    void showLoaderStatus(CommonLoaderMoreView.Status status);

    void showHistory(HistoryListBean viewList, int page);

    void showClearResult(Boolean shouldUpdateUI);
}
