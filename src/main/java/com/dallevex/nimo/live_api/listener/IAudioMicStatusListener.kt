/*
 * Declares a callback that reports a new microphone status code.
 */
package com.dallevex.nimo.live_api.listener

interface IAudioMicStatusListener {
    fun onMicStatusChanged(status : Int)
}
