/*
 * Holds one home operate entry: ID, start and end times, image, jump link, frequency, show count
 * and last show time.
 */
package com.dallevex.nimo.repository.home.bean

data class HomeOperateConfig (
        var iID: Int,
        var lStartTime: Long,
        var lEndTime: Long,
        var sImage: String?,
        var iShow4NewUser: Int,
        var sJumpLink: String?,
        var iFrequency: Int,
        var hasShowTime: Int,
        var lastShowTimeMillis: Long
    )
