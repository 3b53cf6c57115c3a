/*
 * Mutable holder for heart gift time and counts.
 */
package com.dallevex.nimo.living_room.ui.manager

class HeartGift{

    var createTime : Long = 0L

    var giftCount = 0

    var countdownCount = 0
}
