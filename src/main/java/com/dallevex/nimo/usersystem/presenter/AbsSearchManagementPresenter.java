/*
 * Abstract presenter tied to ISearchManagementView declaring removal of a search record by uid and
 * anchorUid and a keyword search that takes a String idx.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.ISearchManagementView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 搜索管理
 */
public abstract class AbsSearchManagementPresenter extends AbsBasePresenter<ISearchManagementView> {

    public abstract void removeSearchRecord(long uid,long anchorUid);

    public abstract void searchKeyword(String idx);
}
