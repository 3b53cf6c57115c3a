package com.dallevex.nimo.gifteffect

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath

/**
 * Hooks the gift-effect code calls into for error reporting, URL resolution, player type, effect
 * paths and enable checks.
 */
interface IGiftEffectAdapter {

    fun reportException(e: Exception?)

    fun resolveUrl(url: String?): String?

    fun onLottieException(jsonPath: String?, e: Exception?)

    fun onLottieError(jsonPath: String?, error: Throwable?)

    /**
     * Reports one effect play, with whether the lottie file and the mp4 file each exist.
     */
    fun reportGiftEffect(publicType: Int, roomId: Long?, lottiePath: String?, lottieIsExist: Boolean,
          mp4Path: String?, mp4IsExist: Boolean, giftId: Int,
          giftName: String?, senderUid: Long?, recipientUid: Long?)

    fun getPlayerType() : AlphaVideoPlayerFactory.Type

    /**
     * May return null when there is no default path.
     */
    fun getDefaultEffectPath() : GiftAnimationEffectPath?

    fun giftFilePathBySourceName(sourceName: String?): GiftAnimationEffectPath?

    fun isBusinessEnabled(business: String?) : Boolean

    fun isEffectEnabled() : Boolean

    fun isEffectSupported() : Boolean


}
