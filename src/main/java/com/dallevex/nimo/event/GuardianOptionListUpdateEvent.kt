/*
 * Event whose constructor takes a PayChatOptionNotify argument.
 */
package com.dallevex.nimo.event

import com.calnorel.wup.paychat.PayChatOptionNotify

class GuardianOptionListUpdateEvent(payChatOptionNotify: PayChatOptionNotify) {
}
