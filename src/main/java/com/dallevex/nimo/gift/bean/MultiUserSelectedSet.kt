/*
 * A HashSet that reports its new size to every registered callback whenever an add or remove
 * actually changes its contents. The callbacks live in one companion map shared by all instances,
 * so a change in any set notifies every registered listener. Registering again under the same key
 * replaces the earlier callback, and clearCallback removes them all.
 */
package com.dallevex.nimo.gift.bean

import android.util.ArrayMap
import java.util.HashSet

/**
 *<pre>
 * Desc： 送礼暂存的选择的接收人
 *</pre>
*/
class MultiUserSelectedSet<T> : HashSet<T>() {


    /**
     * Callbacks fire only when the element was new, so re-adding an existing element stays silent.
     */
    override fun add(element: T): Boolean {
        val added = super.add(element)
        if (added) {
            for ((_, value) in mCallbackList) {
                value?.invoke(size)
            }
        }
        return added
    }

    override val size: Int
        get() = super.size

    override fun remove(element: T): Boolean {
        val removed = super.remove(element)
        if (removed) {
            for ((_, value) in mCallbackList) {
                value?.invoke(size)
            }
        }
        return removed
    }

    companion object {

        /**顶部列表选择的数量*/
        const val KEY_TOP = "kt"

        const val KEY_TEAM_PK = "kt_pk"

        /**底部送礼接收人列表*/
        const val KEY_BOTTOM = "kb"

        /**
         * Null callbacks can be stored under a key but are skipped on notification.
         */
        private val mCallbackList = ArrayMap<String, ((count: Int) -> Unit)?>()

        /**
         * 清除所有
         * */
        @JvmStatic
        fun clearCallback() {
            mCallbackList.clear()
        }

        /**
         * 注册监听
         * */
        @JvmStatic
        @JvmName("setCountCallback")
        fun registerCountCallback(key: String, callback: ((count: Int) -> Unit)?) {
            mCallbackList[key] = callback
        }
    }

}
