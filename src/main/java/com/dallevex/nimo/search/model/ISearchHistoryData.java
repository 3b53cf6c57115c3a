/*
 * Contract for storing, reading and clearing search history words, with query results delivered
 * through a subscriber.
 */
package com.dallevex.nimo.search.model;

import huya.com.libdatabase.bean.SearchHistoryBean;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import java.util.List;

/**
 * 搜索历史相关数据
 */
public interface ISearchHistoryData {

    void insertWord(String word);

    /**
     * 查询
     */
    void queryHistory(DefaultObservableSubscriber<List<SearchHistoryBean>> subscriber);

    /**
     * 清除数据
     */
    void clearHistory();
}
