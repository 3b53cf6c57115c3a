/*
 * Abstract presenter tied to IRecruitCenterView with one operation that switches the recruit
 * center by a boolean flag.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IRecruitCenterView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsRecruitCenterPresenter extends AbsBasePresenter<IRecruitCenterView> {

    public abstract void switchRecruitCenter(boolean flag);

}
