/*
 * Reads and writes search history through one DAO, taken from the database session when the helper
 * is built and shared by all three operations. Each operation wraps its DAO call in an Observable
 * that runs on the RxJava io scheduler. clearHistory and saveHistory subscribe on their own and
 * return void, so their work starts on call and no result reaches the caller. getHistory instead
 * returns its Observable for the caller to subscribe to.
 */
package com.dallevex.nimo.repository.search.model.impl;

import com.dallevex.nimo.repository.search.model.ISearchHistoryData;

import huya.com.libdatabase.bean.SearchHistoryBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.SearchHistoryBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchHistoryDataHelper implements ISearchHistoryData {

    private final SearchHistoryBeanDao historyDao;

    public SearchHistoryDataHelper() {
        historyDao = DataBaseManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
    }

    /**
     * Deletes all history rows on an io thread; the caller does not wait for the delete to finish.
     */
    public void clearHistory() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                historyDao.deleteAll();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Emits at most one list and then calls onComplete. Query failures are printed and passed
     * to onError. Results arrive on the Android main thread.
     */
    public Observable getHistory() {
        return Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> emitter) {
                try {
                    // Sorted in descending order by the Timestamp property; a non-null result is
                    // emitted even when empty.
                    List<SearchHistoryBean> history = historyDao.queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.Timestamp).list();
                    if (history != null) {
                        emitter.onNext(history);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void saveHistory(String word) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    SearchHistoryBean historyBean = new SearchHistoryBean();
                    // The timestamp is the current epoch milliseconds stored as text, which is the
                    // value getHistory sorts by.
                    historyBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                    historyBean.setWord(word);
                    historyDao.insertOrReplace(historyBean);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Completes in finally, so a failed insert is only printed and never reaches
                    // onError.
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
