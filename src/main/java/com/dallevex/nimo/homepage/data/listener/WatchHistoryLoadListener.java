/*
 * Callback pair for a watch history load: a list of WatchHistoryBean on success, or an error
 * message on failure.
 */
package com.dallevex.nimo.homepage.data.listener;

import huya.com.libdatabase.bean.WatchHistoryBean;

import java.util.List;

/**
 * 观看历史 加载监听
 */
public interface WatchHistoryLoadListener {
    void onSuccess(List<WatchHistoryBean> recentlyVisitList);
    void onError(String errorMessage);
}
