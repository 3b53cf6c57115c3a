package com.dallevex.nimo.push

import com.dallevex.nimo.push.utils.parseIntOrZero

class NsMessageConverter : PushMessageConverter<PushContent> {

    /**
     * isPassThrough is ignored. pushType 5 matches the NS channel id in Push. Nullable flags and
     * types fall back through parseIntOrZero. The message is always a pass-through NS push.
     */
    override fun convert(
        isPassThrough: Boolean,
        data: PushContent
    ) = PushMessage(
        pushId = data.pushId,
        contentId = data.contentId,
        serviceType = data.serviceType.parseIntOrZero(),
        messageType = data.messageType.parseIntOrZero(),
        roomType = data.isShowPush.parseIntOrZero(),
        pushType = 5,
        pushBanner = 0,
        action = data.action,
        actionJson = data.actionJson,
        panelWeb = data.panel_web,
        picType = data.picType.parseIntOrZero(),
        h5Url = data.content,
        iconUrl = data.icon,
        picUrl = data.picUrl,
        picUrl2 = data.picUrl2,
        title = data.title,
        extend = data.extend,
        kind = data.kind,
        content = data.body,
        isPassThrough = true,
        theme = data.theme,
        originalPushId = data.originalPushId,
        nsPush = true,
        channelType = data.channelType,
        priority = data.priority)
}
