/*
 * Declares four calls on the "nimojavaui" servant that read, delete and update watch history. Only
 * getVisitHistory returns a structured view; the delete and update calls emit a plain Int.
 * deleteSingleVisitHistory and updateVisitHistory share VisitHistoryReq, while deleting everything
 * takes VisitHistoryUserReq.
 */
package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam
import com.calnorel.wup.nimo_buss.VisitHistoryListView
import com.calnorel.wup.nimo_buss.VisitHistoryReq
import com.calnorel.wup.nimo_buss.VisitHistoryUserReq

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * All four request parameters are non-null.
 */
@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface WatchHistoryService {

    //获取观看记录列表
    @WupFunc("getVisitHistory")
    fun getVisitHistory(@Body req: VisitHistoryInfoParam): Observable<VisitHistoryListView>

    //删除单条观看记录
    @WupFunc("deleteSingleVisitHistory")
    fun deleteSingleVisitHistory(@Body tReq: VisitHistoryReq): Observable<Int>

    //删除所有观看记录
    @WupFunc("deleteAllVisitHistory")
    fun deleteAllVisitHistory(@Body tReq: VisitHistoryUserReq): Observable<Int>

    //更新观看记录
    @WupFunc("updateVisitHistory")
    fun updateVisitHistory(@Body tReq: VisitHistoryReq): Observable<Int>

}
