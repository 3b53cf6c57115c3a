/*
 * Abstract presenter tied to IFollowListView that declares follow-list loading, paging, refresh
 * and anchor recommendation for subclasses to implement.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.serviceapi.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RecommendAnchorRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.RefreshFollowListRequest;
import com.dallevex.nimo.usersystem.view.IFollowListView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 关注列表
 */
public abstract class AbsFollowListPresenter extends AbsBasePresenter<IFollowListView>{

    /**
     * Pages by a long cursor and count, whereas loadFollowListPage pages by start and batchNum
     * with an anchorUid, and the request-object variants carry their own parameters.
     */
    public abstract void loadFollowList(long cursor,long count);

    public abstract void recommendAnchor(RecommendAnchorRequest request);

    public abstract void loadMoreFollows(LoadMoreFollowListRequest request);

    public abstract void refreshFollowList(RefreshFollowListRequest request);

    public abstract void loadFollowListPage(long start,long batchNum, long anchorUid);
}
