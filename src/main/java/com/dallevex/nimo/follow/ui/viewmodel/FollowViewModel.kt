/*
 * Loads the follow screen's data into four LiveData lists. Activity subscriptions and recommended
 * follows come from MainDataManager, and recent live rooms and a paged video feed come from the
 * shared FollowListModelImpl instance. Each load either hands its Disposable to addDisposable or
 * passes callbacks to subscribeWithCallbacks, and results are delivered through setValue. Booking
 * results are posted as LivingScheduleStatusEvent, and video paging keeps loading, pageNum,
 * pageContext and hasMore as state shared between calls.
 */
package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.app_main.viewmodel.MainDataManager
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.event.LivingScheduleStatusEvent
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.LiveRoomListView
import com.calnorel.wupbean.nimo_buss.LiveVideoListView

class FollowViewModel(private var mainDataManager: MainDataManager) : BaseViewModel() {
    private val followListModel = FollowListModelImpl.getInstance()
    private val livingRoomViewModel: ILivingRoomViewModel = LivingRoomViewModelImpl()
    var activitySubscribeData = MutableLiveData<List<Any?>?>()
        private set
    var recommendFollowData = MutableLiveData<List<Any?>?>()
        private set
    var liveVideoData = MutableLiveData<List<Any?>?>()
        private set
    var liveRoomData = MutableLiveData<List<Any?>?>()
        private set
    /**
     * Lets only one video page request be pending; both callbacks clear it.
     */
    private var loading = false
    var hasMore = false
        get() = field
        private set
    var pageNum = 0
        private set
    /**
     * Token returned with the last video page and sent back to request the next one; refresh
     * resets it to null.
     */
    private var pageContext: ByteArray? = null

    /**
     * Creates the view model through its public constructor taking one MainDataManager; only
     * InstantiationException and IllegalAccessException are wrapped in RuntimeException.
     */
    class FollowViewModelFactory(private val dataManager: MainDataManager) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            try {
                return modelClass.getConstructor(MainDataManager::class.java).newInstance(dataManager)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of " + modelClass, e)

            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of " + modelClass, e)
            }

        }
    }

    private fun postBookedEvent(anchorId: Long, rsp: BookRsp?) {
        // A null response or bookStatus falls back to 1, while the unbook path below falls back to
        // 0.
        EventBusManager.postIfHasSubscriber(LivingScheduleStatusEvent(anchorId, rsp?.bookStatus
                ?: 1))
    }

    /**
     * Calls getRoomView and casts a successful result to BookRsp? before posting the status event.
     */
    fun bookLive3(anchorId: Long, nextLiveNoticeTimestamp: Long) {
        subscribeWithCallbacks(
                livingRoomViewModel.getRoomView(anchorId, nextLiveNoticeTimestamp)) { postBookedEvent(anchorId, it as BookRsp?) }
    }


    private fun postUnbookedEvent(anchorId: Long, rsp: BookRsp?) {
        EventBusManager.postIfHasSubscriber(LivingScheduleStatusEvent(anchorId, rsp?.bookStatus
                ?: 0))
    }

    fun cancelBook3(anchorId: Long, nextLiveNoticeTimestamp: Long) {
        subscribeWithCallbacks(
                livingRoomViewModel.getRoomViewHistory(anchorId, nextLiveNoticeTimestamp)) { postUnbookedEvent(anchorId, it as BookRsp?) }
    }

    fun loadLiveRooms() {
        val observable = followListModel.recent50LiveRooms
        val d = observable.subscribe(
                { liveRoom -> applyLiveRooms(liveRoom) },
                { error -> onLiveRoomError(error) })
        addDisposable(d)
    }

    fun loadActivitySubscribe() {
        val d = mainDataManager.fetchSubscriptList()
                .subscribe({ list -> applyActivitySubscribe(list) },
                        { error -> LogUtil.error("HomeData", " fetchSubscriptList error " + error?.message) })
        addDisposable(d)
    }

    fun loadRecommendFollows() {
        val d = mainDataManager
                .fetchRecommendFollowList()
                .subscribe({ listBeans -> applyRecommendFollows(listBeans) },
                        { error -> onRecommendFollowsError(error) })
        addDisposable(d)
    }

    private fun applyLiveRooms(liveRoom: LiveRoomListView) {
        liveRoomData.setValue(liveRoom.liveRoomViewList)
    }

    /**
     * On error the live room list becomes null, recommended follows become an empty list, and
     * activity subscriptions keep their last value.
     */
    private fun onLiveRoomError(error: Throwable?) {
        liveRoomData.setValue(null)
        LogUtil.error("HomeData", " getRecent50LiveRoom error " + error?.message)
    }

    private fun applyActivitySubscribe(list: ActivitySubscribeListRsp?) {
        activitySubscribeData.setValue(list?.activitySubscribeList)
    }

    private fun applyRecommendFollows(listBeans: RefreshFollowListBean?) {
        val data = listBeans?.data?.list
        LogUtil.info("HomeData", " reqRecommendFollowData " + data?.size)
        // A null response, data or list posts null, not an empty list.
        recommendFollowData.setValue(data)
    }

    private fun onRecommendFollowsError(error: Throwable?) {
        recommendFollowData.setValue(ArrayList())
        LogUtil.error("HomeData", " reqRecommendFollowData " + error?.message)
    }

    /**
     * A refresh restarts at page 1 with no token, and any other call requests the next page. Calls
     * made while a request is pending are dropped. Each success replaces liveVideoData with that
     * page only, so observers must append the pages themselves.
     */
    fun loadLiveVideos(refresh: Boolean) {
        if (loading) {
            return
        }
        loading = true
        if (refresh) {
            pageNum = 1
            pageContext = null
        } else {
            pageNum++
        }
        val observable = followListModel.getFollowPageRecommendList(20, pageNum, pageContext)
        subscribeWithCallbacks<LiveVideoListView>(observable, {
            // With a non-empty pageContext, iHasMore decides. Otherwise pageNum is compared with
            // pageCount: with pageCount 3, hasMore is true after page 2 and false after page 3,
            // and a missing pageControlView counts as 0.
            hasMore = if (it?.pageContext?.isNotEmpty() == true) {
                //context非空，视上游返回的hasMore为准
                it?.iHasMore == 1
            } else {
                //页数超过pageCount，hasMore=false
                (it?.pageControlView?.pageCount ?: 0) > pageNum
            }
            liveVideoData.setValue(it?.liveVideoViewList)
            pageContext = it?.pageContext
            loading = false
        }, {
            loading = false
            if (!refresh) {
                // Undoes the increment so the next call retries the same page, with pageContext
                // unchanged.
                pageNum--
            }
        })
    }

}
