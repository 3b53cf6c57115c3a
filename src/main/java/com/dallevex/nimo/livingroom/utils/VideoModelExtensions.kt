package com.dallevex.nimo.livingroom.utils

import com.calnorel.wup.nimo_buss.VideoContentVo

import java.util.Collections
import java.util.WeakHashMap

object VideoModelExtensions {
    /**
     * With weak keys, an entry goes away once its VideoContentVo is collected. Lookups use equals
     * and hashCode.
     */
    private val startTimeMap: MutableMap<VideoContentVo, Long?> = Collections.synchronizedMap(WeakHashMap())

    /**
     * A time that was never set reads as 0.
     */
    fun VideoContentVo.getStartTime(): Long = startTimeMap[this] ?: 0L

    fun VideoContentVo.setStartTime(value: Long) {
        startTimeMap[this] = value
    }

    /** The same, for a video passed as an argument; a null video is skipped. */
    @JvmName("setStartTimeOf")
    fun setStartTime(video: VideoContentVo?, value: Long) {
        video?.setStartTime(value)
    }
}
