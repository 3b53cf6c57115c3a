/*
 * Runs the search screen's keyword searches, video searches, follow and unfollow actions and live
 * bookings, and hands the results to observers. Search and follow results go out through LiveData
 * fields, while booking results are posted as LivingScheduleStatusEvent on the event bus. A
 * keyword search checks an LRU cache of 30 entries first, and only a miss sends a request; a
 * successful request then fills both the cache and the LiveData. Following needs a logged-in user,
 * and otherwise opens login and keeps the user in pendingUser. Every subscription made here is
 * handed to BaseViewModel, through addDisposable or subscribeWithCallbacks.
 */
package com.dallevex.nimo.search.viewmodel

import android.app.Activity
import android.os.Bundle
import android.util.LruCache
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingScheduleStatusEvent
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.repository.living_room.model.ILivingRoomViewModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomViewModelImpl
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.repository.search.model.ISearch
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.BookRsp
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp
import io.reactivex.Observable

class SearchViewModel : BaseViewModel() {

    private val searchService: ISearch = SearchServiceImpl()

    private val livingRoomViewModel: ILivingRoomViewModel = LivingRoomViewModelImpl()

    val searchCompleteResult = MutableLiveData<SearchCompleteRsp?>()

    // Completed search results, keyed by search word
    private val searchCache = LruCache<String, SearchCompleteRsp?>(30)

    /**
     * Both follow and unfollow results land here, so observers see whichever request finished last
     * and must tell them apart from the FollowResult itself.
     */
    val followResult = MutableLiveData<FollowResult?>()

    // User remembered when following required a login first
    var pendingUser: SearchUserBean? = null

    /**
     * A failed video search sets this to null, so observers cannot tell an error from a null
     * response.
     */
    val searchVideoResult = MutableLiveData<SearchVideoRsp?>()

    /**
     * A cache hit posts the stored response and returns without any request. A miss returns null
     * from LruCache and falls through; null never counts as a hit, because only non-null responses
     * are ever cached.
     */
    fun search(keyWord: String) {
        var searchResult = searchCache[keyWord]
        if (searchResult != null) {
            searchCompleteResult.postValue(searchResult)
            return
        }
        // The AB config value is sent with the keyword, and it falls back to 1 when the config
        // does not supply one.
        val searchCompleteTestId = ABTestManager.getInstance().getConfigIntWithDefault("SearchCompleteTestID", 1)
        // Errors are only logged, so searchCompleteResult keeps its previous value when a request
        // fails.
        var disposable = (searchService.searchByKeyword(keyWord, searchCompleteTestId) as Observable<SearchCompleteRsp?>)
                .subscribe({ searchRsp: SearchCompleteRsp? ->
                    onSearchComplete(keyWord, searchRsp)
                }, { throwable: Throwable ->
                    onSearchError(throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Sends the keyword, page number, account and login ids, the region country code and a flag: 1
     * if the app was installed within three days, else 0. Unlike search, nothing here is cached,
     * so each page is fetched again every time.
     */
    fun searchVideo(keyWord: String, pageNo: Int) {
        var disposable = (searchService.searchUsersPage(keyWord, pageNo, RequestParamsHelper.getLoggedInAccountId(), RequestParamsHelper.getLoginUid(), if (ScoreUtils.isInstalledWithinThreeDays()) 1 else 0, RegionProvider.getCountryCode()) as Observable<SearchVideoRsp?>)
                .subscribe({
                    onSearchVideoResult(this, it)
                },
                        {
                            onSearchVideoError(this, it)
                        })
        addDisposable(disposable)
    }

    /**
     * A null response throws at rsp!! before the cache or the LiveData change. This path assigns
     * value directly, while the cache-hit path uses postValue.
     */
    private fun onSearchComplete(keyWord: String, rsp: SearchCompleteRsp?) {
        cacheSearchResult(keyWord, rsp!!)
        searchCompleteResult.value = rsp
        LogUtil.info(TAG, " searchComplete success ：" + rsp!!.searchWord + " " + rsp!!.anchors.size + " " + rsp!!.hots.size)
    }

    private fun onSearchError(throwable: Throwable) {
        LogUtil.error(TAG, " searchComplete error : " + throwable.message)
    }

    private fun cacheSearchResult(keyWord: String, rep: SearchCompleteRsp?) {
        searchCache.put(keyWord, rep)
    }

    /**
     * When logged in, the follow is sent at once, with udbUserId as the anchor id and userId as
     * the room id. Otherwise, login opens with request code 5001 and from=search_tab, and no
     * follow is sent. The user is kept in pendingUser, which this class never reads back.
     */
    fun follow(activity: Activity, user: SearchUserBean) {
        if (UserMgr.getInstance().hasUserInfo()) {
            followAnchor3(user.udbUserId, user.userId)
        } else {
            val bundle = Bundle()
            bundle.putString("from", "search_tab")
            LoginUtil.openLogin(activity, 5001, bundle)
            pendingUser = user
        }
    }

    fun unfollow(activity: Activity, user: SearchUserBean) {
        showUnfollowDialog(activity, user)
    }

    private fun followAnchor3(anchorId: Long, roomId: Long) {
        var disposable = LivingRoomUtil.followAnchor(anchorId, roomId, LivingRoomUtil.ContentType.OTHER, "streamer_result_list") { result ->
            onFollowResult(this, result)
        }
        addDisposable(disposable)
    }

    /**
     * Returns before showing any dialog or tracking anything when the activity is invalid. The
     * follow_cancel event is tracked once the dialog is shown, whichever button the user then
     * presses.
     */
    private fun showUnfollowDialog(activity: Activity, user: SearchUserBean) {
        if (CommonViewUtil.isInvalidActivity(activity)) return
        val commonDialog = CommonTextDialog(activity)
        commonDialog.setPositiveText(ResourceUtils.getString(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString(R.string.unfollow))
                .setMessage(ResourceUtils.getString(R.string.unfollow_dialog))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }

                    // The negative button confirms the unfollow, while the positive button only
                    // closes the dialog.
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        unFollowAnchor2(user.udbUserId)
                    }
                }).show()
        DataTrackerManager.getInstance().onEvent("follow_cancel", null)
    }

    /**
     * Only udbUserId is sent; unlike a follow, no room id is passed.
     */
    private fun unFollowAnchor2(anchorId: Long) {
        var disposable = LivingRoomUtil.unFollowAnchor(anchorId, LivingRoomUtil.ContentType.OTHER, "streamer_result_list") { result ->
            onUnFollowResult(this, result)
        }
        addDisposable(disposable)
    }

    /**
     * The outcome goes to the event bus, not to a LiveData; a null response is reported as status
     * 1.
     */
    fun bookLive5(anchorId: Long, nextLiveNoticeTimestamp: Long) {
        val observable = livingRoomViewModel.getRoomView(anchorId, nextLiveNoticeTimestamp) as Observable<BookRsp?>
        subscribeWithCallbacks(observable, null, {
            onBookResult(anchorId, it)
        })
    }

    /**
     * Same flow as bookLive5, but a null response is reported as status 0.
     */
    fun cancelBook5(anchorId: Long, nextLiveNoticeTimestamp: Long) {
        val observable = livingRoomViewModel.getRoomViewHistory(anchorId, nextLiveNoticeTimestamp) as Observable<BookRsp?>
        subscribeWithCallbacks(observable, null, {
            onCancelBookResult(anchorId, it)
        })
    }

    /**
     * The callbacks take the view model as an argument, so they can write its LiveData fields from
     * the companion.
     */
    companion object {
        private const val TAG = "SearchViewModel"

        private fun onFollowResult(model: SearchViewModel, result: FollowResult) {
            model.followResult.value = result
        }

        private fun onUnFollowResult(model: SearchViewModel, result: FollowResult) {
            model.followResult.value = result
        }

        /**
         * For example, a null rsp posts LivingScheduleStatusEvent(anchorId, 1), while a response
         * with bookStatus 0 posts 0.
         */
        private fun onBookResult(anchorId: Long, rsp: BookRsp?) {
            EventBusManager.postIfHasSubscriber(LivingScheduleStatusEvent(anchorId, (rsp?.bookStatus ?: 1)))
        }

        private fun onCancelBookResult(anchorId: Long, rsp: BookRsp?) {
            EventBusManager.postIfHasSubscriber(LivingScheduleStatusEvent(anchorId, (rsp?.bookStatus
                    ?: 0)))
        }

        private fun onSearchVideoResult(model: SearchViewModel, rsp: SearchVideoRsp?) {
            model.searchVideoResult.value = rsp
        }

        private fun onSearchVideoError(model: SearchViewModel, throwable: Throwable) {
            model.searchVideoResult.value = null
        }
    }


}
