/*
 * Declares one call on servant "xyzui" that sends a GetCPGiftRecordReq and returns the
 * GetCPGiftRecordRsp wrapped in NSResponse.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface CPGiftRecordService {

    /**
     * 获取 CP 对当前房间的送礼信息
     */
    @WupFunc("getCPGiftRecord")
    fun getCPGiftRecord(req: GetCPGiftRecordReq): Observable<NSResponse<GetCPGiftRecordRsp>>

}
