/*
 * Declares three remote calls on the xyzui servant, each named by its @WupFunc value. Each takes
 * one request object and returns an Observable of the matching response: a business card lookup,
 * the show-level panel and a show-card like.
 */
package com.dallevex.nimo

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.showlevelservant.GetShowLevelPanelReq
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp
import com.calnorel.wup.showlevelservant.LikeShowCardReq
import com.calnorel.wup.showlevelservant.LikeShowCardRsp
import com.calnorel.wup.userinfocard.GetBusinessCardReq
import com.calnorel.wup.userinfocard.GetBusinessCardRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IBusinessCardService {
    @WupFunc("getBusinessCard")
    fun getBusinessCard(tReq: GetBusinessCardReq):Observable<GetBusinessCardRsp>

    @WupFunc("getShowLevelPanel")
    fun getShowLevelPanel(@Body tReq: GetShowLevelPanelReq): Observable<GetShowLevelPanelRsp>

    @WupFunc("likeShowCard")
    fun likeShowCard(@Body tReq: LikeShowCardReq): Observable<LikeShowCardRsp>
}
