/*
 * Requests one page of match replay videos from the e-sports service and publishes the result
 * through a LiveData that views observe. loadVideoList builds a VideoReq from region, language,
 * paging, game, dot type and sort values, then subscribes to the service call. The companion's
 * onVideoListResult posts the returned list into liveVideoList, which callers read through
 * getLiveVideoList.
 */
package com.dallevex.nimo.room_list.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.room_list.api.IESportsService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wupbean.nimo_buss.LiveVideoListView
import com.calnorel.wup.nimo_buss.VideoReq

import io.reactivex.Observable

/**
 * des   电竞和游戏视频ViewModel
 */

class MatchReplayViewModel : BaseViewModel() {
    private val liveVideoList = MutableLiveData<ArrayList<Any>?>()
    /**
     * Sent as the room sort of every request; nothing in this class changes it from 1.
     */
    private var roomSort = 1

    fun loadVideoList(page: Int, orderType:String?, dotTypeList:ArrayList<Any>?,pageSize:Int,gameId:Long) {
        val req = VideoReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.regionCode = RegionProvider.getCountryCode()
        req.language = LanguageUtil.getCurrentLanguage()
        req.countryCode = RegionProvider.getLanguageCode()
        req.gameId = gameId
        // A page size of zero or less falls back to 20, so pageSize -1 requests 20 items.
        req.pageSize = if(pageSize>0) pageSize else 20
        req.pageNum = page
        if(dotTypeList?.size!!>0) req.dotTypeList = dotTypeList as ArrayList<Int>;
        // Both an empty and a null orderType leave orderColumn null; any other text is passed
        // through as the sort column.
        if(orderType==""){
            req.orderColumn = null
        }else {
            req.orderColumn = orderType;
        }
        req.roomSort = roomSort;
        val observable: Observable<LiveVideoListView> =
            `NS`.get(IESportsService::class.java).videoList(req)
        observable.safeSubscribe { view: LiveVideoListView ->
            onVideoListResult(this, view)
        }
    }

    companion object {
        private fun onVideoListResult(model: MatchReplayViewModel,view: LiveVideoListView?){
            // The empty fallback is only used for the log line; the raw list is posted
            val resultVideoList = view?.liveVideoViewList ?: ArrayList<Any>()
            LogUtil.error("Xel.getList",resultVideoList.size.toString()+" ");
            // A null list from the server is posted as null, which the nullable LiveData type
            // allows.
            model.getLiveVideoList().setValue(view!!.liveVideoViewList as ArrayList<Any>?);
        }
    }

    fun getLiveVideoList(): MutableLiveData<ArrayList<Any>?>{
        return liveVideoList;
    }
}
