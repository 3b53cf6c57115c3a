/*
 * Abstract presenter tied to ICompetitionView that declares detail loading, status updates, join,
 * leave and rank loading, each keyed by a primitive long uid, for subclasses to implement.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.ICompetitionView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsCompetitionPresenter extends AbsBasePresenter<ICompetitionView> {

    public abstract void loadCompetitionDetail(long uid);

    public abstract void updateCompetitionStatus(long uid,int status);

    public abstract void joinCompetition(long uid);

    public abstract void leaveCompetition(long uid);

    public abstract void loadCompetitionRank(long uid);
}
