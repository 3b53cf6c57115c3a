/*
 * Singleton reporter that sends live card tag click and tag show events. Each event carries the
 * anchor uid, a fixed category type, the tag id and the source as strings in an ArrayMap.
 */
package com.dallevex.nimo.tracker

import android.util.ArrayMap

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.data_track.datastats.DataTrackerManager

class LiveCardReporter : BaseReporter() {
    companion object {
        /**
         * Created on the first getReporter call and never cleared here, so all callers share one
         * reporter.
         */
        private var instance: LiveCardReporter? = null

        // / 获取 Reporter 实例（如果不存在则创建）
        @JvmStatic
        fun getReporter(): LiveCardReporter {
            // ensureInstance assigns the field before returning it, so the non-null assertion
            // holds.
            return ensureInstance()!!
        }

        // / 确保实例存在
        private fun ensureInstance(): LiveCardReporter? {
            if (instance == null) {
                instance = LiveCardReporter()
            }
            return instance
        }
    }
    // / 上报点击标签的埋点
    fun reportTagClick(anchorId: Long, id: Long, from: String) {
        val params = ArrayMap<String, String>().apply {
            put("uid", anchorId.toString())
            put("type", "category")  // 标签类型
            put("id", id.toString())
            put("from", from)
        }
        DataTrackerManager.getInstance().track("usr/click/live_card/tag", params)
    }

    // / 上报标签展示埋点
    fun reportTagShow(uid: Long, id: Long, from: String) {
        val params = ArrayMap<String, String>().apply {
            put("uid", uid.toString())
            put("type", "category")
            put("id", id.toString())
            put("from", from)
        }
        DataTrackerManager.getInstance().track("sys/show/live_card/tag", params)
    }
}
