/*
 * Singleton that maps share action type codes to strategies. It is created once, lazily and under
 * synchronization, and codes 5 and 12 each get their own RoomShareStrategy instance.
 */
package com.dallevex.nimo.livingroom.widget.share

import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class ShareStrategyFactory private constructor(){

    private val strategyMap = HashMap<Int, ShareStrategy>()

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {  ShareStrategyFactory() }
    }

    init {
        strategyMap[7] = ClipShareStrategy()  //精彩剪辑
        strategyMap[8] = ReplayShareStrategy()  //直播回放
        strategyMap[15] = ReplayClipShareStrategy()  //回放精彩剪辑

        strategyMap[5] = RoomShareStrategy()      //直播间
        strategyMap[12] = RoomShareStrategy()
    }

    /**
     * An unknown code gets a new BaseShareStrategy on every call, and its empty template key keeps
     * the builder from ever becoming ready.
     */
    fun getStrategy(shareType : Int): ShareStrategy = if (strategyMap.containsKey(shareType)) strategyMap[shareType]!! else BaseShareStrategy()

}
