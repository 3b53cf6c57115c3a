/*
 * Builds a star-level request for one user and returns the DailyTaskService call as an Observable
 * that subscribes on Schedulers.io() and delivers its result, or its error, on the Android main
 * thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.DailyTaskService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.starlevelbase.GetStarLevelReq
import com.calnorel.wup.starlevelbase.GetStarLevelRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DailyTaskModelImpl {
    /**
     * @param udbUserId lUid字段应该传udbUserId
     */
    fun fetchStarLevel(
        udbUserId: Long
    ): Observable<GetStarLevelRsp> {
        val req = GetStarLevelReq()
        req.lUid = udbUserId
        // tUser is built when fetchStarLevel runs, so its value is fixed then, even if
        // subscription happens later.
        req.tUser = RepositoryUtil.buildUserId()
        return NS
            .get(DailyTaskService::class.java)
            .getStarLevel(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
