package com.dallevex.nimo.living_room.ui.widget.payroom

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData

/**
 * One photo of the pay room's album banner.
 */
class PayRoomAlumBanner(val photoUrl: String?) : IBannerData
