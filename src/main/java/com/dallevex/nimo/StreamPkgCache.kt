/*
 * Provides a process-wide cache from room id to stream package string, held in an LruCache of 200
 * entries. It starts disabled. While disabled, every put is ignored and findStreamPkg returns
 * null. The card-based methods cache only the first live room view of a card.
 */
package com.dallevex.nimo

import android.text.TextUtils
import android.util.LruCache

import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card

class StreamPkgCache {
    companion object {
        private val instance: StreamPkgCache = StreamPkgCache()
        @JvmStatic
        fun getInstance() = instance
    }
    /**
     * Once 200 rooms are held, the least recently used one is evicted; a get in findStreamPkg
     * counts as a use.
     */
    private val pkgCache = LruCache<Long, String>(200)

    private var enabled = false

    fun cacheStreamPkg(roomId: Long, streamPkg: String) {
        if (!enabled) {
            return
        }
        // Non-positive room ids and null or empty packages are skipped, so a lookup hit never
        // returns an empty string.
        if (roomId <= 0 || TextUtils.isEmpty(streamPkg)) {
            return
        }
        LogUtil.debugWithTag("StreamPkgCache", "cacheStreamPkg: $roomId")
        pkgCache.put(roomId, streamPkg)
    }

    fun cacheStreamPkgFromCard(card: Card?) {
        if (!enabled) {
            return
        }
        
        // A null card, null list or empty list all give a count of 0, so the !! accesses below
        // only ever see a non-empty list.
        val count = card?.liveRoomView?.size ?: 0
        if (count <= 0) {
            return
        }

        val roomId = card!!.liveRoomView!![0].id
        val streamPkg = card.liveRoomView!![0].mStreamPkg
        if (roomId <= 0 || TextUtils.isEmpty(streamPkg)) {
            return
        }
        LogUtil.debugWithTag("StreamPkgCache", "cacheStreamPkg: $roomId")
        pkgCache.put(roomId, streamPkg)
    }


    fun cacheStreamPkgFromBussCard(card: com.calnorel.wup.nimo_buss.Card?) {
        if (!enabled) {
            return
        }

        val count = card?.liveRoomView?.size ?: 0
        if (count <= 0) {
            return
        }

        val roomId = card!!.liveRoomView!![0].id
        val streamPkg = card.liveRoomView!![0].mStreamPkg
        if (roomId <= 0 || TextUtils.isEmpty(streamPkg)) {
            return
        }
        LogUtil.debugWithTag("StreamPkgCache", "cacheStreamPkg: $roomId")
        pkgCache.put(roomId, streamPkg)
    }

    fun findStreamPkg(roomId: Long): String? {
        if (!enabled) {
            return null
        }

        val result = pkgCache.get(roomId)
        LogUtil.info("StreamPkgCache", "findStreamPkg: $roomId, empty:${TextUtils.isEmpty(result)}")
        return result
    }

    /**
     * Turning the cache off does not clear it. Stored entries are hidden until it is enabled
     * again.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
