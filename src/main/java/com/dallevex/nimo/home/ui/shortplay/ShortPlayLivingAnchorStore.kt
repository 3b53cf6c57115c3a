/*
 * Keeps a process-wide set of anchor ids from rooms with a positive anchorId and liveStreamStatus
 * 1. addLiveAnchors merges into the set, while replaceLiveAnchors clears it first. Both mark the
 * store loaded, even for a null or empty list. The set is concurrent and the flag is volatile, so
 * other threads see the updates.
 */
package com.dallevex.nimo.home.ui.shortplay

import com.dallevex.nimo.repository.home.bean.RoomBean
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ShortPlayLivingAnchorStore {

    private val anchorIds = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())

    @Volatile
    private var loaded = false

    fun addLiveAnchors(rooms: List<RoomBean>?) {
        rooms.orEmpty()
            .asSequence()
            .filter { it.anchorId > 0 && it.liveStreamStatus == 1 }
            .map { it.anchorId }
            .forEach(anchorIds::add)
        loaded = true
    }

    fun replaceLiveAnchors(rooms: List<RoomBean>?) {
        anchorIds.clear()
        rooms.orEmpty()
            .asSequence()
            .filter { it.anchorId > 0 && it.liveStreamStatus == 1 }
            .map { it.anchorId }
            .forEach(anchorIds::add)
        loaded = true
    }

    fun isLoaded(): Boolean {
        return loaded
    }

}
