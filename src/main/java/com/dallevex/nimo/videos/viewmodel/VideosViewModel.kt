/*
 * Requests one page of trending videos and publishes the result through the videoList LiveData.
 * loadTrendingVideos fills a TrendingVideoReq with paging, list type, region, language and base
 * parameters. It then gets the service from NS and passes the Observable to subscribeWithCallbacks
 * from BaseViewModel, whose success callback stores the response in videoList for observers to
 * read.
 */
package com.dallevex.nimo.videos.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wupbean.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.TrendingVideoReq

import io.reactivex.Observable

class VideosViewModel : BaseViewModel() {

    val videoList = MutableLiveData<LiveVideoListView>()
    private fun publishVideoList(model: VideosViewModel, view: LiveVideoListView) {

        model.videoList.value = view
    }

    fun loadTrendingVideos(pageSize: Int, pageNum: Int, listType: Int) {
        val req = TrendingVideoReq()
        req.listType = listType
        req.pageSize = pageSize
        req.pageNum = pageNum
        req.regionCode = RegionProvider.getCountryCode()
        req.language = LanguageUtil.getCurrentLanguage()
        req.countryCode = RegionProvider.getLanguageCode()
        req.baseParam = RepositoryUtil.buildBaseParam()

        // The !! throws NullPointerException if NS returns no implementation for
        // VideoServiceJavaNs.
        val result: Observable<LiveVideoListView> = NS.get(VideoServiceJavaNs::class.java)!!.trendingVideoList(req)
        subscribeWithCallbacks(result) { data -> publishVideoList(this@VideosViewModel, data) }
    }

}
