/*
 * Drives a push-notification settings screen: it turns notification switches on or off, reads the
 * state of every switch, and pages through the user's followed anchors. refreshFollowList loads
 * the whole follow list into anchorList and shows the prefix whose length equals the number of
 * entries already flagged isFillInfo. loadMoreFollowList then takes the next batch of up to
 * pageSize entries and sends their comma-joined ids to fillLoadMoreFollowList. It copies the
 * returned room details onto matching entries, advances loadedAnchorCount and appends the batch to
 * the view. A shared loading flag keeps refresh and load-more from overlapping, and every
 * subscription is passed to disposables.
 */
package com.dallevex.nimo.mine.ui.presenter

import com.duowan.NimoBuss.OnOrOffParam
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.view.IPushSettingView
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

import io.reactivex.functions.Consumer

class PushSettingPresenter : AbsBasePresenter<IPushSettingView>() {

    companion object {
        /**
         * Upper bound on how many anchors one load-more request fills in.
         */
        const val pageSize = 40//推送设置--加载更多每次主播个数
    }

    /**
     * Full follow list from the latest refresh; entries before index loadedAnchorCount have
     * already been handed to the view.
     */
    private val anchorList : MutableList<AnchorInfoBean> = mutableListOf()
    private val pushSettingModel : PushSettingModel by lazy { PushSettingModel() }
    private val followListModel: FollowListModelImpl by lazy { FollowListModelImpl() }
    /**
     * Stays between 0 and anchorList.size; the next load-more batch starts at this index.
     */
    private var loadedAnchorCount : Int = 0
    /**
     * True while a refresh or load-more request is pending; both entry points return early while
     * it is set.
     */
    private var loading : Boolean = false

    /**
     * anchorId is set on the request only when positive, so the default 0 leaves it out. index is
     * not used in the request and is passed back unchanged with the same param, so the view can
     * find the toggled row on success or failure.
     */
    fun setNotificationOnOrOff(status : Int = 0,type : Int = 0,anchorId: Long = 0L,index : Int){
        val mView = getView() ?: return
        val onOrOffParam = OnOrOffParam().apply {
            if (anchorId > 0){
                setAnchorId(anchorId)
            }
            baseParam = RepositoryUtil.getBaseParam()
            setStatus(status)
            setType(type)
            deviceId = CommonUtil.getDeviceId(AppProvider.getContext())
        }
        LogUtil.logFormat("dq-push-m","--setNotificationOnOrOff-status=%s-pushSwitchType=%s",status,type)

       // With the safe call, a null observable from the model means no subscription and no result
       // reaches the view.
       val setDisposable = getPushSettingModel().setNotificationOnOrOff(onOrOffParam)
                ?.subscribe(Consumer {
                    LogUtil.log("du-push-m","setNotificationOnOrOff ok")
                    mView.updateSwitchResult(true,onOrOffParam,index)
                }, Consumer {
                    LogUtil.logFormat("dq-push-m","--onOrOff-error=%s",it)
                    mView.updateSwitchResult(false,onOrOffParam,index)
                    mView.toastError("error 600")
                })
        disposables(setDisposable)
    }


    fun getSwitchStatus(){
        val mView = getView() ?: return
        // On failure the view receives null in place of the status data and also gets an error
        // toast.
        val statusDisposable = getPushSettingModel().getSwitchStatus().subscribe(Consumer {
            LogUtil.logFormat("dq-push-m", "--getSwitchStatus ok,%s", it)
            mView.updateAllStatus(it)
        }, Consumer {
            LogUtil.logFormat("dq-push-m","--getSwitchStatus-throwable:%s",it)
            mView.updateAllStatus(null)
            mView.toastError("error 601")
        })
        disposables(statusDisposable)

    }

    /**
     * 获取自动＋下拉刷新列表
     */
       fun refreshFollowList(){
        val mView = getView() ?: return
        // A pending load-more also blocks a refresh, so anchorList is never cleared under an
        // in-flight batch.
        if (loading) return
        mView.showEmpty()
        // Cleared before the request, so a failed refresh leaves the list empty rather than stale.
        anchorList.clear()
        loading = true
        val refreshParam = RefreshFollowListRequest()
        val refreshListDisposable = getFollowListModel().refreshFollowList(refreshParam, true)
                .subscribe(Consumer<RefreshFollowListBean> {
                    loading = false
                    if (it == null || it.data == null){
                        mView.showAnchors(null)
                    } else if (it.data.list== null){
                        mView.showAnchors(null)
                    } else {
                        val followAnchorList = it.data.list
                        anchorList.addAll(followAnchorList)
                        LogUtil.logFormat("dq-push-m","--followAnchorList size=:%s",anchorList.size)
                        // Counts flagged entries across the whole list, and that count becomes the
                        // visible prefix. For example, 100 anchors with 30 flagged shows
                        // subList(0, 30), and the next load-more starts at index 30.
                        var loadedNum = 0
                        for (i in 0 until anchorList.size){
                            if (anchorList[i].isFillInfo)
                                loadedNum++
                        }
                        loadedAnchorCount = loadedNum
                        mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
                        LogUtil.logFormat("dq-push-m","--mHasLoadAnchorCount size=:%s",loadedAnchorCount)
                        // subList returns a view backed by anchorList, not a copy.
                        mView.showAnchors(anchorList.subList(0,loadedAnchorCount))
                    }
                    mView.showEmpty()
                }, Consumer {
                    LogUtil.logFormat("dq-push-m","--getSwitchStatus-throwable:%s",it)
                    mView.showAnchors(null)
                    mView.toastError("error 602")
                    loading = false
                    mView.showEmpty()
                })
       disposables(refreshListDisposable)
    }

    fun loadMoreFollowList() {
        val mView = getView() ?: return
        // Load-more does nothing when logged out, and the loader status is left unchanged.
        if (!UserMgr.getInstance().isLogin()) return
        if (loading) return
        // Every entry is already shown, so the loader is hidden and no request is made.
        if (loadedAnchorCount >= anchorList.size){
            mView.showEmpty()
            mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
            return}
        mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.LOADING)

        //加载更多
        val loadMoreParam = LoadMoreFollowListRequest()
        // Takes at most pageSize entries from loadedAnchorCount. With 100 entries and 30 loaded,
        // this is subList(30, 70). With 80 loaded, it is subList(80, 100), a final batch of 20.
        val loadFollowList : List<AnchorInfoBean> = if ((loadedAnchorCount+ pageSize) >= anchorList.size) anchorList.subList(loadedAnchorCount,anchorList.size) else anchorList.subList(loadedAnchorCount, loadedAnchorCount + pageSize)
        val currentJoinIds = joinAnchorIds(loadFollowList)
        loadMoreParam.setAnchorIds(currentJoinIds)
        LogUtil.log("dq-push-m","mHasLoadAnchorCount=$loadedAnchorCount,load more ids= "+currentJoinIds)
        loading = true

       val loadMoreDisposable = getPushSettingModel().fillLoadMoreFollowList(loadMoreParam)?.subscribe(Consumer<FillLoadMoreFollowListBean> {
           loading = false
           mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
            it?.let {
                // If data or the room list is missing, loadedAnchorCount is not advanced, so the
                // next load-more retries the same batch.
                if (it.getData() == null)  return@let
                 if (it.data.liveRoomViewList == null) return@let
                    val roomBeanList = it.data.liveRoomViewList


                    // Matches by anchor id and stops at the first matching room. Anchors with no
                    // returned room keep their existing fields but are still counted as loaded.
                    for (i in 0 until loadFollowList.size){
                        val anchorInfo = loadFollowList[i]
                        for (j in 0 until roomBeanList.size) {

                            val room = roomBeanList[j]
                            if (anchorInfo.anchorID != room.anchorId)  continue
                                // The batch entries are the same objects held in anchorList, so
                                // these writes also update the full list.
                                anchorInfo.apply {
                                    anchorImage = room.anchorAvatarUrl
                                    anchorName = room.anchorName
                                    roomName = room.roomTheme
                                    typeLabel = room.getRoomTypeName()
                                    roomImage = room.getRoomScreenshots()
                                }
                               break
                        }
                    }

                loadedAnchorCount += loadFollowList.size
                LogUtil.logFormat("dq-push-m","--mHasLoadAnchorCount2 size=:%s",loadedAnchorCount)
                mView.showMoreAnchors(loadFollowList)
            }
            // The loader is hidden again whether or not the response carried data.
            mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
        }, Consumer {
           loading = false
           mView.updateLoadMoreStatus(CommonLoaderMoreView.Status.GONE)
        })
       disposables(loadMoreDisposable)
    }

    /**
     * Returns the ids joined with commas and no trailing comma, for example "11,22,33". A null or
     * empty list gives an empty string.
     */
    private fun joinAnchorIds(loadFollowList: List<AnchorInfoBean>?): String {
        if (loadFollowList == null) return ""
        val builder = StringBuilder()
        for (i in 0 until loadFollowList.size){
            val anchorInfo = loadFollowList[i]
            val anchorId = anchorInfo.anchorID
            if (i != (loadFollowList.size - 1)){
                builder.append("$anchorId,")
            } else {
                builder.append(anchorId)
            }
        }
        return builder.toString()
    }

    private fun getPushSettingModel(): PushSettingModel {
        return pushSettingModel
    }

    private fun getFollowListModel(): FollowListModelImpl {
        return followListModel
    }
}
