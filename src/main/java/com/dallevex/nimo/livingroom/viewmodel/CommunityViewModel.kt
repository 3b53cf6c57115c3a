/*
 * Backs a community feed: a tab config, paged post lists, like and favour toggles for topics and
 * posts, live-notice booking and anchor follow. Each request goes through a model or utility
 * object. Results land in LiveData fields, or go to caller callbacks for live notices, and every
 * subscription is registered through the base class so it ends with the ViewModel. loadPostList
 * and loadTopPostList share the same page, gameId and reachedEnd state, so calling one changes the
 * page the other requests next. postCache collects posts across pages and is emptied only when a
 * refresh response arrives.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.utils.FollowReporter
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.livingroom.utils.VideoModelExtensions
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.CommunityPostListBean
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.repository.room_list.model.CommunityModel
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo

import huya.com.network.api.ErrorCode

import io.reactivex.functions.Consumer

class CommunityViewModel : BaseViewModel() {

    private val communityModel = CommunityModel()

    private val followModel: IFollowListModel = FollowListModelImpl.getInstance()

    private val searchService = SearchServiceImpl()

    private val demandModel = DemandVideoInfoModelImpl()

    var likeResult = MutableLiveData<LikeOrFavorRsp>()
        private set
    val followResult = MutableLiveData<FollowResult>()

    private val searchResult = MutableLiveData<Any>()

    val tabConfig = MutableLiveData<CommunityTabConfigRsp>()
    val postListResult = MutableLiveData<CommunityPostListBean?>()

    /**
     * Posts already handed to observers, in arrival order. Each new page is checked against it by
     * contentId before being appended.
     */
    val postCache = mutableListOf<InformationFeedVo>()

    /**
     * Number of the last page requested: 0 before any load, 1-based after.
     */
    private var page: Int = 0
    private var gameId: Int = 0
    /**
     * Set when a response holds fewer than 20 posts or none, and reset by a refresh.
     */
    var reachedEnd: Boolean = false
        private set

    /**
     * The three booleans passed to LikeOrFavorRsp follow one pattern in all four methods. The
     * first is true for topics and false for posts, the second true for like and false for unlike,
     * and the third false on success and true on failure.
     */
    fun likeTopic(pageId: Long?, contentId: String?, data :InformationFeedVo?, dynamicType: Int) {
        // With a null id the method returns before any request, and nothing is posted.
        contentId ?: return
        // If the model returns null, nothing is subscribed and likeResult is not updated.
        val likeTopic = followModel.likeTopic3(contentId)?.subscribe({
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId, true, true, false, data, dynamicType)
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
        }, {
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId, true, true, true, data, dynamicType)
            val code: Int = ErrorCode.fromThrowable(it)
            // Error code 15070 shows the block_08 message, and any other code shows
            // photo_save_failed.
            if (code == 15070) ToastUtil.showShort(ResourceUtils.getString(R.string.block_08)) else ToastUtil.showShortResource(R.string.photo_save_failed)
            it.printStackTrace()

        })
        likeTopic?.let { addDisposable(it) }
    }

    fun unlikeTopic(pageId: Long?, contentId: String?, data :InformationFeedVo?, dynamicType: Int) {
        contentId ?: return
        val unLikeTopic = followModel.unlikeTopic(contentId)?.subscribe({
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId, true, false, false, data, dynamicType)
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }, {
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId, true, false, true, data, dynamicType)
            val code: Int = ErrorCode.fromThrowable(it)
            // Here only code 15070 shows a toast; other errors only post the failed result.
            if (code == 15070) ToastUtil.showShortResource(R.string.block_08)
            it.printStackTrace()

        })
        unLikeTopic?.let { addDisposable(it) }
    }

    fun likePost(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        resourceId ?: return
        // The second argument is 0 here and 1 in dislikePost.
        val favorVideo2 = demandModel.favorVideo2(resourceId, 0)?.subscribe({
            // A response that arrives still counts as a failure unless its code is 0. For example,
            // code 15070 posts a failed result and shows block_08.
            if (it.code == 0) likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, true, false, data, dynamicType) else {
                likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, true, true, data, dynamicType)
                if (it.code == 15070) ToastUtil.showShortResource(R.string.block_08)
                else ToastUtil.showShortResource(R.string.photo_save_failed)
            }

            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
        }, {
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, true, true, data, dynamicType)
            ToastUtil.showShortResource(R.string.photo_save_failed)
            it.printStackTrace()

        })
        favorVideo2?.let { addDisposable(it) }

    }

    fun dislikePost(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        resourceId ?: return
        val favorVideo2 = demandModel.favorVideo2(resourceId, 1)?.subscribe({
            when (it.code) {
                0 -> {
                    likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, false, false, data, dynamicType)
                }
                15070 -> {
                    ToastUtil.showShortResource(R.string.block_08)
                    likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, false, true, data, dynamicType)
                }
                else -> {
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                    likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, false, true, data, dynamicType)
                }
            }

            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }, {
            likeResult.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId, false, false, true, data, dynamicType)
            ToastUtil.showShortResource(R.string.photo_save_failed)
            it.printStackTrace()

        })
        favorVideo2?.let { addDisposable(it) }

    }

    /**
     * The result goes straight to the caller's callbacks and is not kept in any LiveData.
     */
    fun subscribeLiveNotice(anchorId: Long, nextLiveNoticeTimestamp: Long, onNext: Consumer<in Any>, onError: Consumer<in Throwable>) {
        addDisposable(communityModel.bookLiveNotice(anchorId, nextLiveNoticeTimestamp).subscribe(onNext, onError))
    }

    fun unsubscribeLiveNotice(anchorId: Long, nextLiveNoticeTimestamp: Long, onNext: Consumer<in Any>, onError: Consumer<in Throwable>) {
        addDisposable(communityModel.cancelBookLiveNotice(anchorId, nextLiveNoticeTimestamp).subscribe(onNext, onError))
    }

    /**
     * The callback's FollowResult is forwarded unchanged to followResult. The returned disposable
     * is tied to this ViewModel.
     */
    fun followAnchor2(anchorId: Long, roomId: Long, postId: String?) {
        FollowReporter.setPostId(postId)
        val disposable = LivingRoomUtil.followAnchor(anchorId, roomId, LivingRoomUtil.ContentType.POST, "community") {
            followResult.value = it
        }
        addDisposable(disposable)
    }

    fun unfollowAnchor(anchorId: Long, postId: String?) {
        FollowReporter.setPostId(postId)
        val disposable = LivingRoomUtil.unFollowAnchor(anchorId, LivingRoomUtil.ContentType.POST, "community") {
            followResult.value = it
        }
        addDisposable(disposable)
    }

    /**
     * On error tabConfig becomes null, so observers must handle a null config.
     */
    fun loadTabConfig() {
        subscribeWithCallbacks(communityModel.fetchCommunityTabConfig(RequestParamsHelper.getRegionId()), { rsp ->
            tabConfig.value = rsp
        }, { error ->
            tabConfig.value = null
        })
    }

    fun loadPostList(gameId: Int,
                     postId: String?,
                     sortType: Int,
                     refresh: Boolean) {
        // Refresh and load-more both move page before the request is sent.
        if (refresh) {
            // A refresh with a sort other than 1, or for a different game, restarts at page 1.
            if (sortType != 1 || gameId != this.gameId) {
                reachedEnd = false
                page = 1
            } else {
                // A refresh with sort 1 for the same game moves on one page, and wraps to page 1
                // once the end was reached. Page 3 not at the end gives 4; page 3 at the end gives
                // 1.
                page = (if (reachedEnd) 0 else page) + 1
                reachedEnd = false
            }
        } else {
            // Load-more advances even when reachedEnd is already set. For example, page 2 becomes
            // 3.
            ++page
        }
        // Stored before the response, so the next call compares against this game even if this
        // request fails.
        this.gameId = gameId
        LogUtil.debugWithTag("CommunityFragment", "getPostList $refresh, $gameId, $page, $sortType")

        subscribeWithCallbacks(communityModel.fetchCommunityTabPostList(gameId,
            postId,
            sortType,
            page,
            RequestParamsHelper.getRegionId()), { rsp ->
            if (rsp != null) {
                val temp = rsp.postList
                // For example, 12 posts marks the end, while exactly 20 does not.
                if (temp == null || temp.size < 20) reachedEnd = true

                // The cache is cleared only once a refresh succeeds, so after a failed refresh the
                // old posts stay.
                if (refresh) {
                    postCache.clear()
                }

                LogUtil.debugWithTag("CommunityFragment", "getPostList result ${temp?.size}")

                // Keep only posts that are not cached yet
                var length = 0
                // Only the cache is checked, so two posts with the same contentId in one response
                // both pass.
                temp.orEmpty().filter {  vo ->
                    length = 0
                    // length serves as a found flag, reset for each incoming post.
                    postCache.forEach {
                        if(vo.contentId.equals(it.contentId)) {
                            length = 1
                            // This only skips to the next cached item, so the scan covers the
                            // whole cache while the flag stays 1.
                            return@forEach
                        }
                    }
                    length == 0
                }.also {
                    // Each new post that has video content gets the current time as its start
                    // time.
                    for (i in 0..it.size-1) {
                        it[i].videoContentVo?.let {
                            VideoModelExtensions.setStartTime(it, System.currentTimeMillis())
                        }
                    }
                }.also {
                    postCache.addAll(it)
                }.also {
                    // Observers get only this page's new posts, not the whole cache. The single
                    // postId fills the second slot.
                    postListResult.value = CommunityPostListBean(it,postId, null, gameId)
                }

            }
        }, { error ->
            showNetworkError()
            // A failure shows the network error and posts null, and leaves the cache and the
            // advanced page number as they were.
            postListResult.value = null
        })
    }

    /**
     * Same paging rules and shared state as loadPostList, but the request carries a list of post
     * ids.
     */
    fun loadTopPostList(gameId: Int,
                     postIds: ArrayList<String>?,
                     sortType: Int,
                     refresh: Boolean) {
        if (refresh) {
            if (sortType != 1 || gameId != this.gameId) {
                reachedEnd = false
                page = 1
            } else {
                page = (if (reachedEnd) 0 else page) + 1
                reachedEnd = false
            }
        } else {
            ++page
        }
        this.gameId = gameId
        LogUtil.debugWithTag("CommunityFragment", "getPostListForTop $refresh, $gameId, $page, $sortType")

        subscribeWithCallbacks(communityModel.fetchCommunityTabPostListWithTopIds(gameId,
            postIds,
            sortType,
            page,
            RequestParamsHelper.getRegionId()), { rsp ->
            if (rsp != null) {
                val temp = rsp.postList
                if (temp == null || temp.size < 20) reachedEnd = true

                // Clearing happens before the filter runs, so on a refresh the cache scan below
                // finds nothing and resets no start times.
                if (refresh) {
                    postCache.clear()
                }
                LogUtil.debugWithTag("CommunityFragment", "getPostList result ${temp?.size}")

                // Keep only posts that are not cached yet; cached posts up to the first match get a new start time
                var length = 0
                temp.orEmpty().filter { vo ->
                    length = 0
                    // Every cached post scanned before a match gets a new start time, or every
                    // cached post when there is no match. This repeats for each incoming post, so
                    // an empty response resets none.
                    for (cached in postCache) {
                        VideoModelExtensions.setStartTime(cached.videoContentVo, System.currentTimeMillis())
                        if(vo.contentId.equals(cached.contentId)) {
                            length = 1
                            break
                        }
                    }
                    length == 0


                }.also {
                    for (i in 0..it.size-1) {
                        it[i].videoContentVo?.let {
                            VideoModelExtensions.setStartTime(it, System.currentTimeMillis())
                        }
                    }
                }.also {
                    // The cache grows by the filtered posts only, keeping one entry per contentId
                    // across pages.
                    postCache.addAll(it)
                }.also {
                    // The id list fills the third slot and the single postId slot is null, the
                    // reverse of loadPostList.
                    postListResult.value = CommunityPostListBean(it,null, postIds, gameId)
                }

            }
        }, { error ->
            showNetworkError()
            // As in loadPostList, a failure leaves the page advanced and the cache untouched.
            postListResult.value = null
        })
    }
}
