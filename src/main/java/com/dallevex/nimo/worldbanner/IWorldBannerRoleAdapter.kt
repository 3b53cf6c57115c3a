/*
 * Callbacks the banner views need from the host: the width to center within, rich text conversion,
 * click and dismiss handling, gift animation file lookup, and a report when a file is missing.
 */
package com.dallevex.nimo.worldbanner

import android.text.SpannableStringBuilder
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.duowan.Nimo.RichText

interface IWorldBannerRoleAdapter {

    fun getBannerWidth(): Int

    fun toSpannable(richText: RichText): SpannableStringBuilder

    fun onBannerClicked(event: WorldGiftBannerEvent)

    fun onBannerDismissed(event: WorldGiftBannerEvent)

    fun feedbackSourceFileNotFound(
        giftId: Int, giftName: String?, giftPath: String?,
        senderUid: Long?, recipientUid: Long?, roomId: Long?
    )

    /**
     * A null result is passed on, and the caller then shows the static fallback background.
     */
    fun giftFilePathBySourceName(sourceName: String?): GiftAnimationEffectPath?

    fun onOperationBannerShown(event: OperationBannerEvent)

    fun onOperationBannerClicked(event: OperationBannerEvent)

    fun isStreamerApp(): Boolean
}
