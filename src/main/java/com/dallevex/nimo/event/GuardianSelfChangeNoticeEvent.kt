package com.dallevex.nimo.event

import com.calnorel.wup.guardianbase.GuardianSelfInfoChangeNotice

/**
 * The user's own guardian status changed.
 */
class GuardianSelfChangeNoticeEvent(val notice: GuardianSelfInfoChangeNotice)
