package com.dallevex.nimo.event

import com.calnorel.wup.dailycheckinbase.DailyCheckInNotice

/**
 * A daily check-in pushed for a user; info carries who checked in.
 */
class DailyCheckInEvent(val info: DailyCheckInNotice)
