/*
 * Backs a personal profile page: each load or action method subscribes to a reactive request from
 * PersonalModelImpl or PersonalDynamicModelImpl and publishes the outcome into its own LiveData
 * field, usually null on failure. The page observes these fields through the @JvmField references
 * or the matching getters, which return the same instances. Four loaders also record failures in
 * the shared loadingStateLiveData bit mask and in errorFlagLiveData. Like, unlike, favor and
 * delete results all go through likeOrFavorLiveData or deleteDynamicLiveData, tagged with enough
 * context for the page to find the affected item. Every result is written with the LiveData value
 * setter, which must run on the main thread, so the returned streams have to deliver there.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.IPersonalRepository
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.entity.common.PersonalVideoPlayingBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.bean.PersonalDynamicDeleteBean
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.personal_repository.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.guild.GuildInfo
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp
import huya.com.network.api.ErrorCode
import io.reactivex.functions.Consumer

class PersonalViewModel : BaseViewModel() {

    /**
     * Looked up once per view model; like and unlike success reports go through it and are skipped
     * when no feature is registered.
     */
    private var personalRepository: IPersonalRepository? = FeatureManager.getFeature(IPersonalRepository::class.java)
    /**
     * Only ever assigned here, which is what the non-null assertions in the booking methods rely
     * on.
     */
    private var personalModel: PersonalModelImpl? = PersonalModelImpl()
    private var personalDynamicModel: PersonalDynamicModelImpl? = PersonalDynamicModelImpl()
    @JvmField var userCardLiveData = MutableLiveData<GetUserInfoCardRsp?>()
    @JvmField var guildInfoLiveData = MutableLiveData<GuildInfo?>()
    @JvmField var aggregateVideosLiveData = MutableLiveData<AggregateVideosView?>()
    @JvmField var gameListLiveData = MutableLiveData<GameListView?>()
    @JvmField var scheduleLiveData = MutableLiveData<ScheduleForPersonalPageRsp?>()
    @JvmField var informationFeedLiveData = MutableLiveData<GetInformationFeedByAuthorIdRsp?>()
    /**
     * Never written by any method in this class.
     */
    @JvmField var pendingLiveData = MutableLiveData<Any?>()
    @JvmField var deleteDynamicLiveData = MutableLiveData<PersonalDynamicDeleteBean?>()
    @JvmField var userRoomListLiveData = MutableLiveData<GetUserRoomListRsp?>()
    @JvmField var likeOrFavorLiveData = MutableLiveData<LikeOrFavorRsp?>()
    @JvmField var bookLiveData = MutableLiveData<BookRsp?>()

    //页面的状态
    @JvmField val loadingStateLiveData = MutableLiveData<Int>()

    //代表的是页面存在错误的mark位数
    @JvmField var errorFlagLiveData: MutableLiveData<Int>? = null

    /**
     * Has no getter, so observers read the field directly; written only by setVideoPlaying.
     */
    @JvmField val videoPlayingLiveData = MutableLiveData<PersonalVideoPlayingBean?>()

    /**
     * Both masks start at 0 so the loaders' value?.let blocks always find a value to OR into.
     */
    init {
        loadingStateLiveData.value = 0
        errorFlagLiveData = MutableLiveData()
        errorFlagLiveData?.value = 0
    }
    //展示个人信息接口
    fun loadUserCard(uid: Long, roomId: Long) {
        // On failure the mask gets 7, setting the three low bits at once, while errorFlag is set
        // to 1; for example, from 0 a failed user card gives 7, and a later failed game list gives
        // 7 or 8 = 15.
        personalModel?.getUserInfoCard3(uid, roomId)?.subscribeWithCallbacks(
                callback = { info ->
                    userCardLiveData.value = info
                },
                errorCallback = {
                    userCardLiveData.value = null
                    loadingStateLiveData.value?.let { loadingState ->
                        loadingStateLiveData.value = loadingState or 7
                    }
                    errorFlagLiveData?.value = 1
                }
        )
    }

    /**
     * Failure clears scheduleLiveData but leaves both error masks untouched, unlike the user card,
     * game list, videos and feed loaders.
     */
    fun loadSchedule(anchorId: Long) {
        personalModel?.getScheduleForPersonalPage(anchorId)?.subscribeWithCallbacks(
                callback = { scheduleList ->
                    scheduleLiveData.value = scheduleList
                },
                errorCallback = {
                    scheduleLiveData.value = null
                }
        )
    }

    /**
     * Like the schedule loader, a failure only publishes null and sets no error bit.
     */
    fun loadGuildInfo(anchorId: Long) {
        personalModel?.getAnchorGuildInfo2(anchorId)?.subscribeWithCallbacks(
                callback = { info ->
                    guildInfoLiveData.value = info
                },
                errorCallback = {
                    guildInfoLiveData.value = null
                }
        )
    }

    /**
     * Failure ORs bit 8 into the loading state, while errorFlag is overwritten with 8 rather than
     * accumulated, so it only holds the most recent failing loader's bit.
     */
    fun loadGameList(anchorId: Long, roomId: Long) {
        personalModel?.getAnchorGameTagList(anchorId, roomId)?.subscribeWithCallbacks(
                callback = { gamList ->
                    gameListLiveData.value = gamList
                },
                errorCallback = {
                    gameListLiveData.value = null
                    loadingStateLiveData.value?.let { loadingState ->
                        loadingStateLiveData.value = loadingState or 8
                    }
                    errorFlagLiveData?.value = 8
                }
        )
    }

    /**
     * Failure ORs bit 16 into the loading state and overwrites errorFlag with 16.
     */
    fun loadAggregateVideos(anchorId: Long, pageSize: Int) {
        personalModel?.getAggregateVideos(anchorId, pageSize)?.subscribeWithCallbacks(
                callback = { view ->
                    aggregateVideosLiveData.value = view
                },
                errorCallback = {
                    aggregateVideosLiveData.value = null
                    loadingStateLiveData.value?.let { loadingState ->
                        loadingStateLiveData.value = loadingState or 16
                    }
                    errorFlagLiveData?.value = 16
                }
        )
    }

    //订阅
    fun loadBookInfo(anchorId: Long, nextLiveNoticeTimestamp: Long, onNext: Consumer<BookRsp?>?, onError: Consumer<Throwable?>?) {
        // LiveData is updated before the caller's consumer runs, so observers already see the
        // response when onNext fires; either consumer may be null.
        val disposable = personalModel!!.bookLive4(anchorId, nextLiveNoticeTimestamp).subscribe(
                { rsp ->
                    bookLiveData.value = rsp
                    onNext?.accept(rsp)

                },
                {
                    // The throwable itself is passed only to onError; LiveData observers just
                    // receive null.
                    bookLiveData.value = null
                    onError?.accept(it)
                }
        )
        addDisposable(disposable)
    }

    /**
     * Calls cancelBook4 and publishes into the same bookLiveData as loadBookInfo, so observers
     * cannot tell the two responses apart by channel.
     */
    fun loadBookStatus(anchorId: Long, nextLiveNoticeTimestamp: Long, onNext: Consumer<BookRsp?>?, onError: Consumer<Throwable?>?) {
        val disposable = personalModel!!.cancelBook4(anchorId, nextLiveNoticeTimestamp).subscribe(
                { rsp ->
                    bookLiveData.value = rsp
                    onNext?.accept(rsp)

                },
                {
                    bookLiveData.value = null
                    onError?.accept(it)
                }
        )
        addDisposable(disposable)
    }

    /**
     * A null contentId makes this a silent no-op: no request, no LiveData update.
     */
    fun likeDynamic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int) {
        if (contentId == null) {
            return
        }
        personalDynamicModel?.likeTopic2(contentId)?.subscribe(
                { rsp ->
                    LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
                    // In this constructor call, the third argument is true for topic calls and
                    // false for resource calls, the fourth is true for like and false for unlike,
                    // and the fifth is true only on failure, so the page can roll back an
                    // optimistic toggle.
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId ?: "", true, true, false, data, dynamicType)
                    // Reports the like to the repository with 1, but only after the request
                    // succeeded.
                    personalRepository?.reportLike(pageId, 1)
                },
                {
                    // Same payload as success except the failure flag, so observers should revert
                    // rather than confirm.
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId ?: "", true, true, true, data, dynamicType)
                }
        )?.let { addDisposable(it) }
    }

    /**
     * Mirrors likeDynamic with unLikeTopic2; success reports 0 and the fourth constructor argument
     * is false.
     */
    fun unlikeDynamic(pageId: Long?, contentId: String?, data: InformationFeedVo?, dynamicType: Int) {
        if (contentId == null) {
            return
        }
        personalDynamicModel?.unLikeTopic2(contentId)?.subscribe(
                {
                    LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId ?: "", true, false, false, data, dynamicType)
                    personalRepository?.reportLike(pageId, 0)
                },
                {
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, contentId ?: "", true, false, true, data, dynamicType)
                }
        )?.let { addDisposable(it) }
    }

    /**
     * Both ids are required; a missing one returns without publishing anything.
     */
    fun deleteDynamic(position: Int, contentId: String?, authorId: String?) {
        if (contentId == null || authorId == null) {
            return
        }
        // Success carries the response, the list position and contentId so the page can remove the
        // row at that position; failure publishes null.
        personalDynamicModel?.deleteContentInFeed(contentId, authorId)?.subscribe(
                { rsp ->
                    deleteDynamicLiveData.value = PersonalDynamicDeleteBean(rsp, position, contentId)
                },
                {
                    deleteDynamicLiveData.value = null
                }
        )?.let { addDisposable(it) }
    }

    /**
     * syncKey and count are passed through to the model unchanged; the paging cursor is supplied
     * entirely by the caller.
     */
    fun loadInformationFeed(authorId: String?, syncKey: String?, count: Int) {
        LogUtil.info("PersonalViewModel", "PersonalViewModel : getInformationFeedByAuthorId myId: ${UserMgr.getInstance().udbUserId}, authorId : $authorId")
        personalDynamicModel?.getInformationFeed(authorId, syncKey, count)?.subscribe(
                {
                    LogUtil.info("PersonalViewModel", "PersonalViewModel : getInformationFeedByAuthorId data size : ${it?.content?.size ?: "null"}, syncKey: $syncKey")
                    informationFeedLiveData.value = it
                },
                {
                    LogUtil.info("PersonalViewModel", "PersonalViewModel : getInformationFeedByAuthorId data error")
                    informationFeedLiveData.value = null
                    // Failure ORs bit 32 into the loading state and overwrites errorFlag with 32.
                    loadingStateLiveData.value?.let { loadingState ->
                        loadingStateLiveData.value = loadingState or 32
                    }
                    errorFlagLiveData?.value = 32
                    // Unlike the other loaders, a feed failure also shows a toast with the
                    // ErrorCode derived from the throwable.
                    ToastUtil.showShortText(ErrorCode.fromThrowable(it).toString())

                }
        )?.let { addDisposable(it) }
    }

    /**
     * page and pageSize go straight to the model; a failure publishes null with no error bit or
     * toast.
     */
    fun loadUserRoomList(udbUserId: Long, page: Int, pageSize: Int) {
        personalModel?.getUserRoomList2(udbUserId, page, pageSize)?.subscribe(
                {
                    LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                    userRoomListLiveData.value = it
                },
                {
                    userRoomListLiveData.value = null
                }
        )?.let { addDisposable(it) }
    }

    /**
     * Uses favorVideo with 0 for like; the stream can succeed while the body reports failure, so
     * the response code is checked as well.
     */
    fun likeResource(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        if (resourceId == null) {
            return
        }
        personalModel?.favorVideo(resourceId, 0)?.subscribe(
                {
                    LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : likeTopic")
                    // Only code 200 counts as success and triggers reportLike with 1; any other
                    // code publishes the failure flag.
                    if (it.code == 200) {
                        likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, true, false, data, dynamicType)
                        personalRepository?.reportLike(pageId, 1)
                    } else {
                        likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, true, true, data, dynamicType)
                        // Code 15070 selects the block_08 message; every other non-200 code and
                        // any stream error show photo_save_failed.
                        if (it.code == 15070) {
                            ToastUtil.showShortResource(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource(R.string.photo_save_failed)
                        }
                    }
                },
                {
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, true, true, data, dynamicType)
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                }
        )?.let { addDisposable(it) }
    }

    /**
     * Uses favorVideo with 1 for unlike, with the same code handling as likeResource.
     */
    fun unlikeResource(pageId: Long?, resourceId: String?, data: InformationFeedVo?, dynamicType: Int) {
        if (resourceId == null) {
            return
        }
        personalModel?.favorVideo(resourceId, 1)?.subscribe(
                { it ->
                    LogUtil.debugWithTag("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                    // reportLike with 0 is called for every delivered response, before the code
                    // check, so it also runs when the code is not 200.
                    personalRepository?.reportLike(pageId, 0)
                    if (it.code == 200) {
                        likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, false, false, data, dynamicType)
                    } else {
                        if (it.code == 15070) {
                            ToastUtil.showShortResource(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource(R.string.photo_save_failed)
                        }
                        likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, false, true, data, dynamicType)
                    }
                },
                {
                    likeOrFavorLiveData?.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId, resourceId ?: "", false, false, true, data, dynamicType)
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                }
        )?.let { addDisposable(it) }
    }

    fun getUserCardLiveData(): MutableLiveData<GetUserInfoCardRsp?> {
        return userCardLiveData
    }

    fun getScheduleLiveData(): MutableLiveData<ScheduleForPersonalPageRsp?> {
        return scheduleLiveData
    }

    fun getGameListLiveData(): MutableLiveData<GameListView?> {
        return gameListLiveData
    }

    fun getAggregateVideosLiveData(): MutableLiveData<AggregateVideosView?> {
        return aggregateVideosLiveData
    }

    fun getLoadingStateLiveData(): MutableLiveData<Int> {
        return loadingStateLiveData
    }

    fun getErrorFlagLiveData(): MutableLiveData<Int>? {
        return errorFlagLiveData
    }

    fun getGuildInfoLiveData(): MutableLiveData<GuildInfo?> {
        return guildInfoLiveData
    }

    fun getLikeOrFavorLiveData(): MutableLiveData<LikeOrFavorRsp?> {
        return likeOrFavorLiveData
    }

    fun getInformationFeedLiveData(): MutableLiveData<GetInformationFeedByAuthorIdRsp?> {
        return informationFeedLiveData
    }

    fun getDeleteDynamicLiveData(): MutableLiveData<PersonalDynamicDeleteBean?> {
        return deleteDynamicLiveData
    }

    fun getBookLiveData(): MutableLiveData<BookRsp?> {
        return bookLiveData
    }

    fun getUserRoomListLiveData(): MutableLiveData<GetUserRoomListRsp?> {
        return userRoomListLiveData
    }

    /**
     * Publishes a new bean on every call, even when position and startPlay repeat, so observers
     * are notified each time.
     */
    fun setVideoPlaying(position: Int, startPlay: Boolean) {
        videoPlayingLiveData?.value = PersonalVideoPlayingBean(startPlay, position)
    }

    companion object
}
