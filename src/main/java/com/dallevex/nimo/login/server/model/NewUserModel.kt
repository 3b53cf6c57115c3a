/*
 * Sends the new-user check and bonus claim through the NewUserService obtained from NS. Each
 * request runs on the RxJava IO scheduler, and its NSResponse is delivered on the Android main
 * thread. The class holds no state, so one instance can be shared.
 */
package com.dallevex.nimo.login.server.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.login.server.service.NewUserService
import com.calnorel.wup.userenterroom.CheckNewUserReq
import com.calnorel.wup.userenterroom.CheckNewUserRsp
import com.calnorel.wup.userenterroom.ClaimNewUserBonusReq
import com.calnorel.wup.userenterroom.ClaimNewUserBonusRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewUserModel {

    fun checkNewUser2(request: CheckNewUserReq): Observable<NSResponse<CheckNewUserRsp>> {

        // subscribeOn moves the remote call off the caller's thread, and observeOn hands results
        // and errors to subscribers on the main thread, where views may be updated.
        return NS.get(NewUserService::class.java)
            .checkNewUser(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This uses the same threading as checkNewUser2, so bonus results also reach subscribers on
     * the main thread.
     */
    fun claimNewUserBonus2(request: ClaimNewUserBonusReq): Observable<NSResponse<ClaimNewUserBonusRsp>> {
        return NS.get(NewUserService::class.java)
            .claimNewUserBonus(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
