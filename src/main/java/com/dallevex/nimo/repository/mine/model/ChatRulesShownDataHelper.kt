/*
 * Remembers per room id whether the chat rules were shown, storing marks through
 * ChatRulesShownBeanDao and answering reads only from an in-memory LRU map. updateChatRulesShown
 * loads the map from the database on an io thread, saveRoomChatRulesShown writes both, and
 * isRoomChatRulesShown reads the map alone, so it gives false until one of the others has run for
 * that room.
 */
package com.dallevex.nimo.repository.mine.model

import androidx.collection.LruCache
import com.dallevex.nimo.utils.LogUtil
import huya.com.libdatabase.bean.ChatRulesShownBean
import huya.com.libdatabase.manager.ChatRulesShownBeanDao
import huya.com.libdatabase.manager.DataBaseManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ChatRulesShownDataHelper {
    private val daoLazy by lazy(LazyThreadSafetyMode.NONE) { createDao() }
    /**
     * Holds at most 500 rooms; an evicted room reads as false until updateChatRulesShown reloads
     * it.
     */
    private val cacheLazy by lazy { createCache() }
    private val dao: ChatRulesShownBeanDao get() = daoLazy
    private val cache: LruCache<Long, Boolean> get() = cacheLazy

    @JvmStatic
    fun isRoomChatRulesShown(roomId: Long): Boolean {
        LogUtil.info("Morgan.ChatRules", "mHasShownChatRoomCache size:${cache.size()} isRoomChatRulesShown {${roomId}}  ${cache[roomId]}")
        return cache[roomId] ?: false
    }

    private fun createDao() =
            DataBaseManager.getInstance().daoSession.chatRulesShownBeanDao

    private fun createCache() =
            LruCache<Long, Boolean>(500)

    @JvmStatic
    fun saveRoomChatRulesShown(roomId: Long) {
        Observable.just(roomId).flatMap {
            val bean = ChatRulesShownBean().apply {
                this.roomId = it
            }
            val result = dao.insertOrReplace(bean)
            // Runs only after insertOrReplace returns without throwing, so a failed write leaves
            // the cache untouched.
            cache.put(roomId, true)
            LogUtil.info("Morgan.ChatRules", "insertOrReplace:result $result")
            Observable.just(result)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @JvmStatic
    fun updateChatRulesShown(roomId: Long, isOpenChatRules:Boolean) {
        if (!isOpenChatRules) {
            // Dropping the entry makes the next call with rules open query the database again.
            cache.remove(roomId) //未开启聊天规则时清除缓存
        } else if(cache[roomId] == null) {
            Observable.just(roomId)
                .flatMap {
                    val count = dao.queryBuilder().count()
                    if (count <= 0) {
                        Observable.just(false)
                    }
                    val hasHandledCount = dao.queryBuilder()
                        .where(ChatRulesShownBeanDao.Properties.RoomId.eq(it)).count()
                    LogUtil.info("Morgan.ChatRules", "fetch database is this room{${roomId}} handled ChatRules dialog: ${hasHandledCount > 0}")
                    Observable.just(hasHandledCount > 0)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Keeps a true that saveRoomChatRulesShown may have stored while this query
                    // ran from being overwritten by a late false.
                    if (cache[roomId] != true) {
                        cache.put(roomId, it)
                    }
                }, {
                    // An error caches false, so later open calls skip the query until the entry is
                    // removed.
                    cache.put(roomId, false)
                    LogUtil.info("Morgan.ChatRules", "Exception ${it.message}")
                })
        }
    }
}
