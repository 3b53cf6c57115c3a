/*
 * Reports a watched room to the watch history through WatchHistoryDataHelper, tagged with the
 * logged-in user's id from UserMgr. Each report's Disposable is kept so that clearing the
 * ViewModel cancels reports still running.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 主播/游戏直播间-观看历史记录记录
 */
public class RecordWatchViewModel extends ViewModel {

    private WatchHistoryDataHelper historyHelper = new WatchHistoryDataHelper();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void addWatchRecord(RoomBean roomBean) {
        if (null != historyHelper) {
            disposables.add(historyHelper.reportWatchHistory(roomBean, UserMgr.getInstance().getUdbUserId(), false));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(disposables != null){
            // Disposing cancels any report still in progress, and the container disposes at once
            // any report added after this.
            disposables.dispose();
        }
    }
}
