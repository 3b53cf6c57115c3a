package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil

/**
 * Hosts the real-time rank view inflated from R.layout.real_time_container and records the last
 * type passed to showRank in curState. showRank picks which view method to call and which helper
 * panels to hide, show or time, and isCountDownOrTop5Showing reads that recorded state back.
 */
class RealTimeRankContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Set only through setRealTimeHelper; while null, every helper call in showRank is skipped and
     * only the view is updated.
     */
    private var realTimeHelper: RealTimeRankHelper? = null
    /**
     * Looked up once during inflation; if it is null, every call routed through it becomes a
     * no-op.
     */
    private var realTimeRankView: RealTimeRankView? = null
    /**
     * The last type given to showRank, or null after showRank(null); read by the countdown branch
     * to tell a fresh countdown from an update.
     */
    private var curState: RealTimeRankHelper.Type? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.real_time_container, this)
        realTimeRankView = findViewById(R.id.real_time_rank_view)
    }

    /**
     * 当前房间内是否展示倒计时或者top5
     */
    val isCountDownOrTop5Showing: Boolean
        get() {
            // Reads the recorded state, not actual view visibility, so RealTimeLevel,
            // RealTimeUserInRoom and null all give false.
            val curState = getCurState()
            return (curState == RealTimeRankHelper.Type.RealTimeCountDownTips
                    || curState == RealTimeRankHelper.Type.RealTimeCountDown
                    || curState == RealTimeRankHelper.Type.RealTimeTop5
                    || curState == RealTimeRankHelper.Type.RealTimeCountDownPanel
                    || curState == RealTimeRankHelper.Type.RealTimeTop5Panel)
        }

    fun resetView() {
        // Any Throwable from cancelling hide tasks is swallowed, so a reset never propagates a
        // failure to the caller.
        try {
            realTimeRankView?.cancelHideTasks()
        } catch (e: Throwable) {
        }
    }

    fun setRankVisible(isShow: Boolean, type: RealTimeRankHelper.Type?) {
        // Passed straight to the view without touching curState, so isCountDownOrTop5Showing does
        // not reflect this call.
        realTimeRankView?.updatePanel(isShow, type)
    }

    fun showRank(
        type: RealTimeRankHelper.Type?,
        giftRankChange: GiftRankBean?,
        isShowPanel: Boolean
    ) {
        // Captured before curState is overwritten at the end, because the countdown branch
        // compares against the previous type.
        val lastType = curState
        val lastName = if (lastType == null) "null" else lastType.name
        var curName = type?.name
        if (curName == null) {
            curName = "null"
        }
        LogUtil.info(TAG, "RealTimeRankContainer : showRank lastType: $lastName, curType: $curName")
        // A null type only clears the recorded state; the view and panels stay as they were.
        if (type == null) {
            curState = type
            return
        }
        try {
            val reHelper = realTimeHelper
            // The RealTimeLevel, RealTimeCountDownTips and fallback branches follow the same
            // pattern: stop any countdown and hide both the Top5 and countdown panels.
            if (type is RealTimeRankHelper.Type.RealTimeLevel) {
                realTimeRankView?.showRankNumber(giftRankChange)
                reHelper?.cancelCountdown()
                reHelper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel, false, false)
                reHelper?.setPanelVisible(
                    RealTimeRankHelper.Type.RealTimeCountDownPanel, false, false
                )
            } else if (type is RealTimeRankHelper.Type.RealTimeCountDownTips) {
                realTimeRankView?.showRemind(giftRankChange)
                reHelper?.cancelCountdown()
                reHelper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel, false, false)
                reHelper?.setPanelVisible(
                    RealTimeRankHelper.Type.RealTimeCountDownPanel, false, false
                )
            } else if (type is RealTimeRankHelper.Type.RealTimeCountDown) {
                realTimeRankView?.showCountdown(giftRankChange)
                // A countdown starts only when arriving from another type with no timer running;
                // repeated RealTimeCountDown pushes go to the else branch and refresh the panel
                // instead of restarting the timer.
                if (lastType != RealTimeRankHelper.Type.RealTimeCountDown && reHelper != null
                    && !reHelper.isTimeCountRunning()
                ) {
                    reHelper.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel,
                        false,
                        false)
                    reHelper.setPanelVisible(RealTimeRankHelper.Type.RealTimeCountDownPanel, true, true)
                    if (giftRankChange != null) {
                        try {
                            // For example, start 10000 and end 70000 give 60000, which is logged
                            // and passed to startCountdown as 60; a zero or negative difference
                            // leaves the panel shown with no timer started.
                            val countDiff =
                                giftRankChange.countdownEndTime - giftRankChange.countdownStartTime
                            LogUtil.info(
                                TAG,
                                "RealTimeRankContainer showRank diff countTime: " + countDiff / 1000
                            )
                            if (countDiff > 0) {
                                reHelper.startCountdown(countDiff / 1000)
                            }
                        } catch (e: Throwable) {
                        }
                    }
                } else {
                    LogUtil.info(TAG, "RealTimeRankContainer showRank RealTimeCountDown update date")
                    reHelper?.refreshPanelState(RealTimeRankHelper.Type.RealTimeCountDownPanel)
                }
            } else if (type is RealTimeRankHelper.Type.RealTimeUserInRoom) {
                // Only the message is updated here; the countdown and panel visibility are left
                // untouched.
                realTimeRankView?.showRankMessage(giftRankChange)
            } else if (type is RealTimeRankHelper.Type.RealTimeTop5) {
                realTimeRankView?.showRank(giftRankChange)
                reHelper?.cancelCountdown()
                reHelper?.setPanelVisible(
                    RealTimeRankHelper.Type.RealTimeCountDownPanel, false, false
                )
                // The Top5 panel is opened only on request; otherwise its current visibility is
                // kept while the countdown panel is still hidden.
                if (isShowPanel) {
                    reHelper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel, true, true)
                }
            } else {
                realTimeRankView?.showRankNumber(giftRankChange)
                reHelper?.cancelCountdown()
                reHelper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel, false, false)
                reHelper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeCountDownPanel,
                    false, false)
            }
        } catch (e: Throwable) {
        }
        // Runs after the try block, so the type is recorded even when a branch threw partway
        // through.
        curState = type
    }

    fun pauseRankView() {
        // Any failure while showing the waiting state is swallowed.
        realTimeRankView?.let {
            try {
                it.showWaiting()
            } catch (e: Throwable) {
            }

        }
    }

    fun setTimeText(time: String?) {
        realTimeRankView?.let {
            try {
                it.showTime(time)
            } catch (e: Throwable) {
            }
        }
    }

    fun updatePanelState(isPanelShowing: Boolean, from: String?) {
        realTimeRankView?.let {
            try {
                // The from tag is passed through unchanged to the view's icon update.
                it.updateDownIcon(isPanelShowing, from)
            } catch (e: Throwable) {
            }
        }
    }

    fun getCurState(): RealTimeRankHelper.Type? {
        return curState
    }

    /**
     * Also hands the helper to the view, so both sides share the same helper instance.
     */
    fun setRealTimeHelper(realTimeHelper: RealTimeRankHelper?) {
        this.realTimeHelper = realTimeHelper
        if (realTimeRankView != null) {
            realTimeRankView?.setRealRankHelper(realTimeHelper)
        }
    }

    companion object {
        private const val TAG = "RealTimeRankContainer"
    }
}
