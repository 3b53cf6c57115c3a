/*
 * Fetches data for the home tabs: paged live-room lists for a category tab, category banners,
 * voice rooms, game-type live rooms, entertainment labels and tab operation items. Each method
 * builds a request from the current base param, language and region, then calls one service. Where
 * a scheduler is applied, work is subscribed on Schedulers.io() and delivered on the main thread.
 * The two paged room methods keep state across calls, in pageDeduplication (keyed by room type)
 * and in the filter inside newRoomListMapper. Both are reset when page 1 is requested, so a tab's
 * pages are meant to be requested from 1 upward.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.converter.PageDeduplication
import com.dallevex.nimo.converter.WupBannerDataMapper
import com.dallevex.nimo.converter.WupLiveRoomPkListDataMapper
import com.dallevex.nimo.converter.WupNewRoomListDataMapper
import com.dallevex.nimo.converter.WupRoomBeanListDataMapper
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.home.api.BannerService
import com.dallevex.nimo.repository.home.api.HomeDataService
import com.dallevex.nimo.repository.home.api.HomeTabService
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.home.bean.RoomListBean
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean
import com.dallevex.nimo.repository.room_list.api.EntertainmentService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.viewdata.home.HomeTabData
import com.calnorel.wup.nimo_buss.BannerForCategoryParam
import com.calnorel.wup.nimo_buss.EntertainmentLable
import com.calnorel.wup.nimo_buss.GameTabOperationItem
import com.calnorel.wup.nimo_buss.GameTabOperationListReq
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomReq
import com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp
import com.calnorel.wup.nimo_buss.GetEntertainmentLableReq
import com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam
import com.calnorel.wup.nimo_buss.TopTabView
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeTabModel : BaseModel() {

    private var bannerMapper = WupBannerDataMapper()
    private val roomBeanListMapper = WupRoomBeanListDataMapper()
    private val livePkListMapper = WupLiveRoomPkListDataMapper()
    /**
     * Holds ids seen on earlier pages for each room type. It is shared by every call to
     * getCategoryLiveChannelList, cleared for one type on page 1, and cleared for all types by
     * clearPageDeduplication.
     */
    private val pageDeduplication = PageDeduplication()

    /**
     * Keeps its own filter between getGameTypeLiveRoomList pages; that method calls clearFilter
     * when pageNo is 1.
     */
    private val newRoomListMapper = WupNewRoomListDataMapper()


    /**
     * Loads one page of 20 rooms for a category tab and returns its rooms, its PK rooms and the
     * paging info as HomeTabData. A null label sends 0 for both the label id and the label type.
     */
    fun getCategoryLiveChannelList(entertainmentLable: EntertainmentLable?, tabView: TopTabView, pageNo: Int)
            : Observable<HomeTabData> {
        // Taken when the method is called, not on subscribe, so the logged duration covers any
        // wait before subscription plus the network round trip.
        val start = System.currentTimeMillis()
        var subGameIdList: ArrayList<Long>? = null
        // subGameIdList stays null unless there is at least one sub-game, so an empty sub-game
        // list is sent as null.
        if (tabView.subGameItemList != null) {
            val subList = tabView.subGameItemList
            if (subList != null && !subList.isEmpty()) {
                subGameIdList = ArrayList()
                for (game in tabView.subGameItemList) {
                    subGameIdList.add(game.gameId)
                }
            }
        }
        return NS.get(HomeDataService.LiveChannelService::class.java).categoryLiveChannelList(LiveChannelWithRegionParam(pageNo, tabView.roomType,
                entertainmentLable?.id ?: 0, LanguageUtil.getCurrentLanguage(), 20, entertainmentLable?.type ?: 0,
                subGameIdList, RegionProvider.getCountryCode(), 0, RepositoryUtil.buildBaseParam()))
                .subscribeOn(Schedulers.io())
                .map { response ->
                    if (pageNo == 1) {
                        // This runs inside map, so the clearing happens when the first page's
                        // response arrives, and only for this tab's roomType; other tabs keep
                        // their stored ids.
                        pageDeduplication.clearPage(tabView.roomType)
                    }
                    var pk: ArrayList<TopPkRoomBean>? = null
                    // A missing pageControlView yields page 0 and count 0.
                    val page = response.pageControlView?.pageIndex ?: 0
                    val count = response.pageControlView?.pageCount ?: 0
                    if (response.liveRoomPKInfos != null && !response.liveRoomPKInfos.isEmpty()) {
                        pk = livePkListMapper.transform(response.liveRoomPKInfos) as ArrayList<TopPkRoomBean>
                        // PK ids are recorded before the room list below is filtered, so
                        // filterDuplicates for the same roomType already sees this page's PK ids.
                        pageDeduplication.addPkRoomIds(response.liveRoomPKInfos, tabView.roomType)
                    }
                    if (null != response.liveRoomViewList && !response.liveRoomViewList.isEmpty()) {
                        pageDeduplication.filterDuplicates(response.liveRoomViewList, tabView.roomType)
                        var list: ArrayList<RoomBean>? = null
                        val roomList = response.liveRoomViewList
                        roomList?.let {
                            roomBeanListMapper.transform(it)?.let { s ->
                                val beans = ArrayList<RoomBean>()
                                for (item in s as ArrayList<RoomBean>) {
                                    // A room shows the tag view only when the response's
                                    // multiRoomType is exactly 1; any other value, 0 included,
                                    // hides it.
                                    item.isShowTagView = response.multiRoomType == 1
                                    beans.add(item)
                                }
                                list = beans
                            }
                        }
                        val duration = System.currentTimeMillis() - start
                        LogUtil.info("HomeTabModel", "HomeTabModel categoryLiveChannelList : accept time: ${duration}ms")
                        // list stays null if the mapper returns null.
                        return@map HomeTabData(list, pk, page, count)
                    }
                    val duration = System.currentTimeMillis() - start
                    LogUtil.info("HomeTabModel", "HomeTabModel categoryLiveChannelList : accept time: ${duration}ms")
                    // Reached when liveRoomViewList is null or empty. Rooms are null here, but the
                    // PK rooms and the paging values are still returned.
                    return@map HomeTabData(null, pk, page, count)
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Maps every BannerView with bannerMapper and sets code to 1 on each. A null bannerViewList
     * gives an empty list.
     */
    fun getBannerListForCategory(gameType: Long, subGameTypeList: ArrayList<Long>?): Observable<ArrayList<BaseBannerBean>> {
        return NS.get(BannerService::class.java)
                .bannerListForCategory(BannerForCategoryParam(RepositoryUtil.buildBaseParam(), gameType,
                        RegionProvider.getCountryCode(), LanguageUtil.getCurrentLanguage(), 0, 0, subGameTypeList)).map {
                    val list = ArrayList<BaseBannerBean>()
                    if (it.bannerViewList != null) {
                        for (`val` in it.bannerViewList) {
                            val baseBannerBean = bannerMapper.transform(`val`) as BaseBannerBean
                            baseBannerBean.code = 1
                            list.add(baseBannerBean)
                        }
                    }
                    return@map list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 说话房间列表
     */
    fun getHomePageVoiceRoomList(): Observable<HomePageVoiceRoomRsp> {
        // Only baseParam is set. No scheduler is applied to the result, so the caller picks the
        // subscription and observation threads.
        val request = HomePageVoiceRoomReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
        }
        return NS.get(HomeTabService::class.java).homePageVoiceRoomList(request)
    }

    /**
     * Loads one page of 20 live rooms for tabView.roomType through EntertainmentService and
     * returns them as a RoomListBean.
     */
    fun getGameTypeLiveRoomList(entertainmentLable: EntertainmentLable?, tabView: TopTabView, pageNo: Int): Observable<RoomListBean> {
        // This runs at call time, before the request is built or subscribed, so calling with
        // pageNo 1 resets the mapper's filter even if the Observable is never subscribed.
        if (pageNo == 1){
            newRoomListMapper.clearFilter()
        }

        val request = GameTypeLiveRoomReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            language = LanguageUtil.getCurrentLanguage()
            countryCode = RegionProvider.getCountryCode()
            // Integer.parseInt runs while the request is being built. A region code that is not a
            // decimal int therefore throws to the caller instead of reaching the Observable's
            // error path.
            lcid = Integer.parseInt(RegionProvider.getRegionCode())
            regionCode = RegionProvider.getCountryCode()
            labelId = 0
            gameAbbr = ""
            size = 20
            pageNum = pageNo
            gameType = tabView.roomType
            entertainmentLabel = entertainmentLable?.id ?: 0
        }

        return NS.get(EntertainmentService::class.java).gameTypeLiveRoomList(request)
            .subscribeOn(Schedulers.io())
            .map { response: NSResponse<GameTypeLiveRoomRsp> ->
                val data = response.data as GameTypeLiveRoomRsp?
                var roomListBean: RoomListBean = RoomListBean()
                // A null data yields an empty RoomListBean, not an error.
                if (data != null) {
                    roomListBean = newRoomListMapper.transform(data) as RoomListBean
                    roomListBean.let {
                        val roomList: List<RoomBean>? = roomListBean.getLiveRoomViewList()
                        // Every room in the mapped list is marked with setLocalData(true).
                        roomList?.forEach( { roomBean: RoomBean ->
                            roomBean.setLocalData(true)
                        } )
                    }
                }
                roomListBean
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests entertainment labels for gameId in the current country and language.
     */
    fun getEntertainmentLabel(gameId: Long): Observable<GetEntertainmentLableRsp> {
        val request = GetEntertainmentLableReq().apply {
            this.gameId = gameId
            region = RegionProvider.getCountryCode()
            language = LanguageUtil.getCurrentLanguage()
            baseParam = RepositoryUtil.buildBaseParam()
        }
        return NS.get(HomeDataService.HomeShowTabService::class.java).getEntertainmentLabelV2(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询游戏标签页运营列表
     */
    fun getGameTabOperationList(gameId: Long): Observable<List<GameTabOperationItem>> {
        // Here lcid is the region code kept as a String, unlike getGameTypeLiveRoomList, which
        // parses it to an int.
        return NS.get(HomeTabService::class.java).gameTabOperationList(GameTabOperationListReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.gameId = gameId
            lcid = RegionProvider.getRegionCode()
            region = RegionProvider.getCountryCode()
        }).map<List<GameTabOperationItem>> {
            // The items are copied into a new list, so a null operationList becomes an empty list.
            val result = ArrayList<GameTabOperationItem>()
            if (null != it.operationList) {
                result.addAll(it.operationList)
            }
            return@map result
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 清理分页缓存数据
     */
    fun clearPageDeduplication() {
        // Clears the stored ids for every room type; the filter in newRoomListMapper is left as it
        // is.
        pageDeduplication.clearAll()
    }
}
