/*
 * Fetches the live-house show for a director anchor through LiveHouseService. It returns the
 * result as an Observable of a nullable LiveHouseDirectorShowRsp, subscribed on Schedulers.io()
 * and observed on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LiveHouseService
import com.dallevex.nimo.repository.living_room.model.LiveHouseModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowReq
import com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveHouseModelImpl : LiveHouseModel {

    override fun fetchLiveHouseByDirectorAnchor(directorAnchorId: Long) : Observable<LiveHouseDirectorShowRsp?> {
        val showReq = LiveHouseDirectorShowReq()
        // The request names both the director anchor, through lDirectorUid, and the user id built
        // by RepositoryUtil.buildUserId(), through tUser.
        showReq.lDirectorUid = directorAnchorId
        showReq.tUser = RepositoryUtil.buildUserId()
        return NS.get(LiveHouseService::class.java)
            .getLiveHouseShow(req = showReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
