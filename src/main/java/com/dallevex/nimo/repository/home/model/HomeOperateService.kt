/*
 * Declares the getAudienceStartPopup call on the xyzui servant over WupProtocol. The request is
 * sent as the body and the response comes back as an Observable.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupReq
import com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * 主页运营弹窗
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface HomeOperateService {

    @WupFunc("getAudienceStartPopup")
    fun getAudienceStartPopup(@Body request: GetAudienceStartPopupReq): Observable<GetAudienceStartPopupRsp>
}
