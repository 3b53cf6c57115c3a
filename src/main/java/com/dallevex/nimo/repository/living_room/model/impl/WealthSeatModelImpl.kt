/*
 * Sends wealth-seat requests through WealthSeatService from NS: reading the details for a given
 * anchor and room, starting an activity from a pay amount, and ending an activity by id. The user
 * id always comes from NetworkCoreManager. The start and end requests take the anchor and room
 * from the live feature's current values rather than from parameters. Each call subscribes on the
 * IO scheduler and delivers on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.repository.living_room.api.WealthSeatService
import com.dallevex.nimo.repository.living_room.model.IWealthSeatModel
import com.calnorel.wup.nimobase.EWealthSeatCreateType
import com.calnorel.wup.nimobase.EndWealthSeatActivityReq
import com.calnorel.wup.nimobase.EndWealthSeatActivityRsp
import com.calnorel.wup.nimobase.StartWealthSeatActivityReq
import com.calnorel.wup.nimobase.StartWealthSeatActivityRsp
import com.calnorel.wup.wealthseatservant.ConditionInfo
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoReq
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp
import com.calnorel.wup.wealthseatservant.WealthSeatSetting

import huya.com.network.manager.NetworkCoreManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WealthSeatModelImpl : IWealthSeatModel {

    override fun fetchWealthSeatByRoom(anchorId: Long, roomId: Long): Observable<GetWealthSeatDetailInfoRsp> {
        val req = GetWealthSeatDetailInfoReq().apply {
            tUserId = NetworkCoreManager.getInstance().userId
            lAnchorUid = anchorId
            lRoomId = roomId
        }

        return (NS.get(WealthSeatService::class.java) as WealthSeatService)
                .getWealthSeatDetailInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds and sends a start-activity request. payNum goes into a condition with a fixed pay
     * type of 1002. That condition is wrapped in a setting with seat type 1, the APP create type,
     * an empty title, one seat and a duration of 0, and sent with the current anchor and room.
     */
    override fun fetchWealthSeatByPayNum(payNum: Long): Observable<StartWealthSeatActivityRsp> {
        val condition = ConditionInfo().apply {
            iPayType = 1002
            lPayNum = payNum
        }
        val setting = WealthSeatSetting().apply {
            iWealthSeatType = 1
            iCreateType = EWealthSeatCreateType.APP.value
            sTitle = ""
            tConditionInfo = condition
            iSeatNum = 1
            iDuration = 0
        }

        // The anchor and room are read from ILiveApi at call time, so the request targets whatever
        // room the live feature holds at that moment, not one passed in by the caller.
        val liveApi = (FeatureManager.getFeature(ILiveApi::class.java) as ILiveApi)

        val req = StartWealthSeatActivityReq().apply {
            tUserId = NetworkCoreManager.getInstance().userId
            lAnchorUid = liveApi.getAnchorId()
            lRoomId = liveApi.getRoomId()
            tSettingInfo = setting
        }

        return (NS.get(WealthSeatService::class.java) as WealthSeatService)
                .startWealthSeatActivity(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an end-activity request for wealthSeatId in the current anchor's room, with the anchor
     * and room read from ILiveApi.
     */
    override fun fetchWealthSeatById(wealthSeatId: String): Observable<EndWealthSeatActivityRsp> {
        val liveApi = (FeatureManager.getFeature(ILiveApi::class.java) as ILiveApi)

        val req = EndWealthSeatActivityReq().apply {
            tUserId = NetworkCoreManager.getInstance().userId
            lAnchorUid = liveApi.getAnchorId()
            lRoomId = liveApi.getRoomId()
            sWealthSeatId = wealthSeatId
        }

        return (NS.get(WealthSeatService::class.java) as WealthSeatService)
                .endWealthSeatActivity(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
