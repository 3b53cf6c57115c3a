/*
 * Adds logging and thread scheduling to the short-play service calls. Each public call logs its
 * request fields when it is invoked and then fetches the service from NS. It attaches doOnNext and
 * doOnError loggers, runs the subscription on the io scheduler and delivers results on the Android
 * main thread. The response and error lines are written only when an emission or error reaches a
 * subscriber, and doOnError does not swallow the error, so callers still receive it.
 */
package com.dallevex.nimo.repository.shortplay.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.shortplay.api.ShortPlayServiceNs
import com.dallevex.nimo.repository.shortplay.model.IShortPlayModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.dramaservant.GetDramaEpisodeReq
import com.calnorel.wup.dramaservant.GetDramaEpisodeRsp
import com.calnorel.wup.dramaservant.GetDramaHomeReq
import com.calnorel.wup.dramaservant.GetDramaHomeRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShortPlayModelImpl : IShortPlayModel {

    fun getDramaHome2(req: GetDramaHomeReq): Observable<GetDramaHomeRsp> {
        LogUtil.infoFormat("ShortPlayModel", "getDramaHome request user=%s", req.tUser)
        // The loggers sit above observeOn, so they run on the emitting thread; only operators
        // below observeOn, and the subscriber, get main-thread delivery.
        return NS.get(ShortPlayServiceNs::class.java).getDramaHome(req)
            .doOnNext(::onGetDramaHomeResponse)
            .doOnError(::onGetDramaHomeError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDramaEpisode2(req: GetDramaEpisodeReq): Observable<GetDramaEpisodeRsp> {
        LogUtil.infoFormat(
            "ShortPlayModel",
            "getDramaEpisode request anchorUid=%s dramaId=%s episodeNum=%s",
            req.lAnchorUid,
            req.lDramaId,
            req.iEpisodeNum,
        )
        return NS.get(ShortPlayServiceNs::class.java).getDramaEpisode(req)
            .doOnNext(::onGetDramaEpisodeResponse)
            .doOnError(::onGetDramaEpisodeError)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The parameter is nullable, so each value falls back: a missing response logs code -1, and a
     * missing response or list logs a count of 0.
     */
    private fun onGetDramaHomeResponse(rsp: GetDramaHomeRsp?) {
        LogUtil.infoFormat(
            "ShortPlayModel",
            "getDramaHome response code=%s bannerCount=%s dramaCount=%s",
            rsp?.iCode ?: -1,
            rsp?.vBannerList?.size ?: 0,
            rsp?.vDramaList?.size ?: 0,
        )
    }

    /**
     * This only logs; the Throwable is still passed on to the subscriber.
     */
    private fun onGetDramaHomeError(it: Throwable) {
        LogUtil.errorFormat("ShortPlayModel", "getDramaHome error=%s", it)
    }

    /**
     * dramaId uses the drama info's id first, then the episode's, then 0L. For example, a null
     * tDramaInfo with tEpisode.lDramaId 42 logs 42. hasVideoUrl is false for a missing episode, a
     * missing URL or a blank URL.
     */
    private fun onGetDramaEpisodeResponse(rsp: GetDramaEpisodeRsp?) {
        LogUtil.infoFormat(
            "ShortPlayModel",
            "getDramaEpisode response code=%s msg=%s hasDrama=%s hasEpisode=%s dramaId=%s episodeNum=%s hasVideoUrl=%s",
            rsp?.iCode ?: -1,
            rsp?.sErrMsg.orEmpty(),
            rsp?.tDramaInfo != null,
            rsp?.tEpisode != null,
            rsp?.tDramaInfo?.lDramaId ?: rsp?.tEpisode?.lDramaId ?: 0L,
            rsp?.tEpisode?.iEpisodeNum ?: 0,
            rsp?.tEpisode?.sVideoUrl?.isNotBlank() ?: false,
        )
    }

    private fun onGetDramaEpisodeError(it: Throwable) {
        LogUtil.errorFormat("ShortPlayModel", "getDramaEpisode error=%s", it)
    }
}
