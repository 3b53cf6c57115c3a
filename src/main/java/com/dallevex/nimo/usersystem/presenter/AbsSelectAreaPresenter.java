/*
 * Abstract presenter tied to IChooseAreaView with one argument-free operation that loads the area
 * list.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IChooseAreaView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsSelectAreaPresenter extends AbsBasePresenter<IChooseAreaView>  {

    public abstract void loadAreaList();
}
