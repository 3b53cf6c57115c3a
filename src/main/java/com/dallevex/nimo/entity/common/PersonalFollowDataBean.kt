/*
 * Serializable bean holding a position tab, owner and room ids, a nickname and two open flags, all
 * mutable with defaults.
 */
package com.dallevex.nimo.entity.common

import java.io.Serializable

class PersonalFollowDataBean : Serializable {

    /**
     * Nullable, so a caller can set it to null even though the default is 0.
     */
    var positionTab: Int? = 0
    var ownerUdbUserId: Long = 0
    var roomId: Long = 0
    var nickName: String? = ""
    var isFollowerOpen: Boolean = true
    var isFollowingOpen: Boolean = true

    constructor()

    /**
     * Calls the empty constructor first, so each field gets its default before the assignments
     * below overwrite it.
     */
    constructor(
        positionTab: Int?,
        ownerUdbUserId: Long,
        roomId: Long,
        nickName: String?,
        isFollowerOpen: Boolean,
        isFollowingOpen: Boolean
    ) : this() {
        this.positionTab = positionTab
        this.ownerUdbUserId = ownerUdbUserId
        this.roomId = roomId
        this.nickName = nickName
        this.isFollowerOpen = isFollowerOpen
        this.isFollowingOpen = isFollowingOpen
    }

}
