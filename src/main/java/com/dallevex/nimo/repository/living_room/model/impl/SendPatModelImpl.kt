/*
 * Sends pat requests for an anchor through SendPatService from NS: closePat2 closes a pat and
 * sendPat activates one. Both stamp the current user from RepositoryUtil.buildUserId() and attach
 * no error hook.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.SendPatService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.sendpat.ActiveSendPatReq
import com.calnorel.wup.sendpat.ActiveSendPatRsp
import com.calnorel.wup.sendpat.ClosePatReq
import com.calnorel.wup.sendpat.ClosePatRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendPatModelImpl {

    /**
     * Both calls subscribe on Schedulers.io() and deliver on the Android main thread.
     */
    fun closePat2(anchorId: Long): Observable<ClosePatRsp> {
        val req = ClosePatReq().apply {
            lAnchorUID = anchorId
            tUser = RepositoryUtil.buildUserId()
        }

        // The service proxy is looked up from NS again on each call.
        return (NS.get(SendPatService::class.java) as SendPatService)
                .closePat(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Differs from closePat2 in two ways: it calls sendPatRequest, and it adds the device's
     * Android ID from CommonUtil to the request. As in closePat2, the anchor goes in lAnchorUID
     * and the user in tUser.
     */
    fun sendPat(anchorId: Long): Observable<ActiveSendPatRsp> {
        val req = ActiveSendPatReq().apply {
            lAnchorUID = anchorId
            tUser = RepositoryUtil.buildUserId()
            //MID:Machine ID
            sMid = CommonUtil.getAndroidId()
        }
        return (NS.get(SendPatService::class.java) as SendPatService)
                .sendPatRequest(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
