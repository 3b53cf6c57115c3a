package com.dallevex.nimo.push

import com.dallevex.nimo.push.utils.orDefault

class NsMessageConverter : PushMessageConverter<PushContent> {

    /**
     * isPassThrough is ignored. pushType 5 matches the NS channel id in Push. Nullable flags and
     * types fall back through orDefault. Notification and background display are always on.
     */
    override fun convert(
        isPassThrough: Boolean,
        data: PushContent
    ) = PushMessage(
        pushId = data.pushId,
        contentId = data.contentId,
        serviceType = data.serviceType.orDefault(),
        messageType = data.messageType.orDefault(),
        isShowPush = data.isShowPush.orDefault(),
        pushType = 5,
        status = 0,
        action = data.action,
        action_json = data.actionJson,
        actionWeb = data.panel_web,
        picType = data.picType.orDefault(),
        content = data.content,
        icon = data.icon,
        pic_url = data.picUrl,
        data.picUrl2,
        title = data.title,
        extend = data.extend,
        kind = data.kind,
        body = data.body,
        isShowNotification = true,
        theme = data.theme,
        originalPushId = data.originalPushId,
        isBackgroundShow = true,
        channelType = data.channelType,
        priority = data.priority)
}
