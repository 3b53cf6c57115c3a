/*
 * Keeps search history in the local database through one DAO fetched at construction. Each
 * operation wraps its DAO work in an RxJava Observable subscribed on the io scheduler, so callers
 * do not wait on the database. Insert and clear have no observer and report nothing back, while
 * queryHistory hands its list to the caller's subscriber on the Android main thread.
 */
package com.dallevex.nimo.search.model.impl;

import com.dallevex.nimo.search.model.ISearchHistoryData;

import huya.com.libdatabase.bean.SearchHistoryBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.SearchHistoryBeanDao;
import huya.com.network.subscriber.DefaultObservableSubscriber;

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


    @Override
    public void insertWord(final String word) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // Any DAO error is dropped here, and the finally block still completes the stream.
                try {
                    final SearchHistoryBean bean = new SearchHistoryBean();
                    // The current time in milliseconds, stored as a decimal string, is the
                    // Timestamp that queryHistory sorts on.
                    final long result = System.currentTimeMillis();
                    bean.setTimestamp(String.valueOf(result));
                    bean.setWord(word);
                    historyDao.insertOrReplace(bean);
                } catch (Exception ignored) {

                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();

    }

    @Override
    public void queryHistory(final DefaultObservableSubscriber<List<SearchHistoryBean>> subscriber) {
        Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> e) throws Exception {
                try {
                    // Rows come back newest first. If the DAO throws, the exception is swallowed,
                    // so the subscriber receives neither data nor completion.
                    List<SearchHistoryBean> result = historyDao.queryBuilder()
                            .orderDesc(SearchHistoryBeanDao.Properties.Timestamp).list();
                    // A null result delivers nothing.
                    if (result != null)
                        e.onNext(result);
                    e.onComplete();
                } catch (Exception ignored) {}
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void clearHistory() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // deleteAll runs on the io scheduler with no observer, so the caller gets no
                // signal when the table has been emptied.
                historyDao.deleteAll();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
