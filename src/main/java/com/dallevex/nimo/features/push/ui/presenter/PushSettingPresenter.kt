/*
 * Drives a push-settings screen: it fetches switch status, pages through the followed-anchor list
 * and toggles single notification switches, passing each result to the bound view. Pages
 * accumulate in mFollowAnchorList, with mStartIndex as the offset of the next page. Only the count
 * of entries with isFillInfo set, used as a leading sublist, reaches the view. Scrolling calls
 * handlerHasReachedBottom, which recounts and calls getFollowList for another page once few
 * unfilled entries remain; isLoading keeps overlapping page requests out. unbind resets the paging
 * state.
 */
package com.dallevex.nimo.features.push.ui.presenter

import com.dallevex.nimo.BuildConfig
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.features.push.ui.view.IPushSettingView
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoBuss.OnOrOffParam
import io.reactivex.android.schedulers.AndroidSchedulers

class PushSettingPresenter constructor() : AbsBasePresenter<IPushSettingView>() {
    private val mPushSettingModel by lazy {
        PushSettingModel()
    }

    private val mFollowListModelImpl by lazy {
        FollowListModelImpl.m()
    }

    /**
     * Page size is 10 in debug builds and 50 otherwise; half of it (5 or 25) is the refill
     * threshold used in handlerLoadFillInfoSuccess.
     */
    private val mRequestPageSize = if (BuildConfig.DEBUG) {
        10
    } else {
        50
    }
    /**
     * Offset sent with the next page request, advanced by the size of each returned page.
     */
    private var mStartIndex = 0
    private val mFollowAnchorList = mutableListOf<AnchorInfoBean>()
    /**
     * Number of accumulated entries whose isFillInfo is true; it sets the length of the sublist
     * given to the view.
     */
    private var mHasLoadAnchorCount = 0
    /**
     * Set before a page request and cleared when its response callback runs, so a call made in
     * between only logs.
     */
    private var isLoading = false

    /**
     * 请求推送开关数据
     */
    fun getSwitchStatus() {
        // With no view bound, nothing is requested.
        val settingView = getView() ?: return
        mPushSettingModel.getSwitchStatus().subscribe(resultHandler({ getSwitchStatusView ->
            LogUtil.info(
                "dq-push-m",
                "--getSwitchStatus ok,%s",
                getSwitchStatusView
            )
            settingView.f4(getSwitchStatusView)
        }))
    }

    /**
     * 请求关注列表数据
     */
    fun getFollowList() {
        if (!isLoading) {
            val settingView = getView() ?: return
            isLoading = true
            LogUtil.info("dq-push-m", "--getFollowList isLoading:%s", isLoading)
            mFollowListModelImpl.getFollowList(mStartIndex, mRequestPageSize)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resultHandler({
                    isLoading = false
                    // A null response, data or list sends null to M2 instead of a sublist.
                    if (null != it && null != it.data && null != it.data.list) {
                        val followAnchorList = it.data.list
                        mFollowAnchorList.addAll(followAnchorList)
                        mStartIndex += followAnchorList.size
                        LogUtil.info("dq-push-m", "--followAnchorList size=:%s", mFollowAnchorList.size)
                        var loadAnchorCount = 0
                        // Recounts over the whole accumulated list, not just the new page.
                        for (i in 0 until mFollowAnchorList.size) {
                            val content = mFollowAnchorList[i]
                            if (content.isFillInfo) {
                                loadAnchorCount++
                            }
                        }

                        mHasLoadAnchorCount = loadAnchorCount
                        settingView.m(CommonLoaderMoreView.Status.GONE)
                        LogUtil.info(
                            "dq-push-m",
                            "--mHasLoadAnchorCount size=:%s",
                            mHasLoadAnchorCount
                        )
                        // For example, with 50 entries of which 30 are filled, the view gets the
                        // first 30 entries.
                        val currentList = mFollowAnchorList.subList(0, mHasLoadAnchorCount)
                        settingView.M2(currentList)
                    } else {
                        settingView.M2(null)
                    }
                    // Runs on both branches, after the list is handed over.
                    settingView.T()
                }))
        } else {
            LogUtil.info("dq-push-m", "getFollowList ,but is loading")
        }
    }

    /**
     * 请求设置各项推送开关
     * @param request
     */
    fun setNotificationOnOrOff(request: OnOrOffParam, position: Int) {
        val settingView = getView() ?: return
        mPushSettingModel.setNotificationOnOrOff(request).observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultHandler({
                LogUtil.info("du-push-m", "setNotificationOnOrOff ok")
                settingView.v0(true, request, position)
            }))
    }

    fun handlerHasReachedBottom(index: Int) {
        LogUtil.info(
            "dq-push-m",
            "handlerHasReachedBottom，index:$index,mHasLoadAnchorCount:$mHasLoadAnchorCount"
        )
        // When every accumulated entry is counted as filled, the end status is shown.
        if (mHasLoadAnchorCount >= mFollowAnchorList.size) {
            // 加载完了
            getView()?.m(CommonLoaderMoreView.Status.THE_END)
        } else {
            // For example, index 15 with 30 filled gives 30 < 35, so loading starts; with 40
            // filled nothing happens.
            if (mHasLoadAnchorCount < index + 20) {
                getView()?.m(CommonLoaderMoreView.Status.LOADING)
                LogUtil.info("dq-push-m", "handlerHasReachedBottom，start fetch")
                handlerLoadFillInfoSuccess()
            }
        }
    }

    fun handlerLoadFillInfoSuccess() {
        var loadAnchorCount = 0
        for (i in 0 until mFollowAnchorList.size) {
            val content = mFollowAnchorList[i]
            if (content.isFillInfo) {
                loadAnchorCount++
            }
        }

        mHasLoadAnchorCount = loadAnchorCount
        getView()?.m(CommonLoaderMoreView.Status.GONE)
        LogUtil.info("dq-push-m", "handlerLoadFillInfoSuccess size=:%s", mHasLoadAnchorCount)
        val currentList = mFollowAnchorList.subList(0, mHasLoadAnchorCount)
        getView()?.M2(currentList)

        // For example, with page size 50, 100 entries and 80 filled, 20 < 25 so another page is
        // requested; with 60 filled, 40 is not below 25.
        if ((mHasLoadAnchorCount < mFollowAnchorList.size) && (mFollowAnchorList.size - mHasLoadAnchorCount < mRequestPageSize / 2)) {
            // 要加载更多了
            getFollowList()
        }
    }

    override fun unbind() {
        super.unbind()
        // Clearing the list and both counters makes the next bind page again from offset 0.
        mFollowAnchorList.clear()
        mStartIndex = 0
        mHasLoadAnchorCount = 0
    }

    companion object
}
