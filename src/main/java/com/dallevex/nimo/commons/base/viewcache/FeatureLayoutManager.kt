/*
 * Keeps named layout sets and pre-inflates a whole set on request by handing each entry to
 * PreViewCache, which does the inflating and caching.
 */
package com.dallevex.nimo.commons.base.viewcache

import com.dallevex.nimo.utils.LogUtil

import java.util.HashMap

object FeatureLayoutManager {

    private const val TAG = "FeatureLayoutManager"

    private val containers = HashMap<String, IFeatureResIdContainer>()

    fun getContainer(name: String): IFeatureResIdContainer? {
        return if (containers.containsKey(name)) containers[name] else null
    }

    fun preInflateContainer(containerName: String) {
        val container = getContainer(containerName)
        LogUtil.info(TAG, "preInflateContainer: name=$containerName, size=${container?.getResIds()?.size}")
        // An unknown name logs a null size and does nothing.
        container?.getResIds()?.forEach {
            PreViewCache.preInflateLayout(it.resId, it.async)
        }
    }

    fun registerContainer(iFeatureResSet: IFeatureResIdContainer) {
        val name = iFeatureResSet.name()
        // The first container registered under a name wins; later ones with the same name are
        // dropped.
        if (containers.containsKey(name)) return
        containers[name] = iFeatureResSet
    }

}
