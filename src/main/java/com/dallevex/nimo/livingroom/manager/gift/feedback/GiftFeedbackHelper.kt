/*
 * Builds short JSON-shaped descriptions when an entrance, gift, public or world gift effect cannot
 * be found, and sends them to FeedbackManager as "gift feedback" logs. Each send method first
 * checks the enabled switch and then one of two A/B test flags read from ABTestManager. Both must
 * be true, or the call returns without building anything. All four sends pass the same fixed extra
 * arguments to sendFeedback, so only the description text differs between them.
 */
package com.dallevex.nimo.livingroom.manager.gift.feedback

import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import java.util.Locale

object GiftFeedbackHelper {

    /**
     * The helper itself, for callers that reach it through instance or getInstance().
     */
    @JvmField
    val instance = this

    /**
     * Returns the same object as instance, so Java callers reach the one singleton either way.
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Starts false, so nothing is reported until setEnabled(true) is called.
     */
    private var enabled: Boolean = false // 用于控制上报

    /**
     * Read from ABTestManager once, under a lock, on first access, and cached for the life of the
     * process, so later A/B changes are not seen. It gates the entrance, gift and public effect
     * reports.
     */
    private val enterEffectEnabled by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fetchEnterEffectEnabled() }
    /**
     * Cached the same way as enterEffectEnabled, but it gates only sendWorldGiftEffectNotFound.
     */
    private val worldGiftEnabled by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fetchWorldGiftEnabled() }

    @JvmStatic
    private fun fetchEnterEffectEnabled() = ABTestManager.getInstance().isGiftEffectErrorFeedbackEnabled

    @JvmStatic
    private fun fetchWorldGiftEnabled() = ABTestManager.getInstance().isGiftWorldEffectErrorFeedbackEnabled

    // 礼物进场特效
    fun sendEnterEffectNotFound(effectType: Int, giftPath: String?, roomId: Long?) {
        // enabled is checked first, so while it is false the lazy flag is never touched and
        // ABTestManager is not queried.
        if (!enabled || !enterEffectEnabled)
            return
        // Locale.US keeps the numbers in ASCII digits. Example: effectType 3, giftPath null and
        // roomId null give {"enterEffectNotFound":3, "path":"", "roomId":0}.
        val feedbackDesc = String.format(
                Locale.US,
                "{\"enterEffectNotFound\":%d, \"path\":\"%s\", \"roomId\":%d}",
                effectType,
                giftPath.orEmpty(),
                roomId ?: 0L
        )
        FeedbackManager.getInstance().sendFeedback("gift feedback", feedbackDesc, "log",
                null, 0, false, null)
    }

    // 礼物特效
    fun sendGiftEffectNotFound(giftId: Int, giftName: String?, giftPath: String?, senderUid: Long?, recipientUid: Long?, roomId: Long?) {
        // This report is gated by the entrance-effect flag, not by worldGiftEnabled.
        if (!enabled || !enterEffectEnabled)
            return
        // A null giftName or path becomes an empty string, and a null sender, recipient or room id
        // is written as -1.
        val feedbackDesc = String.format(
                Locale.US,
                "{\"giftEffectNotFound\":%d, \"giftName\":\"%s\", \"path\":\"%s\", \"senderUid\":%d, \"recipientUid\":%d, \"roomId\":%d}",
                giftId,
                giftName.orEmpty(),
                giftPath.orEmpty(),
                senderUid ?: -1L,
                recipientUid ?: -1L,
                roomId ?: -1L
        )
        FeedbackManager.getInstance().sendFeedback("gift feedback", feedbackDesc, "log",
                null, 0, false, null)
    }

    // 公共礼物特效
    fun sendPublicEffectNotFound(publicType: Int, roomId: Long?,
                                 lottiePath: String?, lottieIsExist: Boolean,
                                 mp4Path: String?, mp4IsExist: Boolean,
                                 giftId: Int,
                                 giftName: String?,
                                 senderUid: Long?,
                                 recipientUid: Long?) {
        if (!enabled || !enterEffectEnabled)
            return
        // The two Boolean values go through %s and come out as quoted "true" or "false". A null
        // roomId becomes -1, while null sender and recipient ids become 0.
        val feedbackDesc = String.format(
                Locale.US,
                "{\"publicEffectNotFound\":%d, " +
                        "\"roomId\":%d, " +
                        "\"lottiePath\":\"%s\", " +
                        "\"lottieIsExist\":\"%s\", " +
                        "\"mp4Path\":\"%s\", " +
                        "\"mp4IsExist\":\"%s\", " +
                        "\"giftId\":%d, " +
                        "\"giftName\":\"%s\", " +
                        " \"senderUid\":%d, \"recipientUid\":%d}",
                publicType,
                roomId ?: -1L,
                lottiePath.orEmpty(), lottieIsExist,
                mp4Path.orEmpty(), mp4IsExist,
                giftId,
                giftName.orEmpty(),
                senderUid ?: 0L,
                recipientUid ?: 0L
        )
        FeedbackManager.getInstance().sendFeedback("gift feedback", feedbackDesc, "log",
                null, 0, false, null)
    }

    /**
     * Only affects calls made after it; the cached A/B flags are unaffected.
     */
    fun setEnabled(_enabled: Boolean) {
        enabled = _enabled
    }

    fun sendWorldGiftEffectNotFound(giftId: Int, giftName: String?, giftPath: String?, senderUid: Long?, recipientUid: Long?, roomId: Long?) {
        if (!enabled || !worldGiftEnabled)
            return
        val feedbackDesc = String.format(
                Locale.US,
                "{\"worldGiftEffectNotFound\":%d, \"giftName\":\"%s\", \"path\":\"%s\", \"senderUid\":%d, \"recipientUid\":%d, \"roomId\":%d}",
                giftId,
                giftName.orEmpty(),
                giftPath.orEmpty(),
                senderUid ?: -1L,
                recipientUid ?: -1L,
                roomId ?: -1L
        )
        FeedbackManager.getInstance().sendFeedback("gift feedback", feedbackDesc, "log",
                null, 0, false, null)
    }

}
