/*
 * Removes a user's locally stored chat data on the RxJava io scheduler. deleteUserMessages deletes
 * the MsgMarkRead and MsgRedHotBean rows keyed by the given id, then calls deleteSessionsByUdbId,
 * which queries every MsgSessionBean whose UdbId matches and deletes them one by one. Each method
 * wraps its work in an Observable that emits no items, logs any exception and completes in
 * finally, so callers get no result and no error back. The nested call starts its own
 * subscription, so the session deletion runs as a separate job and may finish after the outer one.
 */
package com.dallevex.nimo.privacy.util;

import com.dallevex.nimo.im.db.bean.MsgSessionBean;
import huya.com.libdatabase.manager.DataBaseManager;
import com.dallevex.nimo.im.db.dao.MsgSessionBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import java.util.List;

public class MessageDbUtil {

    /**
     * 根据udbId 移除聊天记录
     */
    public static void deleteUserMessages(final long userId) {
        // The chain is subscribed with no observer, so the main-thread observeOn only delivers an
        // onComplete that nothing handles.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                // Any exception is logged; a failure in one delete skips the deletes after it.
                try {
                    // deleteByKey treats the id as the row's primary key; a missing row is simply
                    // nothing to delete.
                    DataBaseManager.getInstance().getDaoSession().getMsgMarkReadDao().deleteByKey(userId);
                    DataBaseManager.getInstance().getDaoSession().getMsgRedHotBeanDao().deleteByKey(userId);
                    // Only schedules the session deletion on its own subscription; exceptions
                    // there are caught and logged inside that method, never reaching this catch.
                    deleteSessionsByUdbId(userId);
                } catch (Exception e) {
                    Log.e("MessageDbUtil", "deleteUserMessages failed for " + userId, e);
                } finally {
                    // Completing in finally ends the stream on success and on failure alike;
                    // onError is never emitted.
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    // udbId 移除所有聊天记录
    public static void deleteSessionsByUdbId(final long udbId) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                try {
                    // list() runs the query right away on the io thread and loads every matching
                    // session into memory before any is deleted.
                    List<MsgSessionBean> sessionBeanList = DataBaseManager.getInstance().
                            getDaoSession().getMsgSessionBeanDao().queryBuilder()
                            .where(MsgSessionBeanDao.Properties.UdbId.eq(udbId)).build().list();
                    // A null or empty result means there is nothing to delete; the stream still
                    // completes through finally.
                    if (sessionBeanList != null && sessionBeanList.size() > 0) {
                        for (MsgSessionBean session : sessionBeanList) {
                            // Deletes one entity at a time; a failure midway leaves the remaining
                            // sessions in place, as the catch only logs it.
                            DataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao().delete(session);
                        }
                    }
                } catch (Exception e) {
                    Log.e("MessageDbUtil", "deleteSessionsByUdbId failed for " + udbId, e);
                } finally {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

}
