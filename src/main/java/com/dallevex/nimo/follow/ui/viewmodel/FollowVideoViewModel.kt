package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BookParam
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import huya.com.network.api.ErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

/**
 * 关注下Post Feed相关操作
 */
class FollowVideoViewModel : BaseViewModel() {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FollowVideoViewModel() }
        /**
         * Read from preferences once, when the companion is first used, and shared by all
         * instances. A default of 0 counts every fetched post with a positive createTime as
         * unread.
         */
        private var lastReadTime: Int = SharedPreferenceManager.getInt(
            "home_preference",
            "follow_dynamic_read_time",
            0
        )

        /**
         * Only the in-memory value changes. Nothing here writes it back to the preference, so the
         * next process start reads the stored value again.
         */
        fun updateLastReadTime(time: Int) {
            lastReadTime = time
        }
    }

    private val tag = "FollowVideoViewModel"

    private val followListModel = FollowListModelImpl.getInstance()
    private val demandVideoInfoModel = DemandVideoInfoModelImpl()

    private var likeResultLiveData = MutableLiveData<LikeOrFavorRsp>()
    private val feedLiveData = MutableLiveData<GetFollowPostFeedRsp>()
    private val unreadCountLiveData = MutableLiveData<Int>()

    fun getFeedLiveData(): MutableLiveData<GetFollowPostFeedRsp> {
        return feedLiveData
    }

    fun loadUnreadFollowPostFeed() {
        // When no user is logged in, nothing is requested and the unread LiveData keeps its
        // previous value.
        if (UserMgr.getInstance().hasUserInfo()) {
            LogUtil.info(tag, "getFollowPostFeedUnRead time: $lastReadTime")
            // Only one page of up to 20 posts is fetched, so the count reflects that page alone
            // and not the full backlog.
            subscribeWithCallbacks(followListModel.getFollowPostFeed2(2, null, 20), {
                var count = 0
                // A null response or null content list throws here instead of producing a zero
                // count.
                it?.content!!.forEach { vo ->
                    if (vo.createTime > lastReadTime) {
                        count++
                    }
                }
                unreadCountLiveData.value = count
                LogUtil.info(tag, "getFollowPostFeedUnRead count: $count")
            }, {
                LogUtil.info(tag, "getFollowPostFeedUnRead error")
            })
        }
    }

    fun getLikeResultLiveData(): MutableLiveData<LikeOrFavorRsp> {
        return likeResultLiveData
    }

    fun getUnreadCountLiveData(): MutableLiveData<Int> {
        return unreadCountLiveData
    }

    fun bookLive2(
        anchorId: Long,
        nextLiveNoticeTimestamp: Long,
        onNext: Consumer<in BookRsp>,
        onError: Consumer<in Throwable>
    ) {
        val param = BookParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        // Results are delivered on the main thread so callers can update views directly. The
        // disposable is tracked so the request ends with this view model.
        val subscribe: Disposable = NS.get(LivingRoomServiceJavaNs::class.java).bookLive(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
        addDisposable(subscribe)
    }

    fun cancelLiveBook(
        anchorId: Long,
        nextLiveNoticeTimestamp: Long,
        onNext: Consumer<in BookRsp>,
        onError: Consumer<in Throwable>
    ) {
        val param = BookParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorId = anchorId
        param.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp
        val subscribe: Disposable = NS.get(LivingRoomServiceJavaNs::class.java).cancelBook(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError)
        addDisposable(subscribe)
    }

    fun loadFollowPostFeed(type: Int, syncKey: String?) {
        LogUtil.info(tag, "getFollowPostFeed")
        // Each call requests a page of 20 from the given syncKey, and a null syncKey is passed
        // through unchanged.
        subscribeWithCallbacks(
            followListModel.getFollowPostFeed2(type, syncKey, 20),
            { feedLiveData.value = it },
            { feedLiveData.value = null })
    }

    fun unlikeVideo(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        // A null resourceId returns without posting any result, so observers get no callback.
        resourceId ?: return
        // The second argument is 1 in this unlike call and 0 in likeVideo. The callbacks assign
        // LiveData.value directly, which LiveData only allows on the main thread.
        demandVideoInfoModel.favorVideo2(resourceId, 1)?.subscribe({
            if (it.code == 0) {
                likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = false, isPost = false, isFail = false, data = data, dynamicType = dynamicType)
            } else {
                // 15070 gets its own block_08 message, and any other nonzero code gets the generic
                // failure text.
                if (it.code == 15070) {
                    ToastUtil.showShortResource(R.string.block_08)
                } else {
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                }
                // isLike still records the attempted action (false), and isFail tells observers
                // it did not take effect.
                likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = false, isPost = false, isFail = true, data = data, dynamicType = dynamicType)
            }
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }) { throwable: Throwable ->
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = false, isPost = false, isFail = true, data = data, dynamicType = dynamicType)
            ToastUtil.showShortResource(R.string.photo_save_failed)
            throwable.printStackTrace()
        }?.let {
            addDisposable(it)
        }
    }

    fun likeVideo(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        resourceId ?: return
        demandVideoInfoModel.favorVideo2(resourceId, 0)?.subscribe({
            if (it.code == 0) {
                likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = true, isPost = false, isFail = false, data = data, dynamicType = dynamicType)
            } else {
                if (it.code == 15070) {
                    ToastUtil.showShortResource(R.string.block_08)
                } else {
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                }
                likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = true, isPost = false, isFail = true, data = data, dynamicType = dynamicType)
            }
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
        }) { throwable: Throwable ->
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), resourceId, isLike = true, isPost = false, isFail = true, data = data, dynamicType = dynamicType)
            ToastUtil.showShortResource(R.string.photo_save_failed)
            throwable.printStackTrace()
        }?.let {
            addDisposable(it)
        }
    }

    fun likeTopic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int) {
        contentId ?: return
        // Unlike the video calls, success here is any emitted item, with no response code check.
        // Failures arrive only through the error callback.
        followListModel.likeTopic3(contentId)?.subscribe({
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), contentId, isLike = true, isPost = true, isFail = false, data = data, dynamicType = dynamicType)
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
        }) { throwable: Throwable ->
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), contentId, isLike = true, isPost = true, isFail = true, data = data, dynamicType = dynamicType)
            // The error code is read from the throwable, since no response object exists on this
            // path.
            if (ErrorCode.fromThrowable(throwable) == 15070) {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08))
            } else {
                ToastUtil.showShortResource(R.string.photo_save_failed)
            }
            throwable.printStackTrace()
        }?.let {
            addDisposable(it)
        }
    }

    fun unlikeTopic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int) {
        contentId ?: return
        followListModel.unlikeTopic(contentId)?.subscribe({
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), contentId, isLike = false, isPost = true, isFail = false, data = data, dynamicType = dynamicType)
            LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }) { throwable: Throwable ->
            likeResultLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUserId(), contentId, isLike = false, isPost = true, isFail = true, data = data, dynamicType = dynamicType)
            // Only 15070 shows a toast on this path. Other unlike failures still post isFail =
            // true but stay silent.
            if (ErrorCode.fromThrowable(throwable) == 15070) {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.block_08))
            }
            throwable.printStackTrace()
        }?.let {
            addDisposable(it)
        }
    }
}
