/*
 * Keeps the pick-me floating panel state in one mutable PickMeUIStatus and republishes that same
 * object through uiStatusLiveData after changes. requestPickMePanel fetches the panel for a room
 * and copies award, rest and game info into the status. Depending on the event state, it then
 * starts either a per-second countdown or a hide timer. When the countdown completes, it switches
 * to state 2 and starts a hide timer, and the end of that timer resets everything. All
 * subscriptions go into one CompositeDisposable, and the countdown, hide timer and panel request
 * also keep their own handles so a newer one cancels the older.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.living_room.ui.manager.PickMeCardHelper
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.NimoRspCode
import com.calnorel.wup.pickmestruct.PickMeAwardInfo
import com.duowan.Nimo.GetPickMePanelRsp
import com.duowan.Nimo.PickMeGameInfo
import com.duowan.Nimo.PickMeRestInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit

class PickMeViewModel : ViewModel() {
    val uiStatusLiveData = MutableLiveData<PickMeUIStatus?>()
    private val disposables = CompositeDisposable()
    private var uiStatus: PickMeUIStatus? = PickMeUIStatus()
    private var countdownDisposable: Disposable? = null
    private var timeoutDisposable: Disposable? = null
    private var panelDisposable: Disposable? = null

    /**
     * Makes trackIconEntry run at most once until resetState clears the flag.
     */
    private var cardShown = false
    fun requestPickMePanel(isClicked: Boolean, roomId: Long) {
        // A non-click request starts from a fresh status, with its timers cancelled, and posts it
        // at once. A click keeps the current status so the response merges into it.
        if (!isClicked) {
            resetState()
            postUiStatus()
        }
        // Cancels an earlier panel request that is still pending, so only the latest response
        // updates the status.
        panelDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        uiStatus?.clicked = isClicked
        panelDisposable = FloatingModel.fetchPickMePanel(
            roomId,
            Consumer<GetPickMePanelRsp?> {
                LogUtil.debugWithTag("dq-pick-me", "getPickMePanel= $it")
                if (it != null) {
                    when (it.iErrCode) {
                        0 -> {
                            val iEventState = it.iEventState
                            uiStatus?.eventState = iEventState
                            uiStatus?.awardInfo = it.tAwardInfo
                            // The award title is used only when it is non-empty, so an earlier
                            // title survives otherwise. State 1 may later override it with the
                            // game title.
                            if (!TextUtils.isEmpty(it.tAwardInfo?.sTitle)) {
                                uiStatus?.title = it.tAwardInfo?.sTitle

                            }
                            uiStatus?.restInfo = it.tRestInfo
                            // Sets visible to false for event states 1 and 2, and to true for any
                            // other state.
                            updateRestState(iEventState)
                            uiStatus?.gameInfo = it.tGameInfo
                            when (iEventState) {
                                1 -> {
                                    it.tGameInfo?.apply {
                                        // startCountdown returns early for zero or negative
                                        // seconds, which leaves the state as already copied.
                                        startCountdown(iLeftTimeSec.toLong())
                                        if (!TextUtils.isEmpty(sTitle)) {
                                            uiStatus?.title = sTitle
                                        }
                                        if (!cardShown) {
                                            PickMeCardHelper.trackIconEntry()
                                            cardShown = true
                                        }

                                        uiStatus?.eventType = iEventType
                                    }
                                }

                                2 -> {
                                    // Runs only if the response carried award info. Its
                                    // lRestShowTimeSec becomes the tick count for the hide timer.
                                    uiStatus?.awardInfo?.apply {

                                        uiStatus?.eventType = it.tAwardInfo?.iEventType ?: 0
                                        val iLeftTimeSec = lRestShowTimeSec
                                        LogUtil.debugWithTag(
                                            "dq-pick-me",
                                            "hide iLeftTimeSec2= $iLeftTimeSec"
                                        )
                                        startHideTimer(iLeftTimeSec)
                                    }
                                }
                            }
                        }

                        else -> {
                            // On an error code, visibility is forced only for PICKME_NOT_FOUND,
                            // and a toast appears only when a message was sent.
                            if (it.iErrCode == NimoRspCode.PICKME_NOT_FOUND.code) {
                                uiStatus?.visible = true
                            }
                            if (!TextUtils.isEmpty(it.sErrMsg)) {
                                ToastUtil.showShortText(it.sErrMsg)
                            }
                        }
                    }
                }
                // Posts even for a null or error response, so observers still receive the clicked
                // flag and any change to visibility.
                postUiStatus()
            },
            {
                LogUtil.debugWithTag("dq-pick-me", "getPickMePanel= $it")
            }
        ).apply {
            disposables?.add(this!!)
        }
    }

    private fun updateRestState(iEventState: Int) {
        uiStatus?.visible = iEventState != 1 && iEventState != 2
    }

    private fun resetState() {
        // The old object is replaced, not cleared, so anything still holding it keeps its previous
        // values.
        uiStatus = null
        uiStatus = PickMeUIStatus()
        if (countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }
        if (timeoutDisposable?.isDisposed == false) {
            timeoutDisposable?.dispose()
        }
        cardShown = false
    }

    private fun postUiStatus() {
        uiStatusLiveData.value = uiStatus
    }

    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
    }

    fun scheduleHide() {
        // The argument is a tick count: the timer completes after about 301 seconds (see
        // startHideTimer).
        startHideTimer(300)
    }

    fun startCountdown(leftTimeSec: Long) {
        LogUtil.debugWithTag("dq-pick-me", "startCountdown=$leftTimeSec")
        if (leftTimeSec <= 0L) return
        // Cancels any pending hide timer as well, so an earlier hide cannot reset a countdown that
        // has just restarted.
        countdownDisposable?.dispose()
        timeoutDisposable?.dispose()
        // Despite its name, the field holds milliseconds: for example, 10 seconds gives 10000.
        uiStatus?.restShowTimeSec = leftTimeSec * 1000
        uiStatus?.eventState = 1
        postUiStatus()

        countdownDisposable = subscribeCountdown(
            leftTimeSec,
            object : DisposableObserver<Long>() {
                override fun onNext(aLong: Long) {
                    // Example with leftTimeSec 10: tick 0, after one second, gives 9000, and tick
                    // 9, after ten seconds, gives 0. take(10) then completes.
                    uiStatus?.restShowTimeSec = (leftTimeSec - aLong - 1) * 1000
                    postUiStatus()
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                    uiStatus?.restShowTimeSec = 0
                    uiStatus?.eventState = 2
                    postUiStatus()
                    // Completing the countdown moves straight into the hide phase.
                    startHideTimer(300)
                }
            }).apply {
            disposables?.add(this)
        }
    }

    private fun subscribeCountdown(
        countDown: Long,
        countdownObserver: DisposableObserver<Long>
    ): Disposable {
        // take(countDown) emits exactly countDown ticks, one per second, and then completes. Ticks
        // are moved to the main thread before they reach the observer.
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
            .take(countDown)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(countdownObserver)
    }

    private fun startHideTimer(time: Long) {
        timeoutDisposable?.dispose()
        // Hides right away; the timer below only schedules the full reset.
        uiStatus?.visible = false
        // Ticks run 0, 1, 2 and so on, and takeUntil completes after emitting the tick that equals
        // time. So time 300 completes after about 301 seconds. Disposing the timer before then
        // skips the reset.
        timeoutDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(Predicate { aLong: Long -> aLong == time })
            .doOnComplete {
                resetState()
                postUiStatus()
            }
            .subscribe().apply {
                disposables?.add(this)
            }
    }

    /**
     * Changes the status without posting it, so observers see the change only at the next
     * postUiStatus call.
     */
    fun applyEvent(eventState: Int, eventType: Int) {
        uiStatus?.eventState = eventState
        uiStatus?.eventType = eventType
        updateRestState(eventState)
    }

    companion object

    /**
     * A mutable holder shared between the network callbacks and the timers. Fields keep their
     * previous values unless a response or event overwrites them.
     */
    class PickMeUIStatus {
        var eventType: Int = 0
        var eventState: Int = 0
        var title: String? = null
        var restShowTimeSec: Long = 0
        var gameInfo: PickMeGameInfo? = null

        /**
         * 是否点击浮窗按钮
         */
        var clicked = false
        /**
         * Starts visible. updateRestState and startHideTimer switch this flag off.
         */
        var visible = true
        var awardInfo: PickMeAwardInfo? = null
        var restInfo: PickMeRestInfo? = null
        /**
         * Only gameInfo is printed, so log lines show nothing of the other fields.
         */
        override fun toString(): String {
            return "PickMeUIStatus{" +
                    ", gameInfo=" + gameInfo +
                    '}'
        }

        /**
         * True for any eventType other than 1, including the default 0.
         */
        val isPrimaryEvent: Boolean
            get() = eventType != 1
    }
}
