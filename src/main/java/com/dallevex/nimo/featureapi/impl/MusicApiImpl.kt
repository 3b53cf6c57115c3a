/*
 * Connects the music component to the app. It returns the interactive-live proxy from
 * HyAgoraProxy. Once init() has registered it with MusicFeatureSdk, it also relays the listener's
 * moving state onto the message bus.
 */
package com.dallevex.nimo.featureapi.impl

import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.componemt.music_api.IMusicApi
import com.dallevex.nimo.componemt.music_api.MusicFeatureSdk
import com.dallevex.nimo.componemt.music_api.listener.IMusicBMGViewListener
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.wrapper.HYInteractiveLiveProxy

import huya.com.libagora.HyAgoraProxy

class MusicApiImpl : BaseFeatureApi(), IMusicApi, IMusicBMGViewListener {
    override fun getHYInteractiveLiveProxy(): HYInteractiveLiveProxy? {
        return HyAgoraProxy.getInstance().getHyLink()
    }

    override fun init() {
        MusicFeatureSdk.addListener(this)
    }

    /**
     * Each call, true or false, sets the value on messagebus_move_bmg_view as a primitive Boolean
     * and creates that channel on first use.
     */
    override fun onMoving(isMoving: Boolean) {
        NiMoMessageBus.getInstance()
            .getOrCreateObservable(
                "messagebus_move_bmg_view",
                Boolean::class.javaPrimitiveType
            ).setValue(isMoving)
    }
}
