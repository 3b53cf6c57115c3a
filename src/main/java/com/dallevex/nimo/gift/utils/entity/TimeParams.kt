package com.dallevex.nimo.gift.utils.entity

/**
 * Days, hours and minutes that TimeUtil.convertSeconds splits a number of seconds into.
 */
class TimeParams {
    var days: Int = 0
    var hours: Int = 0
    var minutes: Int = 0
}
