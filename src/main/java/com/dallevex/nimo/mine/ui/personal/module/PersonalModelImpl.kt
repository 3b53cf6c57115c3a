/*
 * Builds one request object per call for anchor, user, booking, favourite and video lookups and
 * hands it to a service interface taken from NS.get or RetrofitManager.get, returning the
 * resulting Observable. Each method fills a fresh request from its arguments plus app-wide values
 * such as the base parameter, current user id, location code and current language. It issues
 * exactly one service call per invocation. No state is kept between calls, so the methods can be
 * used in any order and from any caller.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalNewService
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.demand.api.DemandVideoInfoService
import com.dallevex.nimo.repository.demand.request.FavorActionRequest
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.guild.GuildCommonReq
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp
import com.dallevex.nimo.demand.serviceapi.response.FavorBean
import com.dallevex.nimo.repository.common.bean.CommonResponseBean
import com.calnorel.wup.nimo_buss.BookParam
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.LiveNoticeParam
import com.duowan.NimoStreamer.LiveRoomParam
import com.calnorel.wup.nimo_buss.VideoReq
import com.calnorel.wup.userinfocard.GetUserInfoCardReq
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq
import huya.com.network.manager.NetworkCoreManager
import huya.com.network.manager.RetrofitManager
import huya.com.network.rx.HttpResultFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Builds request params and returns service Observables. Some methods subscribe on Schedulers.io()
 * and observe on the main thread. Others return the raw Observable, leaving threading to the
 * caller.
 */
class PersonalModelImpl : IPersonalApi {


    /***
     * 预约开播提醒
     */
    fun bookLive4(anchorId: Long, nextLiveNoticeTimestamp: Long): Observable<BookRsp?> {
        // The request is sent only when the returned Observable is subscribed, because subscribeOn
        // and observeOn only configure the chain.
        val param = BookParam()
        param.baseParam = NiMoAppApi.getBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        return NS.get(PersonalService::class.java)
            .bookLive(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /***
     * 取消预约开播提醒
     */
    fun cancelBook4(
        anchorId: Long,
        nextLiveNoticeTimestamp: Long
    ): Observable<BookRsp?> {
        // Builds exactly the same BookParam as bookLive4; only the service method invoked differs.
        val param = BookParam()
        param.baseParam = NiMoAppApi.getBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        return NS.get(PersonalService::class.java)
            .cancelBook(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 点赞收藏
     */
    fun favorVideo(videoId: String?, cancel: Int): Observable<CommonResponseBean<FavorBean>>? {
        // Unlike the other requests here, this one gets no base parameter and goes through
        // RetrofitManager rather than NS.
        val request = FavorActionRequest()
        request.resourceId = videoId
        request.cancel = cancel
        // HttpResultFunc is applied before observeOn, so that mapping runs off the main thread and
        // only its output is delivered on the main thread.
        return RetrofitManager.get(DemandVideoInfoService::class.java)
            .favor(request)
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the anchor id and base parameter are sent, through PersonalNewService rather than
     * PersonalService.
     */
    fun getAnchorGuildInfo2(anchorId: Long): Observable<GuildInfo?>? {
        val req = GuildCommonReq()
        req.baseParam = NiMoAppApi.getBaseParam()
        req.anchorId = anchorId
        return RetrofitManager.get(PersonalNewService::class.java)
            .getAnchorGuildInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取主播游戏标签
     */
    fun getAnchorGameTagList(anchorId: Long, roomId: Long): Observable<GameListView?>? {
        // LiveRoomParam carries the anchor and room plus the viewer's user id, country code,
        // language and lcid, all read at call time.
        val param = LiveRoomParam()
        param.anchorId = anchorId
        param.roomId = roomId
        param.baseParam = NiMoAppApi.getBaseParam()
        param.userId = NetworkCoreManager.getInstance().userId
        param.countryCode = NiMoAppApi.getLocationCode()
        param.language = LanguageUtil.getCurrentLanguage()
        // getLcid() is converted with toInt() before it is stored in the request.
        param.lcid = NiMoAppApi.getLcid().toInt()
        // No scheduler operators are applied, so the request runs on whatever thread the caller
        // subscribes from.
        return NS
            .get(PersonalService::class.java)
            .anchorGameTagList(param)
    }

    /**
     * 获取club直播间列表
     */
    fun getUserRoomList2(uid: Long, page: Int, pageSize: Int): Observable<GetUserRoomListRsp>? {
        // lUid is the user whose rooms are listed, while tUser identifies the current network
        // user; page and pageSize are passed through unchecked.
        val req = GetUserRoomListReq()
        req.lUid = uid
        req.iPage = page
        req.iPageSize = pageSize
        req.tUser = NetworkCoreManager.getInstance().userId
        // Because of the safe calls, if getUserRoomList returns null this method returns null
        // instead of throwing.
        return NS.get(UserCardInfoService::class.java)
            .getUserRoomList(req)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取用户信息卡
     */
    fun getUserInfoCard3(uid: Long, roomId: Long): Observable<GetUserInfoCardRsp>? {
        val req = GetUserInfoCardReq()
        req.lClickedUid = uid
        req.lRoomId = roomId
        req.tUser = NetworkCoreManager.getInstance().userId
        // iVersion and iSource are sent as the same fixed values on every call.
        req.iVersion = 2
        req.iSource = 6
        return NS.get(UserCardInfoService::class.java)
            .getUserInfoCard(req)
    }

    fun getAggregateVideos(anchorId: Long, pageSize: Int): Observable<AggregateVideosView?>? {
        val req = VideoReq()
        req.anchorId = anchorId
        // The base parameter here comes from NetworkCoreManager, not NiMoAppApi.getBaseParam() as
        // in the methods above.
        req.baseParam = NetworkCoreManager.getInstance().baseParam
        req.language = LanguageUtil.getCurrentLanguage()
        // pageNum is fixed to 1, so only the first page of pageSize items is requested.
        req.pageNum = 1
        req.pageSize = pageSize
        req.countryCode = NiMoAppApi.getLocationCode()
        req.regionCode = NiMoAppApi.getRegionCode()
        return (NS.get(PersonalService::class.java)).aggregateVideos(req)
    }

    /**
     * Only the anchor id and base parameter are set; the Observable is returned without thread
     * switching.
     */
    fun getScheduleForPersonalPage(anchorId: Long): Observable<ScheduleForPersonalPageRsp?> {
        val param = LiveNoticeParam()
        param.anchorId = anchorId
        param.baseParam = NetworkCoreManager.getInstance().baseParam
        return (NS.get(PersonalService::class.java))
            .scheduleForPersonalPage(param)
    }

}
