/*
 * Abstract presenter tied to IMainManagementView declaring a status update by uid and typeId and
 * an info load keyed by a long ptLongTime.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IMainManagementView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 主页管理
 */
public abstract class AbsMainManagementPresenter extends AbsBasePresenter<IMainManagementView>  {

    public abstract void updateManagementStatus(long uid,long typeId);

    public abstract void loadManagementInfo(long ptLongTime);
}
