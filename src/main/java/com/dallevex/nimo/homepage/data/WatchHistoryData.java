/*
 * Contract for watch history: add a room record, returning a cancellable Disposable, or clear all
 * history.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import io.reactivex.disposables.Disposable;

public interface WatchHistoryData {

    /**
     * 添加房间记录
     */
    Disposable addToHistory(RoomBean roomBean);

    /**
     * 清除观看历史
     */
    void clearHistory();
}
