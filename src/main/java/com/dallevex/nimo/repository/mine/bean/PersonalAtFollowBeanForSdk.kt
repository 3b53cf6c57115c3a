/*
 * Mutable holder pairing a nullable FollowInfo with a selection flag.
 */
package com.dallevex.nimo.repository.mine.bean

import com.calnorel.wupbean.nimo_buss.FollowInfo

data class PersonalAtFollowBeanForSdk (
        var data: FollowInfo?,
        // 是否选择
        var isSelected: Boolean
)
