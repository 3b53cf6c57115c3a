/*
 * Declares watch-history callbacks: a history list with an erase position, the clear outcome and
 * an empty state; it extends IBaseView rather than an activity view.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;

public interface WatchHistoryView extends IBaseView {

    void showHistoryList(VisitHistoryListView visitHistoryListView, int erasePos);

    void showClearResult(Boolean isErase);

    void showHistoryEmpty();
}
