package com.dallevex.nimo.event

import com.calnorel.wup.guardianbase.GuardianListChangeNotice

/**
 * A room's guardian list changed; notice names the room.
 */
class GuardianListChangeNoticeEvent(val notice: GuardianListChangeNotice)
