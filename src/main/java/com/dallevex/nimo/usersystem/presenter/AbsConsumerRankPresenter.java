/*
 * Abstract presenter tied to IConsumerRankView, which is imported from the activity package, with
 * one rank load taking uid and anchorUid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.activity.IConsumerRankView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 排行榜（主播、用户）
 */
public abstract class AbsConsumerRankPresenter extends AbsBasePresenter<IConsumerRankView> {

    public abstract void loadConsumerRank(long uid,long anchorUid);
}
