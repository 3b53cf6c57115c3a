/*
 * Builds requests for booking live notices and for loading community-tab configuration and posts,
 * then sends them through service interfaces obtained from NS.get. The booking pair fill the same
 * BookParam and differ only in calling bookLive or cancelBook. Both subscribe on the io scheduler
 * and deliver on the Android main thread. The three community fetches stamp a base param from
 * createBaseParam2 and return the service Observable with no schedulers applied, so the caller
 * chooses the threads.
 */
package com.dallevex.nimo.repository.room_list.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs
import com.dallevex.nimo.repository.room_list.api.CommunityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.BookParam
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.CommunityTabConfigReq
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.CommunityTabPostListReq
import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommunityModel : BaseModel() {
    /**
     * The anchor and its next notice timestamp identify the booking, and the base param comes from
     * RepositoryUtil rather than from the createBaseParam2 used by the community calls.
     */
    fun bookLiveNotice(anchorId: Long, nextLiveNoticeTimestamp: Long): Observable<BookRsp> {
        var param = BookParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        return (NS.get(LivingRoomServiceJavaNs::class.java) as LivingRoomServiceJavaNs).bookLive(param).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    fun cancelBookLiveNotice(
        anchorId: Long,
        nextLiveNoticeTimestamp: Long
    ): Observable<BookRsp> {
        // This is the same BookParam that bookLiveNotice builds; only the service method called
        // differs.
        var param = BookParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        return (NS.get(LivingRoomServiceJavaNs::class.java) as LivingRoomServiceJavaNs).cancelBook(
            param
        ).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchCommunityTabConfig(
        countryCode: String?
    ): Observable<CommunityTabConfigRsp> {
        val req: CommunityTabConfigReq = CommunityTabConfigReq()
        req.baseParam = createBaseParam2()
        req.countryCode = countryCode
        return (NS.get(CommunityService::class.java) as CommunityService).getCommunityTabConfig(
            req)
    }

    fun fetchCommunityTabPostList(
        gameId: Int,
        postId: String?,
        sortType: Int,
        curPage: Int,
        countryCode: String?
    ): Observable<CommunityTabPostListRsp> {
        val req: CommunityTabPostListReq = CommunityTabPostListReq()
        req.baseParam = createBaseParam2()
        req.curPage = curPage
        req.gameId = gameId
        // A null postId is sent as an empty string and goes into deeplinkPostId, whereas the
        // WithTopIds variant fills topPostIds instead.
        req.deeplinkPostId = postId ?: ""
        req.sortType = sortType
        // A missing country code falls back to the fixed code written here, and both post-list
        // fetches use the same fallback.
        req.countryCode = countryCode ?: "ABC"
        // The page size is fixed at 20; curPage selects which page of that size is returned.
        req.size = 20
        req.isSupportAt = 1
        return (NS.get(CommunityService::class.java) as CommunityService).getCommunityTabPostList(
            req)
    }

    fun fetchCommunityTabPostListWithTopIds(
        gameId: Int,
        postIds: ArrayList<String>?,
        sortType: Int,
        curPage: Int,
        countryCode: String?
    ): Observable<CommunityTabPostListRsp> {
        val req: CommunityTabPostListReq = CommunityTabPostListReq()
        req.baseParam = createBaseParam2()
        req.curPage = curPage
        req.gameId = gameId
        // The list is passed exactly as given, null included, and deeplinkPostId is not set by
        // this method.
        req.topPostIds = postIds
        req.sortType = sortType
        req.countryCode = countryCode ?: "ABC"
        req.size = 20
        req.isSupportAt = 1
        return (NS.get(CommunityService::class.java) as CommunityService).getCommunityTabPostList(
            req)
    }
}
