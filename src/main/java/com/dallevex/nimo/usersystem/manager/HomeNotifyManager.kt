/*
 * Lazily created singleton holding the badge state for the Mine tab. A NotifyShowItem is visible
 * while at least one source key is registered. add and remove share one lock and push to the
 * observable property only when visibility flips. observe delivers those changes on the main
 * thread.
 */
package com.dallevex.nimo.usersystem.manager

import huya.com.libcommon.bind.DependencyProperty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeNotifyManager private constructor(){

    companion object {
        /**
         * SYNCHRONIZED mode ensures that concurrent first accesses create a single instance.
         */
        private val instanceLazy: Lazy<HomeNotifyManager> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeNotifyManager() }

        @JvmStatic
        val instance: HomeNotifyManager by instanceLazy
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class NotifyFrom

    val mineTabNotifyItem = NotifyShowItem()

    open class NotifyShowItem {
        private var visible = false
        private val visibleProperty = DependencyProperty.create<Boolean>().apply {
            setPropertiesValue(false)
        }

        // Being a set, adding the same key twice counts once, and one remove clears it.
        private val fromKeys = mutableSetOf<String>()

        @Synchronized
        fun add(@NotifyFrom fromKey: String) {
            fromKeys.add(fromKey)
            // The cached flag keeps repeated adds from pushing true again.
            if (!visible) {
                visible = true
                visibleProperty.setPropertiesValue(true)
            }
        }

        @Synchronized
        fun remove(@NotifyFrom fromKey: String) {
            if (fromKeys.contains(fromKey)) {
                fromKeys.remove(fromKey)
            }
            // For example, add("a"), add("b") and then remove("a") keeps the badge shown, and
            // remove("b") hides it. Removing an unknown key while nothing is registered changes
            // nothing.
            if (visible && fromKeys.size <= 0) {
                visible = false
                visibleProperty.setPropertiesValue(false)
            }
        }

        // Subscription happens on the io scheduler, and values are delivered on the main thread.
        open fun observe(): Observable<Boolean> =
            visibleProperty.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
