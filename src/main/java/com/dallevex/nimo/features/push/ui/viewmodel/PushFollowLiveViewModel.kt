/*
 * Loads the followed-anchor list, then fills in live-room details for it in batches of 40,
 * publishing results through three LiveData fields. loadFollowList must run first: it sets
 * followAnchors and sets loadedCount to how many entries already carry details. Each
 * loadMoreAnchors call then takes the next slice after loadedCount and requests batch room info
 * for those anchor IDs. fillAnchorInfo copies the matching room fields onto those same bean
 * objects, advances loadedCount and posts only that slice to filledAnchors. A null filledAnchors
 * signals an empty result or a failed request, and every subscription is held in one
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.features.push.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean
import com.dallevex.nimo.repository.mine.model.impl.PushSettingModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveRoomListView
import com.duowan.NimoStreamer.LiveRoomParam
import com.calnorel.wup.nimo_buss.LiveRoomView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 新开播提醒的ViewModel，所有接口放到这里处理
 */
class PushFollowLiveViewModel : ViewModel() {
    companion object {
        private const val TAG = "PushFollowLiveViewModel"

        //每次加载的个数
        private const val LOAD_MORE_COUNT = 40
    }

    private val disposables = CompositeDisposable()

    //获取全部主播在直播的直接状态
    private val pushSettingModel: PushSettingModel by lazy {
        PushSettingModel()
    }

    //从网络获取主播列表
    private val followListModel: FollowListModelImpl by lazy {
        FollowListModelImpl.getInstance()
    }

    //获取全部关注的主播
    private val followAnchors: MutableLiveData<List<AnchorInfoBean>> = MutableLiveData()

    //已经获取详情的主播
    private val filledAnchors: MutableLiveData<List<AnchorInfoBean>> = MutableLiveData()

    //已经加载获取详情的主播的数量
    private val loadedCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * 获取关注的主播列表
     */
    fun loadFollowList() {
        // Both callbacks assign LiveData.value, which LiveData only allows on the main thread, so
        // this observable is expected to deliver there.
        disposables.add((followListModel.getFollowList(true) as Observable<RefreshFollowListBean>).subscribe({
            if (it != null && it.data != null && it.data.list != null) {
                val newAnchors: MutableList<AnchorInfoBean> = ArrayList()
                // Copies the response into a new list, so the LiveData does not hold the
                // response's own list.
                newAnchors.addAll(it.data.list)
                LogUtil.debugFormat("PushFollowLiveViewModel", "--followAnchorList size=:%s", newAnchors.size)

                //过滤出来已经加载详细信息的主播
                var hasFillInfo = 0
                // Counts filled anchors anywhere in the list: a 50-entry list whose first 10 have
                // isFillInfo set gives hasFillInfo = 10.
                for (i in newAnchors.indices) {
                    if (newAnchors[i].isFillInfo) {
                        hasFillInfo++
                    }
                }
                followAnchors.value = newAnchors
                loadedCount.value = hasFillInfo
                LogUtil.debugFormat(TAG, "--mHasLoadAnchorCount size=:%s", loadedCount.value)
                // The count is used as a prefix length, so anchors that already have details are
                // expected at the front. With the example above, filledAnchors gets entries 0 to 9
                // and the next loadMoreAnchors starts at index 10.
                filledAnchors.value = newAnchors.subList(0, hasFillInfo)
            } else {
                //如果没有数据，则是空数据
                followAnchors.value = ArrayList()
                loadedCount.value = 0
                // Null here, unlike the empty list in followAnchors, tells observers that nothing
                // was filled.
                filledAnchors.value = null
            }
        }, { throwable: Throwable? ->
            LogUtil.debugFormat(TAG, "--getSwitchStatus-throwable:%s", throwable)
            // On error followAnchors keeps its previous value; only the count and the filled list
            // are reset.
            loadedCount.value = 0
            filledAnchors.value = null
        }))
    }

    /**
     * 加载个多个关注的主播详细信息
     */
    fun loadMoreAnchors() {
        // Falls back to 0 when loadFollowList has not set a count yet.
        var mHasLoadAnchorCount = if (loadedCount.value != null) {
            loadedCount.value!!
        } else {
            0
        }
        //当前应该要加载多少个个主播的详细信息
        val needLoadSize = mHasLoadAnchorCount + LOAD_MORE_COUNT
        val followList: List<AnchorInfoBean>? = followAnchors.value
        // Picks the next slice of up to 40 anchors. With 100 follows and 40 loaded, needLoadSize
        // 80 < 100 gives indices 40 to 79; with 80 loaded, 120 >= 100 gives the last 20. A count
        // equal to the list size yields an empty slice, and a null followAnchors yields a null
        // slice.
        val needFillList = if (needLoadSize >= ((followList?.size) ?: 0)) {
            followList?.subList(mHasLoadAnchorCount, followList.size)
        } else {
            followList?.subList(mHasLoadAnchorCount, mHasLoadAnchorCount + LOAD_MORE_COUNT)
        }

        //获取ID
        val ids = collectAnchorIds(needFillList)
        LogUtil.debugWithTag(TAG, "mHasLoadAnchorCount=$mHasLoadAnchorCount,load more ids= $ids")

        val param = LiveRoomParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.anchorIdList = ids

        // If batchLiveRoomInfo returns null, nothing is subscribed and no LiveData changes. On
        // error only filledAnchors becomes null and loadedCount stays put, so the next call
        // requests the same slice again.
        pushSettingModel.batchLiveRoomInfo(param)?.subscribe({ liveRoomListView: LiveRoomListView? ->
            fillAnchorInfo(needFillList, mHasLoadAnchorCount, this, liveRoomListView)
        }, { _: Throwable? -> filledAnchors.value = null })?.let { disposables.add(it) }
    }

    /**
     * Disposing here keeps pending requests from writing LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }

    /**
     * 获取全部关注主播的信息
     */
    fun getFollowAnchors(): MutableLiveData<List<AnchorInfoBean>> = followAnchors

    /**
     * 已经加载详情的主播信息
     */
    fun getFilledAnchors(): MutableLiveData<List<AnchorInfoBean>> = filledAnchors

    /**
     * 获取已经加载直在主播的数量
     */
    fun getLoadedCount(): MutableLiveData<Int> = loadedCount

    /**
     * Returns the IDs in slice order.
     */
    private fun collectAnchorIds(needFillList: List<AnchorInfoBean>?): ArrayList<Long> {
        val ids: ArrayList<Long> = ArrayList()
        if (needFillList != null && needFillList.isNotEmpty()) {
            for (i in needFillList.indices) {
                ids.add(needFillList[i].anchorID)
            }
        }
        return ids
    }

    /**
     * viewModel is this at its only call site, so the writes below land in this instance's
     * LiveData.
     */
    private fun fillAnchorInfo(needFillList: List<AnchorInfoBean>?,
                               mHasLoadAnchorCount: Int,
                               viewModel: PushFollowLiveViewModel,
                               liveRoomList: LiveRoomListView?) {
        // An empty or missing response returns without touching loadedCount or filledAnchors, so
        // observers get no update and the next loadMoreAnchors retries the same slice.
        if (liveRoomList == null || liveRoomList.liveRoomViewList == null
                || liveRoomList.liveRoomViewList.isEmpty()) {
            return
        }
        val roomList: ArrayList<LiveRoomView> = liveRoomList.liveRoomViewList

        //需要填充数据的主播的集合
        if (needFillList != null) {

            // For each bean, a linear scan finds the first room with the same anchor ID; beans
            // with no matching room keep their existing fields. The beans are the same objects
            // held in followAnchors, so these writes also appear in the full follow list.
            for (i in needFillList.indices) {
                val bean: AnchorInfoBean = needFillList[i]
                val len: Int = roomList.size
                for (j in 0 until len) {
                    if (bean.anchorID == roomList[j].anchorId) {
                        //找到之后，给主播补全信息
                        bean.anchorImage = roomList[j].anchorAvatarUrl
                        bean.anchorName = roomList[j].anchorName
                        bean.roomName = roomList[j].roomTheme
                        bean.typeLabel = roomList[j].roomTypeName
                        //转换直播截图
                        bean.roomImage = viewModel.toScreenshotBeans(roomList[j])
                        break
                    }
                }
            }
        }
        // The count advances by the whole slice size, matched or not: 40 loaded plus a 40-entry
        // slice gives 80 even if only 30 rooms came back.
        val mHasLoadAnchorCount1 = mHasLoadAnchorCount + if (needFillList != null) {
            needFillList.size
        } else {
            0
        }
        LogUtil.debugFormat(TAG, "--mHasLoadAnchorCount2 size=:%s, needFillList " +
                "size=:%s", mHasLoadAnchorCount1, if (needFillList != null) needFillList.size else 0)
        viewModel.loadedCount.value = mHasLoadAnchorCount1
        // filledAnchors receives only this batch, not everything filled so far.
        viewModel.filledAnchors.value = needFillList
    }

    /**
     * Maps each screenshot to a HomeRoomScreenShotBean built from its key and URL, keeping their
     * order; an empty screenshot list yields an empty result.
     */
    private fun toScreenshotBeans(roomBean: LiveRoomView): List<HomeRoomScreenShotBean> {
        val shotBeans = ArrayList<HomeRoomScreenShotBean>()
        if (roomBean.roomScreenshots!!.isNotEmpty()) {
            for (item in roomBean.roomScreenshots) {
                shotBeans.add(HomeRoomScreenShotBean(item.screenshotKey, item.url))
            }
        }
        return shotBeans
    }
}
