/*
 * Exposes badge wall results as LiveData: each request goes through BadgeWallModel, a success
 * posts the response and any error posts null.
 */
package com.dallevex.nimo.usercard.mvp

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp

class BadgeWallViewModel : BaseViewModel() {

    private val model = BadgeWallModel()

    val badgeWallLiveData = MutableLiveData<GetBadgeWallEntryRsp?>()

    fun requestBadgeWall(targetUdbUserId: Long) {
        // The subscription is handed to addDisposable, and any exception from that call is
        // swallowed by runCatching.
        model.loadBadgeWallEntry(targetUdbUserId)
            .subscribe(
                { badgeWallLiveData.value = it },
                { badgeWallLiveData.value = null }
            )
            ?.let { runCatching { addDisposable(it) } }
    }
}
