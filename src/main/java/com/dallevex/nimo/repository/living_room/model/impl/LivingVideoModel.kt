/*
 * Fetches one page of recommended videos for an anchor, game and tab from LivingRoomServiceTaf,
 * obtained through RetrofitManager. Items arrive typed as Observable<*>, so callers must cast them
 * back to RecommendVideosView.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceTaf
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.GetRecommendVideoListReq
import com.calnorel.wup.nimo_buss.RecommendVideosView

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingVideoModel {
    fun getRecommendVideoList2(anchorId: Long, gameId: Long, pageNum: Int, tabId: Int)
            : Observable<*> {
        val request = GetRecommendVideoListReq()
        request.baseParam = RepositoryUtil.buildBaseParam()
        request.language = LanguageUtil.getCurrentLanguage()
        request.anchorId = anchorId
        request.tabId = tabId //tab id
        // toInt() keeps only the low 32 bits, so 2147483648 becomes -2147483648.
        request.gameId = gameId.toInt()
        request.pageSize = 20
        request.pageNum = pageNum
        return RetrofitManager.get(LivingRoomServiceTaf::class.java)
                .getRecommendVideoList(request)
                .flatMap({ it -> wrapRecommendVideos(it as RecommendVideosView) as ObservableSource<*>})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    private fun wrapRecommendVideos(it: RecommendVideosView): Observable<RecommendVideosView> {
        return Observable.just(it)
    }
}
