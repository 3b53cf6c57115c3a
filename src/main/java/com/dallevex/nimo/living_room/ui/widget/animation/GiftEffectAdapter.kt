/*
 * Bridges the gift effect player to the app. Animation and MP4 audio switches, the player type and
 * A/B flags come from AnimationSetting, and effect files are resolved through
 * GiftEffectResourceMgr. Failures are sent to DataTrackerManager, GiftFeedbackHelper or
 * crash-report extras. No method keeps state, so calls can come in any order, and the only branch
 * is in onLottieLoadError, which depends on the build environment.
 */
package com.dallevex.nimo.living_room.ui.widget.animation

import android.os.Build

import com.duowan.kiwi.alphavideo.player.AlphaVideoPlayerFactory
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gifteffect.IGiftEffectAdapter
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.livingroom.manager.gift.feedback.GiftFeedbackHelper
import com.dallevex.nimo.livingroom.utils.AnimationSetting
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil

import java.util.Locale

class GiftEffectAdapter : IGiftEffectAdapter {

    override fun isAnimationAllowed(): Boolean {
        return AnimationSetting.getInstance().isAnimationAllowed
    }

    /**
     * Tracks "tech/mp4/exception" with the exception message, which can be null, and the device
     * model; the LinkedHashMap keeps reason ahead of model in the map.
     */
    override fun reportMp4Exception(e: Exception) {
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["reason"] = e.message
        map["model"] = Build.MODEL
        DataTrackerManager.getInstance().track("tech/mp4/exception", map)
    }

    override fun getGiftPath(url: String): String? {
        return GiftEffectResourceMgr.getInstance().getGiftPath(url)
    }

    /**
     * Only in a test environment does a Lottie load failure log an error, show a toast with the
     * path and rethrow the exception to the caller; in any other environment this method does
     * nothing with it.
     */
    override fun onLottieLoadError(jsonPath: String, e: Exception) {
        if (BuildChannel.isTestEnv()) {
            LogUtil.error("GiftEffectAdapter", "PathLottieView error:$jsonPath")
            ToastUtil.showShortText("礼物资源异常，请检查：$jsonPath")
            throw e
        }
    }

    override fun isMp4AudioEnabled(): Boolean {
        return AnimationSetting.getInstance().isMp4AudioEnabled
    }

    /**
     * The fallback effect is looked up by the fixed source name "gift_effect_default.zip", and the
     * result can be null.
     */
    override fun getDefaultEffectPath(): GiftAnimationEffectPath? {
        return GiftEffectResourceMgr.getInstance()
            .getAnimationEffectPath("gift_effect_default.zip")
    }

    override fun recordLottieError(jsonPath: String, error: Throwable) {
        // Stored as crash-report extra data under "PathLottieView". The path and message are
        // passed to format as arguments.
        NiMoCrashDebugApi.putExtra(
            "PathLottieView",
            String.format(
                Locale.ENGLISH,
                "current resName:%s error Message:%s",
                jsonPath,
                error.message
            )
        )
    }

    /**
     * Uses the same lookup as getDefaultEffectPath but with a name supplied by the caller.
     */
    override fun giftFilePathBySourceName(sourceName: String): GiftAnimationEffectPath? {
        return GiftEffectResourceMgr.getInstance().getAnimationEffectPath(sourceName)
    }

    override fun feedbackPublicEffectNotFound(
        publicType: Int,
        roomId: Long?,
        lottiePath: String,
        lottieIsExist: Boolean,
        mp4Path: String,
        mp4IsExist: Boolean,
        giftId: Int,
        giftName: String,
        senderUid: Long?,
        recipientUid: Long?
    ) {
        // Passes all ten arguments to GiftFeedbackHelper in the same order.
        GiftFeedbackHelper.getInstance().sendPublicEffectNotFound(
            publicType,
            roomId,
            lottiePath,
            lottieIsExist,
            mp4Path,
            mp4IsExist,
            giftId,
            giftName,
            senderUid,
            recipientUid
        )
    }

    override fun getMediaCodecType(): AlphaVideoPlayerFactory.Type {
        return AnimationSetting.getInstance().playerType
    }

    /**
     * The business name is used as the A/B test key in AnimationSetting.
     */
    override fun isBusinessEnabled(business: String): Boolean {
        return AnimationSetting.getInstance().isAbTestEnabled(business)
    }
}
