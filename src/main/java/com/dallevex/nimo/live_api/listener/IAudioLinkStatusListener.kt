/*
 * Declares a callback that reports whether an audio link is active.
 */
package com.dallevex.nimo.live_api.listener

interface IAudioLinkStatusListener {
    fun onAudioLinkingChanged(isLinking : Boolean)
}
