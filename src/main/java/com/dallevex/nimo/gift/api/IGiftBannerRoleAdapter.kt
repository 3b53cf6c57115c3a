/*
 * Describes the app-specific answers a gift banner needs: whether to show recipients, whether to
 * drop an event, where a gift's animation files live, and how to report a missing one. Each app
 * supplies its own implementation, and isStreamerApp tells the streamer app apart from every
 * viewer app.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.gift.api.info.PublicGiftBannerEvent

interface IGiftBannerRoleAdapter {
    /**
     * 是否显示接收人
     */
    fun needShowRecipient(): Boolean

    /**
     * This flag is separate from needShowRecipient, so an implementation may return different
     * answers for the two.
     */
    fun needShowRecipientForFortune(): Boolean

    /**
     * 是否过滤Event
     */
    fun needFilter(event: PublicGiftBannerEvent): Boolean

    /**
     * 通过资源名字 找到礼物资源的地址
     */
    fun giftFilePathBySourceName(sourceName: String?): GiftAnimationEffectPath?

    /**
     * 除了streamer之外的App，全部是viewerApp
     */
    fun isStreamerApp(): Boolean

    /**
     * 反馈缺失礼物源文件
     */
    fun feedbackSourceFileNotFound(giftId: Int,
                                   giftName: String?,
                                   giftPath: String?,
                                   senderUid: Long?,
                                   recipientUid: Long?,
                                   roomId: Long?)
}
