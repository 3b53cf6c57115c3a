/*
 * Stores an entry's ID, time window, frequency, show count and last show time.
 */
package com.dallevex.nimo.repository.home.bean

data class HomeOperateHistory(
        var iID: Int,
        var lStartTime: Long,
        var lEndTime: Long,
        var iFrequency: Int,
        var hasShowTime: Int,
        var lastShowTimeMillis: Long
)
