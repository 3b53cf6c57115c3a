/*
 * Mutable data holder pairing a user id, nullable name and channel number.
 */
package com.dallevex.nimo.repository.mine.bean

data class PersonalAtBeanForSdk (
        // 用户UDB
        var udbUserId: Long,
        // 用户Name
        var name: String?,
        // 频道
        var from: Int
)
