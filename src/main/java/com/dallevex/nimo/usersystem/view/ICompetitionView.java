/*
 * Declares view callbacks, beyond IBaseActivityView, for a paged competition list: replace or
 * append pages, report follow and join outcomes per long source id, and drive load-more, refresh
 * and empty-state widgets.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.serviceapi.response.CompetitionListResponse;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface ICompetitionView extends IBaseActivityView {
    void showFollowResult(long sourceInfo, int state);

    void showJoinResult(long sourceInfo, int state);

    void showCompetitions(List<CompetitionListResponse.Content> contents, boolean hasMore, boolean hasHead);

    void appendCompetitions(List<CompetitionListResponse.Content> contents, boolean hasMore, boolean hasHead);

    void setLoadMoreStatus(CommonLoaderMoreView.Status status);

    void setRefreshing(Boolean isRefreshing);

    void showEmptyView();

    void hideEmptyView();

    /**
     * Variant of showCompetitions that also passes the page number.
     */
    void showCompetitionsWithPage(List<CompetitionListResponse.Content> contents, int page, boolean hasMore, boolean hasHead);
}
