/*
 * Picks the IAnimationPlayer that wraps a SurfaceTexture; a null type uses defaultType, and
 * MEDIA_PLAYER falls to AnimationMediaPlayer.
 */
package com.duowan.kiwi.alphavideo.player

import android.graphics.SurfaceTexture

object AlphaVideoPlayerFactory {

    var defaultType: Type = Type.VAP


    /**
     * When true, AnimationMediaPlayer plays sound at full volume whatever setRunning says.
     */
    var enabled = false
        private set



    enum class Type {
        MEDIA_CODEC,
        MEDIA_PLAYER,
        VAP
    }

    fun createPlayer(surfaceTexture: SurfaceTexture, type: Type?): IAnimationPlayer? {
        return when (type ?: defaultType) {
            Type.MEDIA_CODEC -> {
                AnimationPlayer(surfaceTexture)
            }

            Type.VAP -> {
                AnimationVapPlayer(surfaceTexture)
            }

            else -> {
                AnimationMediaPlayer(surfaceTexture)
            }
        }
    }
}
