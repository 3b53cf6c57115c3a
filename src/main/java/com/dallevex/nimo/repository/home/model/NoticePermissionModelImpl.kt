/*
 * Builds the request for the notification-permission reward and returns the service's Observable
 * for the caller to subscribe to. The user id comes from RepositoryUtil, and both device fields
 * take the Android id.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.api.NoticePermissionService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.GetNoticePermissionRewardReq
import com.calnorel.wup.nimobase.GetNoticePermissionRewardRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NoticePermissionModelImpl : INoticePermissionModel {

    /**
     * 获取、领取通知权限奖励
     */
    fun requestNoticePermissionReward(): Observable<GetNoticePermissionRewardRsp> {
        val req = GetNoticePermissionRewardReq()
        req.tUser = RepositoryUtil.buildUserId()
        req.sDeviceId = CommonUtil.getAndroidId(AppProvider.getContext())
        // sMid reuses the Android id, so it always carries the same value as sDeviceId.
        req.sMid = req.sDeviceId
        // The request runs on Schedulers.io() and results arrive on the main thread, so subscribers
        // can update UI directly.
        return NS.get(NoticePermissionService::class.java).getNoticePermissionReward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
