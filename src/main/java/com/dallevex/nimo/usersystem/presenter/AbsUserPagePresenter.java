/*
 * Abstract presenter tied to IUserPageView, the same view type as AbsUserPageDescPresenter. It
 * declares page and tab loading, reporting and unfollowing, each taking uid and anchorUid as
 * primitive longs.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IUserPageView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 用户主页
 */
public abstract class AbsUserPagePresenter extends AbsBasePresenter<IUserPageView>  {
    public abstract void loadUserPage(long uid,long anchorUid);

    public abstract void loadUserPageTab(long uid,long anchorUid, long tabId);

    public abstract void reportUser(long uid,long anchorUid,String idx,String content);

    public abstract void unfollowUser(long uid,long anchorUid);
}
