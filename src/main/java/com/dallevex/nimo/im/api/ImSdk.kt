package com.dallevex.nimo.im.api

import com.dallevex.nimo.im.manager.ImManager

/*
 * Desc: starts the message center with the app's callbacks
 */
object ImSdk {

    fun init(builder: Builder) {
        ImManager.getInstance().setImEvent(builder.event)
        ImManager.getInstance().setImConfig(builder.config)
        ImManager.getInstance().setLifecycleCallback(builder.lifecycle)
    }

    class Builder private constructor() {
        internal var event: IImEvent? = null
        internal var config: IImConfig? = null
        internal var lifecycle: IImLifecycleCallback? = null

        fun setImEvent(imEvent: IImEvent) = apply { event = imEvent }

        fun setImConfig(imConfig: IImConfig) = apply { config = imConfig }

        fun setIImLifecycleCallback(callback: IImLifecycleCallback) = apply { lifecycle = callback }

        companion object {
            fun from() = Builder()
        }
    }
}
