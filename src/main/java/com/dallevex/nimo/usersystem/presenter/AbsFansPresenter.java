/*
 * Abstract presenter tied to IFansView declaring one paged fans-list load that uses start and
 * limit for a uid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IFansView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsFansPresenter extends AbsBasePresenter<IFansView> {

    public abstract void loadFansList(long uid,int start,int limit);
}
