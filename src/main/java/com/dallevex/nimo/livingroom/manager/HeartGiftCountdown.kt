/*
 * Runs the living room's free-heart countdown. queryHeartStatus fetches the status, and when that
 * status carries a countdown entry with iID above zero, startCountdown runs a CountDownTimer that
 * posts progress events and then claims the heart through claimHeartGift when it finishes. Each
 * claim response can start the next countdown, so countdowns chain until the response has none,
 * and failed claims are retried on a main-looper Handler. The companion object keeps the last
 * countdown's key and elapsed time, so a new countdown with the same key resumes instead of
 * starting over. start2 registers for EventBus and begins, and release unregisters, stops the
 * timer and disposes pending requests.
 */
package com.dallevex.nimo.livingroom.manager

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice
import com.dallevex.nimo.event.RefreshAnchorHeartCountEvent
import com.dallevex.nimo.event.RefreshHeartStatusEvent
import com.dallevex.nimo.event.sendheart.ClaimHeartResponseEvent
import com.dallevex.nimo.event.sendheart.CountdownOnFinishedEvent
import com.dallevex.nimo.event.sendheart.CountdownOnStartEvent
import com.dallevex.nimo.event.sendheart.CountdownOnTickEvent
import com.dallevex.nimo.event.sendheart.HeartStatusResponseEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.living_room.model.impl.SendHeartModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.sendheartbase.SendHeartStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartGiftCountdown {

    val tag = HeartGiftCountdown::class.java.simpleName

    private var countDownTimer: CountDownTimer? = null
    private var lastPushTime: Long = 0
    /**
     * Counts the claim retries made so far; any successful claim response resets it to 0.
     */
    private var retryCount = 0
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Minimum gap between two accepted case-6 notices in onLivingRoomMessage.
     */
    private val minIntervalMillis: Long = 1000

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Stops the timer but keeps the reference; when no timer exists it does nothing.
     */
    private fun cancelCountdown() {
        if (countDownTimer != null) {
            LogUtil.info(tag, "取消倒计时")
            countDownTimer?.cancel()
        }
    }

    private fun claimHeartGift(heartId: Int) {
        // A successful response resets retryCount, and any error goes to scheduleRetry with the
        // same heartId, which forms the retry loop.
        val disposable = SendHeartModelImpl.a.a().b(heartId, LivingRoomManager.E().c()).subscribe({
            retryCount = 0
            it?.run {
                // A response with a null or empty vStatus is ignored: no events are posted and the
                // countdown is neither restarted nor cancelled.
                if (it.vStatus != null && it.vStatus.isNotEmpty()) {
                    EventBusManager.post(ClaimHeartResponseEvent(it))
                    EventBusManager.post(RefreshAnchorHeartCountEvent(it.iAnchorHeartCount))
                    if (it.tNowCountdownStatus != null && it.tNowCountdownStatus.iID > 0) {
                        // The next countdown comes from the claim response itself, which is how
                        // tasks chain one after another.
                        startCountdown(it.tNowCountdownStatus, LivingRoomManager.E().c())
                    } else {
                        LogUtil.info(tag, "claimSendHeart 没有倒计时额度了")
                        cancelCountdown()
                    }
                    LogUtil.info(tag, "claimHeartGift 获得一颗小心心，当前心总数: ${it.iNowHeartCount}")
                }
            }
        },{
            ToastUtil.showShortResource(R.string.viewer_connection_application_toast3)
            LogUtil.info(tag, "claimHeartGift exception:${it.message}")
            scheduleRetry(heartId)
        })
        addDisposable(disposable)
    }

    private fun queryHeartStatus(onlyRefresh: Boolean = false) {
        val disposable = SendHeartModelImpl.a.a().c(LivingRoomManager.E().c()).subscribe({
            it?.run {
                EventBusManager.post(HeartStatusResponseEvent(it, onlyRefresh))
                EventBusManager.post(RefreshAnchorHeartCountEvent(it.iAnchorHeartCount))
                LogUtil.info(tag, "当前主播获心总数为${it.iAnchorHeartCount}")
                // When onlyRefresh is true, listeners still get the data but a running countdown
                // is left untouched.
                if (it.tNowCountdownStatus != null && it.tNowCountdownStatus.iID > 0 && !onlyRefresh) {
                    startCountdown(it.tNowCountdownStatus, LivingRoomManager.E().c())
                } else {
                    LogUtil.info(tag, "getSendHeartStatus 没有倒计时额度或者只是刷新数据")
                }
            }
            LogUtil.info(tag, "getSendHeartStatus: $it")
        }, {
            ToastUtil.showShortResource(R.string.viewer_connection_application_toast3)
            LogUtil.info(tag, "getSendHeartStatus exception:${it.message}")
        })
        addDisposable(disposable)
    }

    private fun disposeAll() {
        if (!disposables.isDisposed) {
            // In RxJava a disposed CompositeDisposable disposes anything added to it later at
            // once, so requests made after release do not deliver results.
            disposables.dispose()
        }
    }


    private fun startCountdown(rewardInfo: SendHeartStatus, anchorId: Long) {
        cancelCountdown()
        EventBusManager.post(CountdownOnStartEvent())
        // Resumes only when the stored key equals anchorId. For example, iArgument 60 gives
        // totalMillis 60000, and a stored 20000 for the same key makes the timer run for 40000 ms.
        val timeMillis: Long = if (sTotalMillis == anchorId && sRemainingMillis > 0) sRemainingMillis else 0
        val totalMillis = (rewardInfo.iArgument * 1000).toLong()

        countDownTimer = object : CountDownTimer(totalMillis - timeMillis, 100)/** tick interval */ {
            override fun onTick(millisUntilFinished: Long) {
                val currentMillis = totalMillis - millisUntilFinished
                // Progress is measured against the full duration, so a resumed timer continues
                // from its earlier point: with 30000 ms left of 60000 it reports 50.
                val progress = (currentMillis * 100 / (totalMillis)).toInt()
                // Saved on every tick so that a later countdown with the same key can pick up the
                // elapsed time.
                setTotalMillis(anchorId)
                setRemainingMillis(currentMillis)
                EventBusManager.post(CountdownOnTickEvent(progress))
            }

            override fun onFinish() {
                // Clearing these before claiming makes the next countdown start with zero elapsed
                // time.
                setTotalMillis(0)
                setRemainingMillis(0)
                EventBusManager.post(CountdownOnFinishedEvent())
                //已领取的在线任务:通知自己领取下一个
                LogUtil.info(tag, "倒计时执行完毕, 开始领心并根据返回值判断是否还有下一个领心任务")
                claimHeartGift(rewardInfo.iID)
            }
        }
        countDownTimer?.start()
    }

    private fun scheduleRetry(sendHeartId: Int) {
        handler.postDelayed({
            // The check comes before the increment, so retries happen while retryCount is 0 to 3:
            // four retries 2000 ms apart, after which the loop stops.
            if (retryCount > 3) {
                LogUtil.info(tag, "获取心失败，请求重试次数超过3次，不再重试.")
                return@postDelayed
            }
            retryCount += 1
            LogUtil.info(tag, "获取心失败，请求重试，第 $retryCount 次重试")
            claimHeartGift(sendHeartId)
        }, 2000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLivingRoomMessage(liveRoomStreamNotice: LivingRoomStreamNotice<*>?) {
        if (liveRoomStreamNotice != null) {
            when (liveRoomStreamNotice.b()) {
                //主播上播(重新上播)
                6 -> {
                    //判断当前时间与上次接收到事件的时间是否小于1s，若小于1s，忽略
                    if (System.currentTimeMillis() - lastPushTime >= minIntervalMillis) {
                        queryHeartStatus()
                    } else {
                        LogUtil.info(tag, "两次接收到主播重新上播事件间隔小于 1秒，忽略")
                        return
                    }
                    // Updated only for accepted notices, so ignored ones do not extend the window;
                    // because lastPushTime starts at 0, the first notice always passes.
                    lastPushTime = System.currentTimeMillis()
                }
                //主播下播
                5 -> {
                    //主播下播
                    LogUtil.info(tag, "接收到主播下播，取消倒计时")
                    // Only the timer stops; the stored elapsed time remains, so a later case-6
                    // query with the same key resumes the countdown.
                    cancelCountdown()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHeartStatusEvent(event: RefreshHeartStatusEvent) {
        LogUtil.info(tag, "发言领取和送出免费送心额度后刷新数据: event=$event")
        // Refresh only, so subscribers get new numbers without the countdown restarting.
        queryHeartStatus(true)
    }

    // 记录上次倒计时所在的直播间及已经过的毫秒数，用于续接倒计时
    companion object {
        private var sRemainingMillis: Long = 0
        /**
         * Holds the anchorId passed to startCountdown rather than a duration; startCountdown
         * compares against it to decide whether to resume.
         */
        private var sTotalMillis: Long = 0

        fun setRemainingMillis(remainingMillis: Long) {
            sRemainingMillis = remainingMillis
        }

        fun setTotalMillis(totalMillis: Long) {
            sTotalMillis = totalMillis
        }

    }

    fun start2() {
        // Registering enables onLivingRoomMessage and onRefreshHeartStatusEvent; queryHeartStatus
        // then starts the first countdown if the response offers one.
        EventBusManager.registerSafely(this)
        queryHeartStatus()
    }

    fun release() {
        EventBusManager.unregisterSafely(this)
        cancelCountdown()
        disposeAll()
    }
}
