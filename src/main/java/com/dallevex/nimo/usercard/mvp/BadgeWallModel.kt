/*
 * Builds a badge wall entry request and sends it through the BadgeWallApi proxy, subscribing on
 * the IO scheduler and delivering results on the Android main thread.
 */
package com.dallevex.nimo.usercard.mvp

import com.dallevex.mtp.hyns.NS
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryReq
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BadgeWallModel {
    fun loadBadgeWallEntry(targetUdbUserId: Long): Observable<GetBadgeWallEntryRsp> {
        val req = GetBadgeWallEntryReq()
        // The requester is the current network user; lTargetUid is the user whose wall is loaded.
        req.tUserId = NetworkCoreManager.getInstance().userId
        req.lTargetUid = targetUdbUserId
        return NS.get(BadgeWallApi::class.java).getBadgeWallEntry(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
