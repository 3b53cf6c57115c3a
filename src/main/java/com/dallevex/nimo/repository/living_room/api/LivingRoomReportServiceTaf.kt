/*
 * Declares two calls on the "xyzui" servant for live room reports. getVideoReportReason fetches
 * report reasons as a VideoReportReasonView, and videoReport submits a report. Each takes its
 * request as the Body parameter and returns a non-null RxJava Observable of the response.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetVideoReportReasonReq
import com.calnorel.wup.nimo_buss.VideoReportReasonView
import com.calnorel.wup.nimo_buss.VideoReportReq
import com.calnorel.wup.nimo_buss.VideoReportRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * WupServant names the servant that every WupFunc name in this interface belongs to.
 */
@NSApi(WupProtocol::class)
@WupServant(value = "xyzui")
interface LivingRoomReportServiceTaf {

    /**
     * 查询直播间举报原因
     */
    @WupFunc(value = "getVideoReportReason")
    fun getVideoReportReason(@Body tReq: GetVideoReportReasonReq): Observable<VideoReportReasonView>

    /**
     * 直播间举报
     */
    @WupFunc(value = "videoReport")
    fun videoReport(@Body tReq: VideoReportReq): Observable<VideoReportRsp>
}
