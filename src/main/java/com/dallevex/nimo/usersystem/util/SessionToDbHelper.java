/*
 * Persists message-session bookkeeping through the greenDAO session from DataBaseManager. Read
 * marks and red-dot beans are written or cleared on the RxJava io scheduler as fire-and-forget
 * jobs. Each job catches and logs its own exception and always completes, so callers get no result
 * or error back. queryRedHotBeans is the one synchronous method: it reads on the caller's thread
 * and filters by the signed-in user's udbId.
 */
package com.dallevex.nimo.usersystem.util;

import com.duowan.NimoStreamer.MsgSession;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libdatabase.bean.MsgMarkRead;
import huya.com.libdatabase.bean.MsgRedHotBean;
import huya.com.libdatabase.manager.DataBaseManager;
import huya.com.libdatabase.manager.MsgRedHotBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class SessionToDbHelper {

    public static final String TAG = "SessionToDbHelper";

    /**
     * Records that session lId has been read up to latestMsgId and srcMsgId. The method returns
     * before the row is written.
     */
    public static void markMessageRead(final long lId, final long latestMsgId, final long srcMsgId) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                try {
                    // The udbId is read on the io thread when the job runs, not on the caller's
                    // thread.
                    long udbId = UserMgr.getInstance().getUdbId();
                    MsgMarkRead markRead = new MsgMarkRead();
                    markRead.setLId(lId);
                    markRead.setUdbId(udbId);
                    markRead.setLLatestMsgId(latestMsgId);
                    markRead.setLSrcMsgId(srcMsgId);

                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing on a duplicate. The returned row id is only logged.
                    long insert = DataBaseManager.getInstance().getDaoSession().getMsgMarkReadDao().insertOrReplace(markRead);

                    LogUtil.i(TAG, "markMsgReadedToDB:" + insert);
                } catch (Exception e) {
                    // The exception is only logged at debug level, so a failed write goes
                    // unnoticed by the caller.
                    LogUtil.d(TAG, e.getMessage());
                } finally {
                    // Completing in finally ends the stream even after a failure, so the empty
                    // subscribe() below never sees an error.
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * deleteAll has no filter, so read marks for every udbId stored on the device are removed, not
     * just the current user's.
     */
    public static void clearMarkReadRecords() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                try {
                    DataBaseManager.getInstance().getDaoSession().getMsgMarkReadDao().deleteAll();
                } catch (Exception e) {
                    LogUtil.d(TAG, e.getMessage());
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs the same fire-and-forget pattern as markMessageRead. The bean is written exactly as
     * given, with no udbId added here.
     */
    public static void saveRedHotBean(final MsgRedHotBean redHotBean) {
        Observable.create(new ObservableOnSubscribe<MsgRedHotBean>() {
            @Override
            public void subscribe(ObservableEmitter<MsgRedHotBean> emitter) throws Exception {
                try {
                    DataBaseManager.getInstance().getDaoSession().getMsgRedHotBeanDao().insertOrReplace(redHotBean);
                } catch (Exception e) {
                    LogUtil.d(TAG, e.getMessage());
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs on the calling thread and returns rows matching both the current udbId and the
     * session's lId. The extra condition is passed as an explicit array to the varargs parameter.
     */
    public static List<MsgRedHotBean> queryRedHotBeans(MsgSession session) {
        return DataBaseManager.getInstance().getDaoSession().getMsgRedHotBeanDao().queryBuilder()
                .where(MsgRedHotBeanDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                new WhereCondition[]{MsgRedHotBeanDao.Properties.LId.eq(session.getLId())})
                .list();
    }
}
