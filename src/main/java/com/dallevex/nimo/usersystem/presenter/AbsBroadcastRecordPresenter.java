/*
 * Abstract presenter tied to IBrocastRecordView with one operation, loading broadcast records for
 * a given uid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IBrocastRecordView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 主播直播记录
 */
public abstract class AbsBroadcastRecordPresenter extends AbsBasePresenter<IBrocastRecordView> {

    public abstract void loadBroadcastRecords(long uid);
}
