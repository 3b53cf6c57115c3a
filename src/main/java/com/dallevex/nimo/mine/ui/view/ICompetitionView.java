/*
 * Declares the callbacks a competition screen implements to receive per-competition status and
 * detail results, paged competition and rank lists, an empty view, a refresh-finished signal and
 * the load-more footer state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface ICompetitionView extends IBaseActivityView {

    void showCompetitionStatus(long lCompetitionId, int apply);

    void showCompetitionDetail(long lCompetitionId, int result);

    void showMoreCompetitions(List tabs, boolean isHaveMore, boolean isForward);

    void showCompetitionList(List statusTabs1, boolean isHaveMore, boolean isForward);

    void showRankList(List showRankList, int taskDate, boolean hasRefresh, boolean beforeRefresh);

    void showEmptyView();

    void onRefreshFinished();

    /**
     * isSuccess is boxed, so null can arrive and must be handled before unboxing.
     */
    void showJoinResult(Boolean isSuccess);

    void setLoadMoreStatus(CommonLoaderMoreView.Status status);
}
