/*
 * Abstract presenter tied to ILivingRecordDetailView with one operation that loads a record detail
 * from a long start time and a String vid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.ILivingRecordDetailView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 主播直播记录
 */
public abstract class AbsLivingRecordDetailPresenter extends AbsBasePresenter<ILivingRecordDetailView> {

    public abstract void loadRecordDetail(long startTimeLong,String vid);
}
