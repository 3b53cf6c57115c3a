package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base

/**
 * Sent as Message.obj with the first rendered frame: the time rendering started, which the load
 * monitor takes as the end of a room's load.
 */
class NiMoRenderStartBack {
    @JvmField
    var renderStartTime: Long = 0

    /** The player's name for the same time. */
    var renderStamp: Long
        get() = renderStartTime
        set(value) {
            renderStartTime = value
        }
}
