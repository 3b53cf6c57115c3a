/*
 * Delays a loading callback on the main-thread handler and fires it at most once until cancel()
 * resets it. loadWithDelay posts a weakly held runnable that calls notifyCallback, which marks the
 * helper as loaded and passes the stored enableCancel flag to the weakly held callback. release()
 * cancels and drops the callback.
 */
package com.duowan.live.anchor.uploadvideo.widget

import android.os.Handler
import com.duowan.auk.ArkValue
import java.lang.ref.WeakReference

class LoadDelayHelper {

    private var callbackRef: WeakReference<ILoadingCallback>? = null

    private var delayMillis = 400L

    private var loadRunnable: LoadRunnable? = null

    private var loaded = false

    private var enableCancel = true

    fun cancel(){
        // Clearing loaded lets a later loadWithDelay fire again, even when no main handler exists.
        loaded = false
        val handler: Handler = ArkValue.gMainHandler ?: return
        loadRunnable?.apply {
            handler.removeCallbacks(this)
        }
    }

    fun release() {
        cancel()
        callbackRef?.clear()
    }

    fun setCallback(callback: ILoadingCallback) {
        callbackRef = WeakReference(callback)
    }

    /**
     * Skipped once loaded or when there is no main handler, and time <= 0 notifies at once.
     * Otherwise the single post is restarted, so calls at 0 ms and 300 ms with 400 ms fire once,
     * at 700 ms.
     */
    fun loadWithDelay(enableCancle: Boolean, time: Long = delayMillis) {

        if (!loaded && null != ArkValue.gMainHandler) {
            this.enableCancel = enableCancle
            if (time <= 0L) {
                notifyCallback()
            }else{
                if (loadRunnable == null) {
                    loadRunnable = LoadRunnable(this)
                }
                ArkValue.gMainHandler.removeCallbacks(loadRunnable!!)
                ArkValue.gMainHandler.postDelayed(loadRunnable!!, time)
            }
        }
    }

    // Holds the helper weakly so a pending post does not keep it alive.
    private class LoadRunnable(view: LoadDelayHelper) : Runnable {

        private val viewRef: WeakReference<LoadDelayHelper> = WeakReference(view)

        override fun run() {
            viewRef ?: return

            (viewRef.get()?:return).notifyCallback()
        }
    }

    private fun notifyCallback() {
        // loaded is set even when the callback has been garbage-collected and nothing is notified.
        loaded = true
        callbackRef?.get()?.onLoad(enableCancel)
    }

    interface ILoadingCallback {
        fun onLoad(enableCancle: Boolean)
    }

}
