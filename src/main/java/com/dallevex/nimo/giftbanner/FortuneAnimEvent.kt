package com.dallevex.nimo.giftbanner

/**
 * Asks the room to play the fortune animation: type and value are the start point on screen
 * (x, y), data the prize and extra how long the banner holds, in milliseconds.
 */
class FortuneAnimEvent(val type: Int, val value: Int, val data: Long, val extra: Long)
