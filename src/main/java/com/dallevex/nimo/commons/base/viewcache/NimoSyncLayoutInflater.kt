/*
 * Inflates layouts on the main thread, deferring each inflation until the main looper is idle (or
 * posting it on older systems), then reports the view to the callback with async set to false. The
 * handler is created lazily on first use, and updateContext changes the shared viewContext so
 * later inflations use the new base.
 */
package com.dallevex.nimo.commons.base.viewcache

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.MethodCostUtil

class NimoSyncLayoutInflater(private val viewContext: ViewContext) : ILayoutInflater {

    private var baseContext: Context = viewContext.baseContext

    private val mainHandlerLazy = lazy { createMainHandler() }

    // Runs the task once the main looper is idle where supported, otherwise posts it.
    private fun runOnIdle(runnable: Runnable) {
        // Looper.getQueue needs API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handler.looper.queue.addIdleHandler {
                runAndStop(runnable)
            }
        } else {
            handler.post(runnable)
        }
    }

    /**
     * Returning false tells MessageQueue to drop the idle handler, so each task runs once.
     */
    private fun runAndStop(runnable: Runnable): Boolean {
        runnable.run()
        return false
    }

    private val handler: Handler by mainHandlerLazy

    private fun inflateAndNotify(resId: Int, inflater: NimoSyncLayoutInflater, listener: OnInflateFinishedListener, parent: ViewGroup?) {
        MethodCostUtil.startTiming("NimoSyncLayoutInflater inflater resId=${resId} name=${inflater.viewContext.resources.getResourceEntryName(resId)}")
        LogUtil.debugWithTag("NimoSyncLayoutInflater", "mBaseContext=${inflater.baseContext} , viewContext = ${inflater.viewContext}")
        // The view is inflated detached (null parent, no attach) inside a new ViewContext; parent
        // is only passed on to the listener.
        val basicInflater = AsyncLayoutInflater1.BasicInflater(ViewContext(inflater.viewContext.baseContext))
        val inflated = basicInflater.inflate(resId, null, false)
        LogUtil.info("NimoSyncLayoutInflater", "inflate resId=${resId} context=${basicInflater.context}")
        listener.onInflateFinished(inflated, resId, parent, false)
        MethodCostUtil.stopTiming("NimoSyncLayoutInflater inflater resId=${resId} name=${inflater.viewContext.resources.getResourceEntryName(resId)}")
    }

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    override fun inflate(resId: Int, parent: ViewGroup?, callback: OnInflateFinishedListener) {
        runOnIdle(Runnable {
            inflateAndNotify(resId, this, callback, parent)
        })
    }

    fun updateContext(context: Context) {
        this.baseContext = context
        viewContext.baseContext = context
    }

}
