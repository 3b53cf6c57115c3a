/*
 * Pages through the recreation list, keeping a page number and two opaque paging contexts between
 * calls so each non-refresh request continues from the last reply. fetchRecreationList resets that
 * state on refresh and builds the request from it. Inside the response map it then records end,
 * advances or resets the paging, and filters the card list in place. Once a reply sets end to 1,
 * later non-refresh calls return an empty response without any network call.
 */
package com.dallevex.nimo.repository.room_list.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.repository.room_list.api.EntertainmentService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.GetRecreationListReq
import com.calnorel.wup.nimo_buss.GetRecreationListRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EntertainmentModel {
    /**
     * These fields form the paging cursor: page and both contexts go out with each request and are
     * replaced from each reply, while end mirrors the last reply's end flag.
     */
    private var page: Int = 1
    private var video_page_context: ByteArray? = null
    private var live_room_page_context: ByteArray? = null
    private var end: Int = 0

    fun fetchRecreationList(isRefresh: Boolean,deeplinkRoomId:Long): Observable<GetRecreationListRsp> {
        if (!isRefresh && end == 1) { //没有更多数据
            return Observable.just(GetRecreationListRsp())
        }
        // A refresh restarts at page 1 with null contexts but leaves end untouched; the next reply
        // overwrites it.
        if (isRefresh) {
            page = 1
            video_page_context = null
            live_room_page_context = null
        }
        val req = GetRecreationListReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.page = page
        req.region = RegionProvider.getCountryCode()
        req.language = RegionProvider.getRegionCode()
        req.deeplinkRoomId = deeplinkRoomId
        req.videoPageContext = video_page_context
        req.liveRoomPageContext = live_room_page_context
        return (NS.get(EntertainmentService::class.java) as EntertainmentService).getRecreationList(
            req).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            end = it.end
            if (end == 1) {
                page = 1
                video_page_context = null
                live_room_page_context = null
            } else {
                // For example, when page 1 comes back with end 0, the next call asks for page 2
                // with the contexts taken from that reply.
                page++
                video_page_context = it.videoPageContext
                live_room_page_context = it.liveRoomPageContext
            }
            if (it.dataList != null) {
                val dataList = it.dataList
                if(dataList?.cardList != null) {
                    // Keeps only live room cards with a non-empty liveRoomView and video cards
                    // with a non-empty liveVideoView, and drops every other card type.
                    val cardList: ArrayList<Card> = ArrayList()
                    for (i in dataList.cardList) {
                        when (i.cardType) {
                            CardType.LIVE_ROOM.code -> {
                                // skip live room cards whose first view uses template type 3
                                if (i.liveRoomView != null && i.liveRoomView.size > 0
                                    && i.liveRoomView[0].templateType != 3
                                ) {
                                    cardList.add(i)
                                }
                            }
                            CardType.VIDEO.code -> {
                                if (i.liveVideoView != null && i.liveVideoView.size > 0) {
                                    cardList.add(i)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    // The response's own list is replaced, so subscribers see only the filtered
                    // cards.
                    dataList.cardList = cardList
                }
            }
            it
        }
    }
}
