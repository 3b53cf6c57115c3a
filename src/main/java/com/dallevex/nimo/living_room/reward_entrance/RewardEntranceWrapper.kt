/*
 * Holds the state of a reward entrance, decides from its status and red-point count whether the
 * entrance shows, and merges fresh server data into an existing instance in place.
 */
package com.dallevex.nimo.living_room.reward_entrance

data class RewardEntranceWrapper(
        var leftTimeSecond: Long,
        var redPointNumber: Int,
        var status: Int,
        var activityType: Int,
        var playLoadingAnimation : Boolean? = false,
        var iconUrl :String? = "",
        var currentNickName : String? = "",
        var currentAvatarUrl : String? = "",
        var giftId :Int? = null,
        var webUrl :String? = "",
        var progress: Long = -1L,
        var progressMax : Long = -1L,
) {
    //入口展示逻辑
    fun isEntranceActive(): Boolean {
        // Because && binds tighter than ||, status 2 or 3 is always active, while status 4 is
        // active only with at least one red point; for example, status 4 with redPointNumber 0
        // returns false.
        if (status == 2 || status == 3 ||
                status == 4 && redPointNumber > 0) {
            return true
        }
        return false
    }

    fun updateFrom(entrance: RewardEntranceWrapper): RewardEntranceWrapper {
        // The countdown is kept unless the status changed, so a refresh with the same status does
        // not reset the running timer.
        leftTimeSecond = if (this.status != entrance.status) entrance.leftTimeSecond else leftTimeSecond
        redPointNumber = entrance.redPointNumber
        status = entrance.status
        activityType = entrance.activityType
        // playLoadingAnimation, currentNickName, currentAvatarUrl and giftId are not copied and
        // keep their current values.
        iconUrl = entrance.iconUrl
        progress = entrance.progress
        progressMax = entrance.progressMax
        webUrl = entrance.webUrl
        return this
    }
}
