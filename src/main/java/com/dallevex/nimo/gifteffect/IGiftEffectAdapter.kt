/*
 * Lists what a gift effect player needs from its host: MP4 and Lottie error reporting, effect path
 * lookup, the alpha video decoder type, and feature switches.
 */
package com.dallevex.nimo.gifteffect

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath

interface IGiftEffectAdapter {

    fun reportMp4Exception(e: Exception)

    fun getGiftPath(url: String): String?

    fun onLottieLoadError(jsonPath: String, e: Exception)

    fun recordLottieError(jsonPath: String, error: Throwable)

    /**
     * Passes both candidate paths with their existence flags and the gift and user ids, so a
     * missing effect is reported with its context.
     */
    fun feedbackPublicEffectNotFound(publicType: Int, roomId: Long?, lottiePath: String, lottieIsExist: Boolean,
          mp4Path: String, mp4IsExist: Boolean, giftId: Int,
          giftName: String, senderUid: Long?, recipientUid: Long?)

    fun getMediaCodecType() : AlphaVideoPlayerFactory.Type

    fun getDefaultEffectPath() : GiftAnimationEffectPath?

    fun giftFilePathBySourceName(sourceName: String): GiftAnimationEffectPath?

    fun isBusinessEnabled(business: String) : Boolean

    fun isAnimationAllowed() : Boolean

    fun isMp4AudioEnabled() : Boolean


}
