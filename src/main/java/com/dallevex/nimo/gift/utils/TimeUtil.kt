/*
 * Splits a count of seconds into whole days, hours and minutes, stores them in a TimeParams and
 * logs the result.
 */
package com.dallevex.nimo.gift.utils

import com.dallevex.nimo.gift.utils.entity.TimeParams
import com.dallevex.nimo.utils.LogUtil

abstract class TimeUtil {
    companion object {
        //秒数据转换成天、时、分
        fun convertSeconds(seconds: Long): TimeParams {
            // Leftover seconds are dropped: 90061 seconds gives 1 day, 1 hour and 1 minute.
            val days = seconds / (60 * 60 * 24)
            val hours = seconds % (60 * 60 * 24) / (60 * 60)
            val minutes = seconds % (60 * 60) / 60

            val params = TimeParams()
            params.days = days.toInt()
            params.hours = hours.toInt()
            params.minutes = minutes.toInt()

            LogUtil.debug("$seconds 秒可以换算成 $days 天 $hours 小时 $minutes 分钟")
            return params
        }
    }
}
