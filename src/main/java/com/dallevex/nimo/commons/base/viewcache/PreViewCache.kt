/*
 * Pre-inflates layouts ahead of need and holds the results keyed by layout id until a caller
 * claims one for an activity. preInflateLayout checks the switch and inputs, then picks the async
 * or sync inflater; both report to one shared listener that stores the view. getSafeView hands a
 * cached view out once, rebinding its ViewContext to the activity. Nothing works until
 * setEnabled(true), and the cache, inflaters and listener are built lazily on first use.
 */
package com.dallevex.nimo.commons.base.viewcache

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.LruCache
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.utils.LogUtil

object PreViewCache {
    private const val TAG = "PreViewCache"

    private var enabled: Boolean = false

    /**
     * Shared wrapper handed to both inflaters; updateBaseContext retargets it.
     */
    private val viewContext = ViewContext(NiMoAppApi.application)

    private val viewMapLazy: Lazy<LruCache<Int, View>> = lazy { createViewMap() }

    private val viewMap: LruCache<Int, View>
        get() = viewMapLazy.value

    private val asyncInflaterLazy = lazy { createAsyncInflater() }

    private val asyncInflater: NimoAsyncLayoutInflater
        get() = asyncInflaterLazy.value

    private val syncInflaterLazy = lazy { createSyncInflater() }

    private val syncInflater: NimoSyncLayoutInflater
        get() = syncInflaterLazy.value

    private val inflaterListenerLazy = lazy { createInflateListener() }

    private val inflateListener: OnInflateFinishedListener
        get() = inflaterListenerLazy.value

    private fun getView(resId: Int): View? {
        return viewMap[resId]
    }

    fun getSafeView(resId: Int, activity: Activity): View? {
        LogUtil.info(TAG, "getSafeView: activity.baseContext = $activity")
        if (!checkEnable()) return null
        var view: View? = getView(resId)
        // A hit is rebound to the activity and removed, so each pre-inflated view is given out at
        // most once; a miss returns null.
        if (null != view) {
            updateViewContext(view, activity)
            viewMap.remove(resId)
        }
        LogUtil.info(TAG, "getSafeView[resId=$resId] view =[$view]")
        return view
    }

    private fun createViewMap(): LruCache<Int, View> {
        // Without an overridden sizeOf, LruCache counts each entry as 1, so this value caps the
        // number of cached views, not their bytes.
        val cacheSize = Runtime.getRuntime().maxMemory().toInt() / 8
        LogUtil.info(TAG, "cacheSize= $cacheSize byte.")
        return LruCache(cacheSize)
    }

    private fun createInflateListener(): OnInflateFinishedListener {
        return OnInflateFinishedListener { view, resId, parent, async ->
            onViewInflated(view, resId, parent, async)
        }
    }

    private fun onViewInflated(view: View, resId: Int, parent: ViewGroup?, async: Boolean) {
        val context = view.context
        LogUtil.info(TAG, "OnInflateFinishedListener: resName=${getResName(context, resId)}, resId=$resId, view=$view, parent=$parent, async=$async")
        // A put for an id already present replaces the older view.
        viewMap.put(resId, view)
    }

    private fun createAsyncInflater(): NimoAsyncLayoutInflater {
        return NimoAsyncLayoutInflater(viewContext)
    }

    private fun createSyncInflater(): NimoSyncLayoutInflater {
        return NimoSyncLayoutInflater(viewContext)
    }

    private fun checkEnable(): Boolean {
        if (!enabled) {
            LogUtil.error(TAG, "checkEnable is false!")
            return false
        }
        return true
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun updateViewContext(view: View, context: Context) {
        // Views not inflated inside a ViewContext are left as they are.
        LogUtil.info(TAG, "updateContext view =[$view] viewContext=[${view.context}] context=[$context] ${view.context is ViewContext}")
        (view.context as? ViewContext)?.updateBaseContext(context)
    }

    fun updateBaseContext(context: Context) {
        viewContext.baseContext = context
        // Touching both inflaters here creates them if they do not exist yet.
        syncInflater.updateContext(context)
        asyncInflater.updateContext(context)
    }

    fun preInflateLayout(resId: Int, async: Boolean) {
        LogUtil.info(TAG, "preInflaterLayout: resId=$resId, async=$async")
        if (!checkEnable()) return
        // Only API 24 and above go on to inflate.
        if (Build.VERSION.SDK_INT <= 23) {
            LogUtil.info(TAG, "Android 7.0 以下不处理")
            return
        }
        if (resId <= 0) {
            LogUtil.warn(TAG, "pre view id is $resId, return")
            return
        }
        // Only finished inflations are in viewMap, so a request still in flight does not block a
        // repeat.
        if (viewMap[resId] != null) {
            LogUtil.warn(TAG, "preInflaterLayout: viewMap[$resId] has exist!")
            return
        }
        val inflater = getInflater(async)
        inflater.inflate(resId, null, inflateListener)
    }

    private fun getInflater(async: Boolean): ILayoutInflater {
        return if (async) asyncInflater else syncInflater
    }

    private fun getResName(context: Context, resId: Int): String {
        return context.resources.getResourceEntryName(resId)
    }

}
