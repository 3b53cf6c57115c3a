/*
 * Declares the short-play remote calls as one servant interface. Each function sends a single
 * request object as the body and returns an RxJava Observable of the matching response type.
 * ShortPlayModelImpl gets an instance through NS.get and calls the home and episode functions.
 */
package com.dallevex.nimo.repository.shortplay.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.dramaservant.GetAnchorDramaListReq
import com.calnorel.wup.dramaservant.GetAnchorDramaListRsp
import com.calnorel.wup.dramaservant.GetDramaEpisodeReq
import com.calnorel.wup.dramaservant.GetDramaEpisodeRsp
import com.calnorel.wup.dramaservant.GetDramaHomeReq
import com.calnorel.wup.dramaservant.GetDramaHomeRsp

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * The protocol and servant annotations are set once on the interface, so all three functions share
 * them; each WupFunc string names its remote function.
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface ShortPlayServiceNs {

    @WupFunc("getDramaHome")
    fun getDramaHome(
        @Body req: GetDramaHomeReq
    ): Observable<GetDramaHomeRsp>

    @WupFunc("getAnchorDramaList")
    fun getAnchorDramaList(
        @Body req: GetAnchorDramaListReq
    ): Observable<GetAnchorDramaListRsp>

    @WupFunc("getDramaEpisode")
    fun getDramaEpisode(
        @Body req: GetDramaEpisodeReq
    ): Observable<GetDramaEpisodeRsp>
}
