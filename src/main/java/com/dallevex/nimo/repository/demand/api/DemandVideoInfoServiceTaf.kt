/*
 * Declares video-on-demand detail calls against the xyzui servant: fetching one video's info and
 * sending or checking a thumbs-up, each returned as an Observable.
 */
package com.dallevex.nimo.repository.demand.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GetLiveVideoInfoReq
import com.calnorel.wup.nimo_buss.LiveVideoView
import com.calnorel.wup.nimo_buss.ThumbsUpView
import com.calnorel.wup.nimo_buss.VideoThumbsUpFrom

import io.reactivex.Observable

import retrofit2.http.Body

/**
 * @Description 点播详情
 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface DemandVideoInfoServiceTaf {

    /**
     * Returns a LiveVideoView for the video named in the request.
     */
    @WupFunc("getLiveVideoInfo")
    fun getLiveVideoInfo(@Body tReq: GetLiveVideoInfoReq): Observable<LiveVideoView>

    /**
     * This call and isFavorVideo take the same VideoThumbsUpFrom and return the same ThumbsUpView.
     */
    @WupFunc("favorVideo")
    fun favorVideo(@Body tReq: VideoThumbsUpFrom): Observable<ThumbsUpView>

    /**
     * Only the remote function name sets this call apart from favorVideo above.
     */
    @WupFunc("isFavorVideo")
    fun isFavorVideo(@Body tReq: VideoThumbsUpFrom): Observable<ThumbsUpView>

}
