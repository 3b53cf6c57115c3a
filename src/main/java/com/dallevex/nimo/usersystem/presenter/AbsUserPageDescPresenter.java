/*
 * Abstract presenter tied to IUserPageView with one operation that loads the user description for
 * a uid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IUserPageView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 用户主页描述数据
 */
public abstract class AbsUserPageDescPresenter extends AbsBasePresenter<IUserPageView> {

    public abstract void loadUserDescription(long uid);
}
