/*
 * Stores and reads message-center sessions and their messages through two greenDAO DAOs that are
 * fetched when the object is first used. Every read goes through buildSessionQuery or
 * buildItemQuery, so rows are always filtered to the current user's lUid. The remove,
 * clear-unread, mute and save-items calls each wrap a private worker in an Observable subscribed
 * on the io scheduler, and they return at once. Those workers log exceptions and signal completion
 * in finally. The two load calls instead return unsubscribed Observables whose work runs on
 * whatever scheduler the caller chooses. MsgSessionMapper converts between the stored beans and
 * MsgItem/MsgSession.
 */
package com.dallevex.nimo.im.db.query

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.im.db.ImDataBaseManager
import com.dallevex.nimo.im.db.bean.MsgItemBean
import com.dallevex.nimo.im.db.bean.MsgSessionBean
import com.dallevex.nimo.im.db.dao.MsgItemBeanDao
import com.dallevex.nimo.im.db.dao.MsgSessionBeanDao
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.msgcenterstruct.MsgItem
import com.duowan.NimoStreamer.MsgSession
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import org.greenrobot.greendao.query.QueryBuilder

/**
 * 消息中心相关 dao操作
 */
object MsgCenterDBHelper {
    private val TAG = "MsgCenterDBHelper"

    /**
     * Fetched once when the object is initialised and reused by every query afterwards.
     */
    private val sessionDao: MsgSessionBeanDao = ImDataBaseManager.getInstance().daoSession.msgSessionBeanDao
    private val itemDao: MsgItemBeanDao = ImDataBaseManager.getInstance().daoSession.msgItemBeanDao
    private val sessionMapper = MsgSessionMapper()


    /**
     * 删除某个会话
     */
    fun removeSession(sessionId: Long) {
        // Fire-and-forget: subscribe() with no observer starts the delete on an io thread, and
        // this call returns before the delete finishes; failures are only logged by the worker.
        Observable.create<Any> { deleteSessionData(sessionId, it) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe()
    }

    /**
     * 加载所有会话
     */
    fun loadAllSessions(): Observable<java.util.ArrayList<MsgSession>> {
        // No scheduler is set here, so the query runs on the thread that subscribes, and each new
        // subscription repeats the query.
        return Observable.create<java.util.ArrayList<MsgSession>> { queryAllSessions(it) }
    }

    /**
     * 获取指定聊天室id的分页数据
     */
    fun loadMsgPage(sessionId: Long, lastMsgId: Long, pageSize: Int): Observable<MsgDataPageResult> {
        // As with loadAllSessions, the work runs only on subscription and on the subscriber's
        // thread; pass a lastMsgId of 0 or less to get the newest page.
        return Observable.create<MsgDataPageResult> { queryMsgPage(sessionId, lastMsgId, pageSize, it) }
    }

    /**
     * 清除某个会话的未读数字
     */
    fun clearUnreadCount(sessionId: Long) {
        Observable.create<Any> { clearUnreadCountInDb(sessionId, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * 设置某个聊天室的静音状态
     */
    fun setMuteStatus(sessionId: Long, newMuteStatus: Int) {
        Observable.create<Any> { updateMuteStatusInDb(sessionId, newMuteStatus, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe()
    }


    /**
     * 保存到数据库
     */
    fun saveMsgItems(sessionId: Long, msgItemList: MutableList<MsgItem>) {
        // The worker uses insertOrReplaceInTx, so a message whose primary key already exists is
        // replaced rather than duplicated.
        Observable.create<Any> { saveMsgItemsInDb(sessionId, msgItemList, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * 保存到数据库
     */
    fun saveSession(msgSession: MsgSession) {
        // The session row is written synchronously on the caller's thread, while its messages go
        // to saveMsgItems and are written later on an io thread; any exception is logged and
        // swallowed.
        try {
            val sessionBean = sessionMapper.toSessionBean(msgSession)
            // insertOrReplace overwrites an existing row with the same primary key, so saving the
            // same session again updates it.
            val insertResult = sessionDao.insertOrReplace(sessionBean)
            LogUtil.debugWithTag(TAG, "insert success: $insertResult")
            saveMsgItems(msgSession.lId, msgSession.vMsgItem)
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        }
    }

    /**
     * 保存到数据库
     */
    fun saveSessions(msgSessionList: MutableList<MsgSession>) {
        // Because saveSession catches its own exceptions, one failing session does not stop the
        // remaining ones from being saved.
        msgSessionList.forEach {
            saveSession(it)
        }
    }

    /**
     * 删除指定id的 Session
     */
    private fun deleteSessionData(sessionId: Long, observableEmitter: ObservableEmitter<Any>) {
        try {
            val msgSessionBean = findSessionBean(sessionId)
            if (null != msgSessionBean) {
                sessionDao.delete(msgSessionBean)
            }
            // Messages are deleted by session id even when no session row was found, so messages
            // left without a session are still removed.
            val msgItems = buildItemQuery()
                    .where(MsgItemBeanDao.Properties.LSessionId.eq(sessionId))
                    .list()
            if (null != msgItems && msgItems.size > 0) {
                itemDao.deleteInTx(msgItems)
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        } finally {
            // Completion is signalled in finally, so the stream ends whether or not the delete
            // succeeded.
            observableEmitter.onComplete()
        }
    }

    /**
     * 查询出来所有的会话
     */
    private fun queryAllSessions(observableEmitter: ObservableEmitter<java.util.ArrayList<MsgSession>>) {
        try {
            val result = java.util.ArrayList<MsgSession>()
            val sessions = buildSessionQuery().list()
            sessions.forEach {
                var msgSession = sessionMapper.toMsgSession(it)
                // Only the newest message (highest LMsgId) is fetched for each session, so each
                // returned session carries a one-item vMsgItem that is also its sort key.
                val items = buildItemQuery()
                        .where(MsgItemBeanDao.Properties.LSessionId.eq(msgSession.lId))
                        .orderDesc(MsgItemBeanDao.Properties.LMsgId)
                        .limit(1)
                        .list() ?: listOf()
                //去除没有消息的会话
                if (items.isNotEmpty()) {
                    msgSession.vMsgItem = sessionMapper.toMsgItems(items)
                    result.add(msgSession)
                }
            }
            //排序，返回数据给调用者
            result.sortByDescending { it.vMsgItem?.get(0)?.lTime }
            // The list is sorted newest first by each kept message's lTime, which the mapper fills
            // from the bean's seqId; for example, times 100, 300 and 200 give the order 300, 200,
            // 100.
            observableEmitter.onNext(result)
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
            // Errors reach the subscriber here, whereas the write workers only log them.
            observableEmitter.onError(e)
        }
    }

    /**
     * 获取指定id的会话
     */
    private fun getMsgSession(sessionId: Long): MsgSession? {
        val session = findSessionBean(sessionId)
        if (null != session) {
            return sessionMapper.toMsgSession(session)
        }
        return null
    }

    /**
     * msgItemBean 的 Query builder
     */
    private fun buildItemQuery(): QueryBuilder<MsgItemBean> {
        // Scopes message queries to the current user; callers add more where clauses, which
        // greenDAO combines with AND.
        return itemDao.queryBuilder()
                .where(MsgItemBeanDao.Properties.UdbId.eq(NiMoAppApi.getUserId().lUid))
    }

    /**
     * 查询指定Id的 MsgSessionBean
     */
    private fun findSessionBean(sessionId: Long): MsgSessionBean? {
        // If several rows match, the first one in the returned list is used; no order is applied
        // to the query.
        val sessions = buildSessionQuery()
                .where(MsgSessionBeanDao.Properties.LSessionId.eq(sessionId))
                .list()
        if (null != sessions && sessions.size > 0) {
            return sessions[0]
        }
        return null
    }

    /**
     * msgSessionBeanDao 的 Query builder
     */
    private fun buildSessionQuery(): QueryBuilder<MsgSessionBean> {
        return sessionDao.queryBuilder()
                .where(MsgSessionBeanDao.Properties.UdbId.eq(NiMoAppApi.getUserId().lUid))
    }

    /**
     * 获取指定会话下的消息列表数据
     */
    private fun queryMsgPage(sessionId: Long, lastMsgId: Long, pageSize: Int, emitter: ObservableEmitter<MsgDataPageResult>) {
        try {
            var hasMore = false //是否还有更多数据。通过每页条数+1，来判断
            val result = MsgDataPageResult()
            val msgSession = getMsgSession(sessionId)
            if (null != msgSession) {
                val itemQuery = buildItemQuery()
                        .where(MsgItemBeanDao.Properties.LSessionId.eq(sessionId))
                // A positive lastMsgId pages backwards, reading only messages whose LMsgId is
                // smaller than lastMsgId.
                if (lastMsgId > 0) {
                    itemQuery.where(MsgItemBeanDao.Properties.LMsgId.lt(lastMsgId))
                }
                // One extra row is requested to detect another page. With pageSize 20, 21 rows set
                // hasMore to true and drop the 21st, lowest-id row; 15 rows leave hasMore false
                // and keep all of them.
                val msgItemList = itemQuery.orderDesc(MsgItemBeanDao.Properties.LMsgId)
                        .limit(pageSize + 1)
                        .list()
                if (msgItemList.size > pageSize) {
                    hasMore = true
                }
                if (hasMore) {
                    msgItemList.removeAt(msgItemList.size - 1)
                }
                // With no messages, the session keeps MsgSession's default vMsgItem, because
                // toMsgSession does not set it.
                if (msgItemList.size > 0) {
                    msgSession.vMsgItem = sessionMapper.toMsgItems(msgItemList)
                }
                result.session = msgSession
                result.hasMore = hasMore
            } else {
                // A missing session yields a result with a null session and hasMore false, rather
                // than an error.
                result.hasMore = false
            }
            emitter.onNext(result)
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
            emitter.onError(e)
        }
    }

    /**
     * 清空未读数字
     */
    private fun clearUnreadCountInDb(sessionId: Long, observableEmitter: ObservableEmitter<Any>) {
        try {
            val msgSessionBean = findSessionBean(sessionId)
            if (null != msgSessionBean) {
                // Only the stored count is reset; a session that is not found is ignored without
                // error.
                msgSessionBean.setMsgCount(0)
                sessionDao.update(msgSessionBean)
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        } finally {
            observableEmitter.onComplete()
        }
    }

    /**
     * 设置某个聊天室的静音状态
     */
    private fun updateMuteStatusInDb(sessionId: Long, newMuteStatus: Int, observableEmitter: ObservableEmitter<Any>) {
        try {
            val msgSessionBean = findSessionBean(sessionId)
            if (null != msgSessionBean) {
                // state holds the mute status, since toMsgSession reads it back into iMuteSession.
                msgSessionBean.setState(newMuteStatus)
                sessionDao.update(msgSessionBean)
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        } finally {
            observableEmitter.onComplete()
        }
    }

    /**
     * 保存聊天室的消息内容
     */
    private fun saveMsgItemsInDb(sessionId: Long, msgItemList: MutableList<MsgItem>, observableEmitter: ObservableEmitter<Any>) {
        try {
            // The sessionId argument goes to the mapper, which stores it in the bean's
            // lastModified field.
            val list  = sessionMapper.toItemBeans(sessionId, msgItemList)
            // The whole list is written in one transaction, and an empty list writes nothing.
            itemDao.insertOrReplaceInTx(list)
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        } finally {
            observableEmitter.onComplete()
        }
    }
}
