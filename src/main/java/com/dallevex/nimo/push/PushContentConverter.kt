/*
 * Maps a possibly null PushContent onto a PushMessage tagged with the push type fixed at
 * construction.
 */
package com.dallevex.nimo.push

import com.dallevex.nimo.push.utils.parseIntOrZero

class PushContentConverter(private val pushType: Int) : PushMessageConverter<PushContent?> {

    /**
     * With null data every field read from it is null and theme and priority become 0; string
     * codes go through parseIntOrZero, the seventh argument is always 0, and the one after
     * originalPushId is always false.
     */
    override fun convert(isPassThrough: Boolean, data: PushContent?): PushMessage {
        return PushMessage(
            data?.pushId, data?.contentId,
            data?.serviceType.parseIntOrZero(),
            data?.messageType.parseIntOrZero(),
            data?.isShowPush.parseIntOrZero(), pushType, 0, data?.action,
            data?.actionJson, data?.panel_web,
            data?.picType.parseIntOrZero(), data?.content,
            data?.icon, data?.picUrl,
            data?.picUrl2, data?.title,
            data?.extend, data?.kind,
            data?.body, isPassThrough, data?.theme ?: 0, data?.originalPushId,
            false, data?.channelType, data?.priority ?: 0
        )
    }

}
