/*
 * Music feature entry point: it resolves the live proxy through FeatureManager and passes
 * moving-state changes to the registered listeners.
 */
package com.dallevex.nimo.componemt.music_api

import com.dallevex.nimo.componemt.music_api.listener.IMusicBMGViewListener
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.wrapper.HYInteractiveLiveProxy

object MusicFeatureSdk {


    @JvmStatic
    fun getLiveProxy(): HYInteractiveLiveProxy? {
        FeatureManager.getFeature(IMusicApi::class.java)?.run {
            return getHYInteractiveLiveProxy()
        }
        return null
    }


    private val listeners = arrayListOf<IMusicBMGViewListener>()

    fun addListener(iObserver: IMusicBMGViewListener?) {
        iObserver?.let {
            // A fresh list iterator inserts at index 0, so the newest listener is notified first.
            // A null listener is ignored.
            listeners.listIterator().add(it)
        }
    }

    fun notifyMoving(isMoving:Boolean) {
        listeners.forEach {
            it.onMoving(isMoving)
        }
    }

}
