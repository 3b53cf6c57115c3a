/*
 * Mutable, serializable holder for a red-bag lottery response with its gift, sender and display
 * details; showTime starts at 18 and the strings start empty rather than null.
 */
package com.dallevex.nimo

import com.calnorel.wup.giftredbagservant.LotteryGiftRedBagRsp
import com.calnorel.wup.nimobase.RedBagGiftEffect
import java.io.Serializable

class EnveloperBean : Serializable {
    var lotteryGiftRedBagRsp: LotteryGiftRedBagRsp? = null
    var currentIndex = 0
    var senderName: String = ""
    var showTime: Int = 18
    var type: Int = 0
    var redBagGiftEffect: RedBagGiftEffect? = null
    var giftId: Int = 0
    var uniqueId: String = ""
}
