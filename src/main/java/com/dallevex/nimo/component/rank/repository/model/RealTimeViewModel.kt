/*
 * Holds the state for a panel that can show a real-time gift rank and a weekly task panel. The
 * gift rank arrives by subscribing through RealTimeModelImpl. The task panel arrives either by a
 * direct NS request or by EventBus pushes. Every path ends in updateShowPage, which derives a
 * ShowPage from the two LiveData values. Registration with EventBus happens at construction and is
 * undone in onCleared.
 */
package com.dallevex.nimo.component.rank.repository.model

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.IBusinessCardService
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.component.rank.repository.model.impl.RealTimeModelImpl
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimobase.GiftRankRsp
import com.calnorel.wup.showlevelservant.GetShowLevelPanelReq
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp
import com.calnorel.wup.showlevelservant.ShowLevelActPanel
import huya.com.network.api.ErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * describe REALTIME 实时排行
 * 实时排行和 周常任务
 */
class RealTimeViewModel: BaseViewModel() {
    companion object

    // 1.实时
    val rankLiveData = MutableLiveData<GiftRankBean?>()

    // 2. 周常任务
    val levelPanelLiveData = MutableLiveData<GetShowLevelPanelRsp?>()

    // 3. 判断展示哪个view
    val pageLiveData = MutableLiveData(ShowPage(false, false))
    /**
     * When this is null, subscribeGiftRank subscribes to nothing and adds no disposable.
     */
    private var realTimeModel: RealTimeModelImpl? = RealTimeModelImpl()
    init {
        EventBusManager.registerSafely(this)
    }

    fun subscribeGiftRank(udbUserId: Long){
        LogUtil.i("RealTimeViewModel", "giftRealTimeRankMessage udbUserId: $udbUserId")
        val disposable = realTimeModel?.fetchRealTimeGiftRank(udbUserId)
                ?.subscribe(
                        { rsp: GiftRankRsp ->
                            val giftRankBean = GiftRankBean()
                            giftRankBean.setDataFromRsp(rsp)
                            updateGiftRank(giftRankBean)
                        },
                        { e: Throwable? ->
                            LogUtil.i("RealTimeViewModel", "RealTimeViewModel : giftRealTimeRankMessage error udbUserId: $udbUserId, code: ${ErrorCode.fromThrowable(e)}")
                            // An error clears any earlier rank, so the real-time view is hidden
                            // rather than left stale.
                            rankLiveData.value = null

                            // 更新展示状态
                            updateShowPage()
                        })
        if (disposable != null) {
            // Any exception thrown by addDisposable is swallowed.
            runCatching {
                addDisposable(disposable)
            }
        }
    }

    fun loadShowLevelPanel(anchorId: Long, gameId: Long){
        val req = GetShowLevelPanelReq()
        req.userId = NiMoAppApi.getUserId()
        req.anchorId = anchorId
        // The Long game id is narrowed to Int, so values outside the Int range wrap.
        req.gameId = gameId.toInt()
        val observable = NS.get(IBusinessCardService::class.java)
                .getShowLevelPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The level panel result is delivered through BaseViewModel's subscribeWithCallbacks to
        // onShowLevelPanelLoaded.
        subscribeWithCallbacks(observable, null) { rsp -> onShowLevelPanelLoaded(rsp) }
    }

    private fun onShowLevelPanelLoaded(rsp: GetShowLevelPanelRsp?) {
        // A null response keeps the previous panel but still recomputes the page state.
        if (rsp != null) {
            levelPanelLiveData.value = rsp
        }
        // 更新展示状态
        updateShowPage()
    }

    private fun updateShowPage() {
        // Example: a non-null rank with a panel of code 0 and panelType 2 gives ShowPage(true,
        // true). The same rank with panelType 1 gives ShowPage(true, false).
        val showRealTime: Boolean = rankLiveData.value != null
        val showTaskView: Boolean =
                if (levelPanelLiveData.value == null) false else levelPanelLiveData.value!!.isShowablePanel()
        //不为null就是要展示的
        pageLiveData.value = ShowPage(showRealTime, showTaskView)
    }

    /**
     * describe 更新实时排行
     * @param giftRankBean
     */
    fun updateGiftRank(giftRankBean: GiftRankBean) {
        rankLiveData.value = giftRankBean
        //更新状态
        updateShowPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here pairs with the init registration, so the bus stops delivering to a
        // cleared ViewModel.
        EventBusManager.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetShowLevelPanelRsp(event: GetShowLevelPanelRsp) {
        LogUtil.d("RealTimeViewModel", "onGetShowLevelPanelRsp: event$event")
        // A push without a showLevelActPanel is also ignored, even if its code would make it
        // showable.
        val actPanel: ShowLevelActPanel? = event.showLevelActPanel
        //如果是当前主播的 才刷新
        if (actPanel != null && actPanel.curAnchorId == FeatureManager.getFeature(ILiveApi::class.java).getAnchorId()) {
            levelPanelLiveData.value = event
            updateShowPage()
        }
    }
}
