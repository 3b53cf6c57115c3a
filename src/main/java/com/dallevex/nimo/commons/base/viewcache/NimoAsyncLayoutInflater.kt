/*
 * Inflates one layout per call through AsyncLayoutInflater1 and forwards its result to the
 * callback of the latest inflate call, logging each step.
 */
package com.dallevex.nimo.commons.base.viewcache

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.utils.LogUtil

class NimoAsyncLayoutInflater(private val viewContext: ViewContext) : ILayoutInflater {

    companion object {
        private const val TAG = "NimoAsyncLayoutInflater"
    }

    /**
     * Only one callback is held: each inflate replaces it, so a result for an earlier request
     * reaches the newest callback.
     */
    private var pendingCallback: OnInflateFinishedListener? = null

    private val inflateListener = OnInflateFinishedListener { view, resId, parent, async ->
        onInflateFinished(view, resId, parent, async)
    }

    private fun onInflateFinished(view: View, resId: Int, parent: ViewGroup?, async: Boolean) {
        pendingCallback?.let {
            LogUtil.infoFormat(TAG, "onInflateFinished:%s", resId)
            it.onInflateFinished(view, resId, parent, async)
        } ?: LogUtil.infoFormat(TAG, "ignore onInflateFinished:%s", resId)
    }

    override fun inflate(resId: Int, parent: ViewGroup?, callback: OnInflateFinishedListener) {
        LogUtil.infoFormat(TAG, "inflate:%s name=%s", resId, viewContext.resources.getResourceEntryName(resId))
        pendingCallback = callback
        // A fresh ViewContext per call lets one cached view's base context be swapped later
        // without touching the shared viewContext or other views.
        AsyncLayoutInflater1(ViewContext(viewContext.baseContext)).inflate(resId, parent, inflateListener)
    }

    fun updateContext(context: Context) {
        viewContext.baseContext = context
    }

}
