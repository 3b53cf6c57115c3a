/*
 * Keeps the live-room heart state and fans it out to anchor and user listeners. register
 * subscribes to EventBus pushes and requests the current status; pushes and server replies deliver
 * the anchor total and the user's free-heart count to the listeners. On phones a countdown status
 * with source 2 starts a CountDownTimer, and when it finishes the heart is claimed; the claim
 * reply can carry the next status and start another countdown. release must pair with register: it
 * stops the timer, clears the countdown state, disposes pending requests and unregisters from
 * EventBus.
 */
package com.dallevex.nimo.live_view.wishactivity.heart

import android.os.CountDownTimer
import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.event.SendAnchorHeartCountNotifyEvent
import com.dallevex.nimo.event.SendHeartNotifyEvent
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.live_api.ILiveApi
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.repository.living_room.model.impl.SendHeartModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.sendheartbase.ClaimSendHeartRsp
import com.calnorel.wup.sendheartbase.SendHeartStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WishHeartManager {
    /**
     * 心数总数实时刷新监听
     */
    private val mAnchorHeartEventListeners = ArrayList<OnAnchorHeartEventListener>()
    /**
     * Receives the user's count, countdown start, progress and finish, and claim results; the
     * anchor list receives only totals.
     */
    private val mUserHeartEventListeners = ArrayList<OnUserHeartEventListener>()

    /**
     * 领心状态,业务一直到结束都要用到
     */
    private var mSendHeartStatus: SendHeartStatus? = null

    /**
     * 领心倒计时 timer
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Created on demand by addDisposable and disposed and nulled by release, so a later register
     * starts with a new one.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    /**
     * 领心倒计时是否开始了
     */
    private var mCountdownStarted = false

    /*
    * 一次房间内倒计时过程中所属主播ID
    * */
    var mCountdownAnchorId = 0L

    /**
     * 一次房间内倒计时已过时长（ms)
     */
    var mCountdownRemaining = 0L

    /**
     *！！！注册，获取当前心数，该方法 和 [release] 必须成对出现！
     */
    fun register() {
        EventBusManager.registerSafely(this)
        // Subscribes before requesting, so pushes that arrive while the request is in flight are
        // also received.
        requestHeartStatus()
    }

    /**
     *！！！注销，必须和[register]成对使用！！
     */
    fun release() {
        // Cancels the timer first so no tick or finish callback runs after the state below is
        // reset; clearing the anchor id and elapsed time makes the next countdown start from zero.
        stopCountdown()
        mCountdownAnchorId = 0L
        mCountdownRemaining = 0L
        mSendHeartStatus = null
        // Disposing drops pending status and claim requests, so their replies no longer reach
        // listeners after release.
        mCompositeDisposable?.let {
            it.dispose()
            mCompositeDisposable = null
        }
        EventBusManager.unregisterSafely(this)
    }

    /**
     *停止当前正在计时的自动领心倒计时
     */
    fun stopCountdown() {
        // Leaves mCountdownAnchorId and mCountdownRemaining as they are, so a later startCountdown
        // for the same anchor resumes from the recorded elapsed time.
        cancelCountdown()
        mCountdownStarted = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendHeartCountStatusNotify(event: SendAnchorHeartCountNotifyEvent) {
        LogUtil.debugWithTag(
            WishHeartManager::class.java.simpleName,
            "当前主播获得心数:=" + event.getNotify().iAnchorHeartCount
        )
        notifyAnchorHeartCount(event.getNotify().iAnchorHeartCount)
    }

    /**
     * 接收到推送的自动领心的状态（具体数字，倒计时）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendHeartStatusNotifyEvent(event: SendHeartNotifyEvent) {
        LogUtil.debugWithTag(
            WishHeartManager::class.java.simpleName,
            "接收到推送的免费送心额度: event=" + event.getNotify().iNowHeartCount
        )
        notifyUserHeartCount(event.getNotify().iNowHeartCount)
        // The user's count goes to listeners on every device, but countdown handling runs only on
        // phones.
        if (!NiMoAppApi.isPhone) return
        mSendHeartStatus = event.getNotify().tNowCountdownStatus
        handleSendHeartStatus()
    }


    @Synchronized
    fun removeAnchorHeartEventListener(listener: OnAnchorHeartEventListener?) {
        if (listener == null) return
        mAnchorHeartEventListeners.remove(listener)
    }

    @Synchronized
    fun addUserHeartEventListener(listener: OnUserHeartEventListener?) {
        if (listener == null) return
        // Duplicates are ignored, so each listener is called once per event.
        if (!mUserHeartEventListeners.contains(listener)) {
            mUserHeartEventListeners.add(listener)
        }
    }

    @Synchronized
    fun addAnchorHeartEventListener(listener: OnAnchorHeartEventListener?) {
        if (listener == null) return
        if (!mAnchorHeartEventListeners.contains(listener)) {
            mAnchorHeartEventListeners.add(listener)
        }
    }

    @Synchronized
    fun removeUserHeartEventListener(listener: OnUserHeartEventListener?) {
        if (listener == null) return
        mUserHeartEventListeners.remove(listener)
    }

    private fun notifyAnchorHeartCount(count: Int) {
        // Iterates the list directly, so callbacks run in registration order on the caller's
        // thread.
        if (FP.empty(mAnchorHeartEventListeners)) return
        for (listener in mAnchorHeartEventListeners) {
            listener.onAnchorHeartCount(count)
        }
    }

    private fun notifyUserHeartCount(count: Int) {
        if (FP.empty(mUserHeartEventListeners)) return
        for (listener in mUserHeartEventListeners) {
            listener.onUserHeartCount(count)
        }
    }

    private fun notifyUserClaimed(rsp: ClaimSendHeartRsp) {
        if (FP.empty(mUserHeartEventListeners)) return
        for (listener in mUserHeartEventListeners) {
            listener.onUserClaimed(rsp)
        }
    }

    private fun notifyCountdownStart() {
        if (FP.empty(mUserHeartEventListeners)) return
        for (listener in mUserHeartEventListeners) {
            listener.onCountdownStart()
        }
    }

    private fun notifyCountdownProgress(progress: Int) {
        if (FP.empty(mUserHeartEventListeners)) return
        for (listener in mUserHeartEventListeners) {
            listener.onCountdownProgress(progress)
        }
    }

    private fun notifyCountdownFinish() {
        if (FP.empty(mUserHeartEventListeners)) return
        for (listener in mUserHeartEventListeners) {
            listener.onCountdownFinish()
        }
    }

    /**
     * 请求当前主播和用户的心数状态
     */
    private fun requestHeartStatus() {
        // The subscription is kept in the composite so release can cancel it.
        addDisposable(
            SendHeartModelImpl.instance
                .getSendHeartStatus2(FeatureManager.getFeature(ILiveApi::class.java)!!.getAnchorId()).subscribe({ result ->
                    if (result != null && result.iCode == 0) {
                        LogUtil.debugWithTag(
                            WishHeartManager::class.java.simpleName,
                            "当前主播获心总数为" + result.iAnchorHeartCount
                        )
                        notifyAnchorHeartCount(result.iAnchorHeartCount)
                        notifyUserHeartCount(result.iNowHeartCount)
                        // Same phone-only split as the push handler: a status with source 2 and a
                        // positive id starts the countdown.
                        if (NiMoAppApi.isPhone) {
                            mSendHeartStatus = result.tNowCountdownStatus
                            handleSendHeartStatus()
                        }
                    } else {
                        // Any reply that is null or has a non-zero code shows the anchor total as
                        // 0, as does the error branch below.
                        notifyAnchorHeartCount(0)
                    }
                    LogUtil.debugWithTag(
                        WishHeartManager::class.java.simpleName,
                        "getSendHeartStatus: $result"
                    )
                }) { throwable ->
                    LogUtil.error(
                        WishHeartManager::class.java.simpleName,
                        "getSendHeartStatus exception:" + throwable.message
                    )
                    notifyAnchorHeartCount(0)
                })
    }

    private fun addDisposable(disposable: Disposable) {
        // Creates the composite on demand, so requests made after release are still tracked.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.add(disposable)
        }
    }

    /**
     * 按领心状态的来源处理，倒计时来源时开始倒计时
     */
    fun handleSendHeartStatus() {
        // A missing status or a non-positive id means there is nothing to claim.
        if (mSendHeartStatus == null || mSendHeartStatus!!.iID <= 0) {
            return
        }
        // Other source values are ignored here.
        if (mSendHeartStatus!!.iSource == 2) {
            //倒计时
            startCountdown()
        }
    }

    /**
     *！！ 开始倒计时
     */
    private fun startCountdown() {
        // While a countdown is running, new statuses do not restart it; the flag is cleared by
        // stopCountdown and onFinish.
        if (mCountdownStarted || mSendHeartStatus == null) {
            return
        }
        // Cancels any timer left from an earlier countdown before a new one is created.
        cancelCountdown()
        mCountdownStarted = true
        notifyCountdownStart()

        val anchorId = FeatureManager.getFeature(ILiveApi::class.java)!!.getAnchorId()
        //同一主播上次倒计时已过的时间
        var startTime: Long =
            if (mCountdownAnchorId == anchorId && mCountdownRemaining > 0) mCountdownRemaining else 0
        // iArgument is taken as seconds, for example 60 gives 60000 ms.
        val duration: Long = (mSendHeartStatus!!.iArgument * 1000).toLong()
        val finalDuration: Long = startTime + duration
        // Simplifies to duration minus the elapsed time, for example 60000 - 15000 = 45000 ms left
        // when 15 s had already passed for this anchor.
        startTime = duration - (finalDuration - duration)
        mCountDownTimer = object : CountDownTimer(startTime, 100) {//毫秒级刷新
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished counts down from the shortened length, so a resumed
                // countdown starts mid-bar; with duration 60000 and 45000 left, progress is 100 *
                // 15000 / 60000 = 25.
                val progress = 100 * (duration - millisUntilFinished) / duration
                //记录当前已过的时间
                mCountdownAnchorId = anchorId
                // Records elapsed time, not time remaining, so startCountdown can resume it for
                // the same anchor.
                mCountdownRemaining = duration - millisUntilFinished
                notifyCountdownProgress(progress.toInt())
            }

            override fun onFinish() {
                // A finished countdown leaves nothing to resume, so the next one starts from zero.
                mCountdownAnchorId = 0
                mCountdownRemaining = 0
                notifyCountdownFinish()
                LogUtil.debugWithTag("WishHeartManager", "倒计时执行完毕, 开始领心并根据返回值判断是否还有下一个领心任务")
                // Cleared before claiming so the status in the claim reply can start the next
                // countdown through handleSendHeartStatus.
                mCountdownStarted = false
                //倒计时结束领取
                claimHeartGift(if (mSendHeartStatus == null) 0 else mSendHeartStatus!!.iID)
                // With the status cleared, handleSendHeartStatus does nothing until a push or
                // claim reply supplies a new one.
                mSendHeartStatus = null
            }
        }.start()
    }

    /**
     *！！！取消倒计时
     */
    private fun cancelCountdown() {
        // Also used by stopCountdown and release; it does not touch mCountdownStarted.
        if (mCountDownTimer != null) {
            LogUtil.debugWithTag("WishHeartManager", "取消倒计时")
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }
    }

    /**
     * 向服务器发送领取心数的请求
     *
     * @param heartId 领取的心数ID
     */
    private fun claimHeartGift(heartId: Int) {
        // retry(3) resubscribes up to three times after an error, so up to four attempts run
        // before the toast is shown.
        val disposable = SendHeartModelImpl.instance.claimSendHeart2(
            heartId, FeatureManager.getFeature(ILiveApi::class.java)!!.getAnchorId()
        ).retry(3).subscribe({ result ->
            if (result != null && result.iCode == 0) {
                notifyUserClaimed(result)
                notifyUserHeartCount(result.iNowHeartCount)
                if (NiMoAppApi.isPhone) {
                    mSendHeartStatus = result.tNowCountdownStatus
                    handleSendHeartStatus()
                }
                LogUtil.debugWithTag(
                    WishHeartManager::class.java.simpleName,
                    "claimHeartGift 获得一颗小心心，当前心总数: " + result.iNowHeartCount
                )
            }
        }) { throwable ->
            ToastUtil.showShortResId(R.string.viewer_connection_application_toast3)
            LogUtil.info(
                WishHeartManager::class.java.simpleName,
                "claimHeartGift exception:" + throwable.message
            )
        }
        addDisposable(disposable)
    }

    /**
     * Reports the max-attendee value from a fresh status request through the callback, or 0 for a
     * null or failed reply. The anchor total is also pushed to listeners; the user count and
     * countdown are not changed. On error only a toast is shown and the callback is never called.
     */
    fun fetchHeartStatus(result: (Long) -> Unit) {
        val disposable =
            SendHeartModelImpl.instance.getSendHeartStatus2(FeatureManager.getFeature(ILiveApi::class.java)!!.getAnchorId())
                .subscribe({ it ->
                    if (it != null && it.iCode == 0) {
                        notifyAnchorHeartCount(it.iAnchorHeartCount)
                        result(it.lMaxHeartAttendee)
                    } else {
                        result(0L)
                    }
                }) { throwable ->
                    ToastUtil.showShortResId(R.string.viewer_connection_application_toast3)
                    LogUtil.debugWithTag(
                        AnchorWishHeartCountContainer::class.java.simpleName,
                        "getSendHeartStatus " + throwable.message
                    )
                }
        addDisposable(disposable)
    }

    interface OnAnchorHeartEventListener {
        fun onAnchorHeartCount(count: Int)
    }

    interface OnUserHeartEventListener {
        fun onUserHeartCount(count: Int)

        /**
         * Called about every 100 ms with a value from 0 to 100.
         */
        fun onCountdownProgress(progress: Int)

        fun onUserClaimed(rsp: ClaimSendHeartRsp)

        fun onCountdownStart()

        fun onCountdownFinish()
    }
}
