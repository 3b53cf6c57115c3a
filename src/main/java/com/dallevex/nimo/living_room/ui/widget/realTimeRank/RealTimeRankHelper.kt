/*
 * Keeps one live-room gift-rank chip and its pop-up panels in step with rank data that comes
 * either as a pushed notice or as a request response. Both inputs are filtered by anchor id,
 * turned into a GiftRankBean, and passed through handleRankUpdate. That method stores the bean,
 * derives a Type state with resolveType, and either redraws the chip or treats a reset by stopping
 * the timer and hiding both panels. A one-second Rx countdown writes mm:ss text into the chip, and
 * its stored Disposable is the only signal for whether a countdown is running. Panel opening is
 * gated by IShowFlipper, while clicks and auto-close toggle the panel that matches the chip's
 * current state.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.view.View
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimotransdown.GiftRankChange
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The constructor ids go through setIds, so a null room or anchor id is stored as 0.
 */
class RealTimeRankHelper(roomId: Long? = 0L, anchorId: Long? = 0L) {

    companion object {
        private const val TAG = "RealTimeRankHelper"
    }

    private var rankContainer: RealTimeRankContainer? = null //容器view
    private var panelContainer: RealTimePanelContainer? = null //容器view
    /**
     * The last bean that went through handleRankUpdate. It is reused by the refresh methods and
     * the panel calls, and it is cleared whenever an update fails.
     */
    private var giftRankBean: GiftRankBean? = null //记录当前值
    /**
     * Handle of the running countdown, set in onSubscribe. isTimeCountRunning treats a non-null,
     * undisposed handle as a running timer.
     */
    private var timerDisposable: Disposable? = null //倒计时
    private var clickListener: RealTimeRankHelper.IClickListener? = null
    private var showFlipper: IShowFlipper? = null
    private var roomId: Long? = 0L
    private var anchorId: Long? = 0L
    /**
     * A two-element buffer that getLocationX reuses on each call.
     */
    private val locationOnScreen = IntArray(2)



    init {
        setIds(roomId, anchorId)
    }


    private fun disposeTimer() {//关闭延时
        // runCatching swallows any failure from dispose, so cancelling can never throw to the
        // caller.
        timerDisposable?.runCatching {
            if (!isDisposed) dispose()
        }
    }

    /**
     * 绑定view容器
     */
    fun bindContainer(
        realTimeRankContainer: RealTimeRankContainer?, iClickListener: IClickListener?
    ) {
        this.rankContainer = realTimeRankContainer
        // Links the container back to this helper before the listener is stored.
        realTimeRankContainer?.setRealTimeHelper(this)
        this.clickListener = iClickListener
    }


    /**
     * 绑定panel容器
     */
    fun bindPanelContainer(realTimePanelContainer: RealTimePanelContainer?) {
        this.panelContainer = realTimePanelContainer
        // Passes whatever clickListener is bound at this moment, so bindContainer has to run first
        // or the panel gets null.
        realTimePanelContainer?.bindHelper(this, clickListener)
    }


    fun setShowFlipper(showFlipper: IShowFlipper?) {
        this.showFlipper = showFlipper
    }

    /**
     * 刷新view容器
     */
    private fun updateContainer(
        type: RealTimeRankHelper.Type, giftRankChange: GiftRankBean?, isShowPannel: Boolean
    ) {
        rankContainer?.showRank(type, giftRankChange, isShowPannel)
    }


    fun refreshPanelState(type: RealTimeRankHelper.Type?) {
        try {
            type ?: return
            // Only the countdown panel takes data refreshes here. Other types and any thrown error
            // are ignored.
            if (type is Type.RealTimeCountDownPanel) {
                panelContainer?.updateData(type, giftRankBean)
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * 用当前记录的值重新刷新(倒计时提示结束后)
     */
    fun updateUiAfterBeforeFinishTips() {
        // Does nothing if no bean has been stored yet or the last update failed. With
        // isUpdateUiAfterBeforeFinishTips set, a bean still in before-countdown resolves to
        // RealTimeCountDown instead of the tips state.
        giftRankBean?.let {
            runCatching {
                handleRankUpdate(
                    isFromRspReq = false,
                    giftStatusBean = it,
                    from = "updateUiAfterBeforeFinishTips",
                    isUpdateUiAfterBeforeFinishTips = true,
                    isAutoShow = false
                )
            }
        }
    }

    /**
     * 用当前记录的值重新刷新
     */
    fun refreshFromNotice() {
        // Replays the stored bean as if it were a plain notice, but never auto-opens a panel.
        giftRankBean?.let {
            runCatching {
                handleRankUpdate(
                    isFromRspReq = false,
                    giftStatusBean = it,
                    from = "updateFromNotice",
                    isUpdateUiAfterBeforeFinishTips = false,
                    isAutoShow = false
                )
            }
        }
    }

    private fun updateTime(aLong: Long) {
        val sbTime = StringBuilder()
        val sbSeconds = StringBuffer()
        // Splits whole seconds into zero-padded minutes and seconds. For example, 125 gives 2 and
        // 5, which becomes "02:05". Minutes of 100 or more print three digits.
        val minuted = (aLong / 60).toInt()
        val seconds = (aLong % 60).toInt()
        if (minuted < 10) {
            sbTime.append(0)
        }
        if (seconds < 10) {
            sbSeconds.append(0)
        }
        sbTime.append(minuted)
        sbSeconds.append(seconds)

        val result = "" + sbTime.toString() + ":" + sbSeconds.toString()
        rankContainer?.setTimeText(result)
    }


    /**
     * 排行榜内容更新
     */
    private fun handleRankUpdate(
        isFromRspReq: Boolean,
        giftStatusBean: GiftRankBean?,
        from: String,
        isUpdateUiAfterBeforeFinishTips: Boolean,
        isAutoShow: Boolean
    ) {
        if (giftStatusBean != null) {
            runCatching {
                val type = resolveType(
                    isFromRspReq,
                    giftStatusBean,
                    isUpdateUiAfterBeforeFinishTips
                )
                // Stored before dispatch, so a reset bean also becomes the value that later
                // refreshes replay.
                giftRankBean = giftStatusBean //本地记录一次
                if (type != Type.RealTimeReset) {//排名重置不通知更新ui
                    LogUtil.info(
                        TAG,
                        "RealTimeRankHelper update Rank" + " from: " + from + ", : state: " + type.name + ",rank: " + giftStatusBean.rank + ", rankStatus: " + giftStatusBean.rankStatus + "，" +
                                " distance: " + giftStatusBean.distance
                    )
                    updateContainer(type, giftStatusBean, isAutoShow)
                } else {//重置直接隐藏
                    LogUtil.info(TAG, "RealTimeRankHelper updateFromNotice : state: reset")
                    // On a reset the timer is stopped and both panels are closed. Closing skips
                    // the flipper gate in setPanelVisible.
                    cancelCountdown()
                    //隐藏榜单
                    setPanelVisible(
                        Type.RealTimeTop5Panel,
                        isShow = false,
                        isAutoShow = false
                    )
                    setPanelVisible(
                        Type.RealTimeCountDownPanel,
                        isShow = false,
                        isAutoShow = false
                    )
                    clickListener?.onRankReset(giftStatusBean)
                }
            }.onFailure {
                // Any failure hides the chip and clears the stored bean, so refreshFromNotice and
                // updateUiAfterBeforeFinishTips become no-ops until new data arrives.
                rankContainer?.visibility = View.GONE
                giftRankBean = null
                LogUtil.info(
                    TAG,
                    "RealTimeRankHelper updateFromNotice : null" + ", from: " + from
                )
            }
        }
    }

    //解析全局状态
    private fun resolveType(
        isInRoom: Boolean, giftStatusBean: GiftRankBean?, isUpdateUiAfterBeforeFinishTips: Boolean
    ): Type {

        // The first matching branch wins. The order is after-countdown, then before-countdown,
        // then in-room, then reset. For example, a response (isInRoom true) whose flags are
        // afterCountdown 0, beforeCountdown 0 and finishAfterCountdown 1 resolves to
        // RealTimeUserInRoom, so only notices and refreshes can reach RealTimeReset.
        return runCatching {
            if (giftStatusBean == null) return@runCatching Type.RealTimeLevel //默认是排名等级
            when {
                giftStatusBean.afterCountdown == 1 -> Type.RealTimeTop5
                // In before-countdown, a running timer means RealTimeCountDown. With no timer, the
                // tips show first, and after the tips the state becomes RealTimeCountDown.
                giftStatusBean.beforeCountdown == 1 -> {
                    if (isTimeCountRunning()) Type.RealTimeCountDown//倒计时中
                    else {
                        if (!isUpdateUiAfterBeforeFinishTips) Type.RealTimeCountDownTips
                        else return@runCatching Type.RealTimeCountDown
                    }
                }
                isInRoom -> Type.RealTimeUserInRoom
                giftStatusBean.finishAfterCountdown == 1 -> Type.RealTimeReset
                else -> Type.RealTimeLevel
            }
        }.getOrDefault(Type.RealTimeLevel)

    }


    /**
     * 开始倒计时
     */
    fun startCountdown(time: Long?) {
        LogUtil.info(TAG, "RealTimeRankHelper : beginTimeCountRun time: $time")
        // Null, zero or negative durations start nothing and leave any current timer running.
        if (time == null || time <= 0) return
        cancelCountdown() //外部需要关闭，内部也要做一次
        // The interval emits 0, 1, 2, and so on; take limits this to time values, and map turns
        // them into remaining seconds. For time 3, the chip shows 00:03, 00:02 and 00:01, and
        // onComplete follows straight after 00:01.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(time)
            .map { aLong -> time - aLong }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    rankContainer?.pauseRankView()
                    // Disposing the stored handle on completion or error is what makes
                    // isTimeCountRunning report false afterwards.
                    cancelCountdown()
                }

                override fun onSubscribe(d: Disposable) {
                    // Runs before the first tick, so the handle is available to cancelCountdown
                    // right away.
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    updateTime(aLong)
                }

                override fun onError(e: Throwable) {
                    rankContainer?.pauseRankView()
                    e.printStackTrace()
                    cancelCountdown()
                }
            })
    }

    /**
     * panel 是否显示
     */
    fun isPanelShowing(type: Type?): Boolean {
        if (type == null) return false
        return runCatching {
            // A missing panel container or any error counts as not showing.
            val isShow = panelContainer?.isPanelVisible(type) ?: false
            LogUtil.debugWithTag(TAG, "RealTimeRankHelper : isPanelShowing type: ${type.name}, isShow: $isShow")
            isShow
        }.getOrDefault(false)
    }

    /**
     * 判断计时器是否在运行中，
     */
    fun isTimeCountRunning(): Boolean {
        // The return inside the inline lambda leaves isTimeCountRunning itself with true.
        timerDisposable?.runCatching {
            if (!isDisposed) {
                LogUtil.info(TAG, "RealTimeRankHelper : isTimeCountRunning true")
                return true
            }
        }
        LogUtil.info(TAG, "RealTimeRankHelper : isTimeCountRunning false")
        return false
    }

    /**
     * livingShowInfoFragment 生命周期销毁时调用
     */
    fun onFragmentDestroy() {
        // The steps share one runCatching, so if an earlier step throws, the later ones are
        // skipped silently.
        runCatching {
            rankContainer?.resetView()
            panelContainer?.cancelAllAutoHide()
            cancelCountdown()
            LogUtil.info(TAG, "RealTimeRankHelper : livingShowInfoFragmentDestroy")
        }
    }


    fun onPanelClick() {
        rankContainer?.runCatching {
            val state = rankContainer?.getCurState() ?: return@runCatching
            // Level and in-room states are passed to the listener. The three countdown and top-5
            // states toggle the panel that matches them.
            when (state) {
                is Type.RealTimeLevel, Type.RealTimeUserInRoom -> {
                    clickListener?.onStateClick(state, giftRankBean)
                }
                is Type.RealTimeCountDownTips, Type.RealTimeCountDown, Type.RealTimeTop5 -> {
                    // Tips and countdown map to the countdown panel, and top-5 maps to the top-5
                    // panel. For example, in RealTimeTop5 with the panel hidden, isShowing is
                    // false, so the panel opens and updatePanelState gets false.
                    val panelType = if (state is Type.RealTimeCountDown || state is Type.RealTimeCountDownTips) Type.RealTimeCountDownPanel else Type.RealTimeTop5Panel
                    val isShowing = isPanelShowing(panelType)
                    setPanelVisible(
                        panelType,
                        !isShowing,
                        isAutoShow = false
                    )
                    // The chip is told the panel's previous visibility only for the countdown and
                    // top-5 states, not for tips.
                    if (state is Type.RealTimeCountDown || state is Type.RealTimeTop5)
                        rankContainer?.updatePanelState(isShowing, "click")

                }
                else -> {
                    clickListener?.onStateClick(
                        state,
                        giftRankBean
                    )
                }
            }
        }
    }

    /**
     * 自动弹出预览时直接消失
     */
    fun autoClosePanel() {
        // Unlike onPanelClick, this only ever closes a panel, and only if it is currently showing.
        // Level, in-room and other states are left alone.
        rankContainer?.run {
            runCatching {
                val state = getCurState() ?: return@runCatching
                when (state) {
                    is Type.RealTimeCountDownTips, Type.RealTimeCountDown, Type.RealTimeTop5 -> {
                        val panelType = if (state is Type.RealTimeCountDown || state is Type.RealTimeCountDownTips) Type.RealTimeCountDownPanel else Type.RealTimeTop5Panel
                        val isShowing = isPanelShowing(panelType)
                        if (isShowing) {
                            setPanelVisible(
                                panelType,
                                false,
                                isAutoShow = false
                            )
                            // Passes true because the panel was showing before it was closed.
                            if (state is Type.RealTimeCountDown || state is Type.RealTimeTop5) rankContainer?.updatePanelState(true, "auto close")
                        }

                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Falls back to 0 if anchorId is null.
     */
    fun getAnchorId(): Long {
        return anchorId ?: 0L
    }

    fun getLocationX(): Float {
        // Returns the container's screen x, or 0f when there is no container or the lookup throws.
        rankContainer?.runCatching {
            rankContainer?.getLocationOnScreen(locationOnScreen)
            return locationOnScreen[0].toFloat()
        }
        return 0f
    }

    interface IClickListener {
        /**
         * 状态点击
         */
        fun onStateClick(type: Type, giftRankBean: GiftRankBean?)

        /**
         * Panel show and hide callbacks carry a SimpleAnchorRankBean rather than the full
         * GiftRankBean.
         */
        fun onPanelShow(type: Type, simpleAnchorRankBean: SimpleAnchorRankBean)

        fun onPanelHide(type: Type, simpleAnchorRankBean: SimpleAnchorRankBean)

        /**
         * 排名重置
         */
        fun onRankReset(giftRankBean: GiftRankBean)
    }

    fun getRoomId(): Long {
        return roomId ?: 0L
    }

    fun setPanelVisible(type: Type?, isShow: Boolean, isAutoShow: Boolean) {

        // The flipper can only block opening. Closing always goes ahead, and a null flipper allows
        // everything.
        if (isShow && showFlipper?.canShowPanel() == false) {
            LogUtil.info(TAG, "panel close, showPanel return.")
        } else {
            runCatching {
                // A null type exits without any change. Panel types forward the stored bean to the
                // panel container and then update the chip. Any other type just tells the chip to
                // hide it.
                when (type ?: return@runCatching) {
                    is Type.RealTimeTop5Panel -> {
                        (type as Type.RealTimeTop5Panel).runCatching {
                            panelContainer?.showPanel(
                                isShow, Type.RealTimeTop5Panel, giftRankBean, isAutoShow
                            )
                        }
                        rankContainer?.setRankVisible(isShow, Type.RealTimeTop5Panel)
                    }
                    is Type.RealTimeCountDownPanel -> {
                        type.runCatching {
                            panelContainer?.showPanel(
                                isShow, Type.RealTimeCountDownPanel, giftRankBean, isAutoShow
                            )
                        }
                        rankContainer?.setRankVisible(isShow, Type.RealTimeCountDownPanel)
                    }
                    else -> {
                        rankContainer?.setRankVisible(false, type)
                    }
                }
            }
        }

    }
    /**
     * 设置房间号和主播id
     */
    fun setIds(roomId: Long?, anchorId: Long?) {
        // Null ids are coerced to 0, so anchorId is never null after construction.
        this.roomId = roomId ?: 0
        this.anchorId = anchorId ?: 0
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        disposeTimer()
    }


    /**
     * notice
     */
    fun onGiftRankChange(giftRankChange: GiftRankChange?) {
        // A null notice compares null with the non-null anchorId and returns here, as does a
        // notice for a different anchor.
        if (giftRankChange?.udbUserId != anchorId) {
            LogUtil.info(TAG, "RealTimeRankHelper updateFromNotice : diff room")
            return
        }
        // The reset flag is only logged here. The reset itself is resolved in resolveType.
        if (giftRankChange?.finishAfterCountdown == 1L) {
            LogUtil.info(TAG, "RealTimeRankHelper updateFromNotice : reset")
        }
        // Notices are dropped while the chip is GONE, so one response must first make it visible.
        // With no container bound, processing continues.
        if (rankContainer?.visibility == View.GONE) {//未初始化不处理
            LogUtil.info(TAG, "RealTimeRankHelper updateFromNotice : has not init")
            return
        }
        if (giftRankChange != null) {
            runCatching {
                // notice做页面刷新
                rankContainer?.visibility = View.VISIBLE
                val giftStatusByNotice =
                    GiftRankBean()
                // A notice is turned into a fresh GiftRankBean. Notices are the only path that
                // passes isAutoShow = true. A notice that starts the before-countdown shows the
                // tips; once the tips or the countdown show, it goes on to the countdown.
                giftStatusByNotice.setDataFromDown(giftRankChange)
                val curState = rankContainer?.getCurState()
                handleRankUpdate(
                    isFromRspReq = false,
                    giftStatusBean = giftStatusByNotice,
                    from = "updateFromNotice",
                    isUpdateUiAfterBeforeFinishTips = curState == Type.RealTimeCountDownTips
                            || curState == Type.RealTimeCountDown,
                    isAutoShow = true
                )
            }.onFailure {
                rankContainer?.visibility = View.GONE
                giftRankBean = null
                LogUtil.info(TAG, "RealTimeRankHelper updateFromNotice : null")
            }
        }
    }


    /**
     * rsp/req
     */
    fun onRankResponse(isInRoom: Boolean, giftRankChange: GiftRankBean?) {
        // Only data for the bound anchor is accepted. A null response returns here.
        if (giftRankChange?.udbUserId != anchorId) {
            LogUtil.info(TAG, "RealTimeRankHelper updateFromRsp : diff room anchorId: $anchorId, giftRankChange: ${giftRankChange?.udbUserId ?: "null"}")
            return
        }
        if (giftRankChange != null) {
            runCatching {
                if (rankContainer?.visibility == View.GONE) rankContainer?.visibility = View.VISIBLE //第一次弹出
                // isFromRspReq true sends every response without a countdown flag to
                // RealTimeUserInRoom.
                handleRankUpdate(
                    isFromRspReq = true,
                    giftStatusBean = giftRankChange,
                    from = "updateFromRsp",
                    isUpdateUiAfterBeforeFinishTips = false,
                    isAutoShow = false
                )
            }.onFailure {
                rankContainer?.visibility = View.GONE
                // isInRoom is used here only in the log.
                LogUtil.info(TAG, "RealTimeRankHelper : updateFromRsp isInRoom: $isInRoom, giftRankChange is null")
                giftRankBean = null
            }
        }
    }

    /**
     * Consulted only when a panel is about to be opened.
     */
    interface IShowFlipper {
        fun canShowPanel(): Boolean
    }

    /**
     * The chip states and the two panel types share one hierarchy. The name string appears in the
     * logs.
     */
    sealed class Type(val name: String) {//state
        object RealTimeCountDown : RealTimeRankHelper.Type("RealTimeCountDown")//倒计时
        object RealTimeCountDownTips : RealTimeRankHelper.Type("RealTimeCountDownTips")//倒计时提示
        object RealTimeCountDownPanel : RealTimeRankHelper.Type("RealTimeCountDownPanel")//倒计时panel
        object RealTimeTop5 : RealTimeRankHelper.Type("RealTimeTop5")//top5状态
        object RealTimeLevel : RealTimeRankHelper.Type("RealTimeLevel")//默认状态
        object RealTimeTop5Panel : RealTimeRankHelper.Type("RealTimeTop5Panel")//top5 panel
        object RealTimeReset : RealTimeRankHelper.Type("RealTimeReset")//排名重置不显示
        object RealTimeUserInRoom : RealTimeRankHelper.Type("RealTimeUserInRoom")
    }

}
