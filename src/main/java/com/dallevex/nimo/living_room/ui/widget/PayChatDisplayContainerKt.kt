/*
 * Builds a new PayChatRecord and assigns it each of the twelve properties listed below from the
 * receiver, so the caller gets a separate record object carrying the same values; any property not
 * assigned here keeps the default of a freshly constructed PayChatRecord.
 */
@file:JvmName("PayChatDisplayContainerKt")

package com.dallevex.nimo.living_room.ui.widget

import com.calnorel.wup.paychat.PayChatRecord

internal fun PayChatRecord.copyPayChatRecord(): PayChatRecord {
    return PayChatRecord().apply {
        lAnchorId = this@copyPayChatRecord.lAnchorId
        lUid = this@copyPayChatRecord.lUid
        sNickName = this@copyPayChatRecord.sNickName
        sAvatarUrl = this@copyPayChatRecord.sAvatarUrl
        iType = this@copyPayChatRecord.iType
        sContent = this@copyPayChatRecord.sContent
        lSendTime = this@copyPayChatRecord.lSendTime
        iTimeLeftS = this@copyPayChatRecord.iTimeLeftS
        mExtraData = this@copyPayChatRecord.mExtraData
        tRichTextItem = this@copyPayChatRecord.tRichTextItem
        iSource = this@copyPayChatRecord.iSource
        iRuleType = this@copyPayChatRecord.iRuleType
    }
}
