/*
 * Bridges random-game turntable data for one room to ITurnListener callbacks, and animates the
 * turntable panel in and out. The first response comes through the activity-scoped TurnViewModel
 * LiveData observed in observeRandomGames, and later pushes arrive as RandomGamesRsp events on the
 * EventBus main thread. Both paths drop data for other rooms or after setIsLiveEnd(true), and the
 * bus path also waits until the LiveData has delivered once, tracked by hasRequestedFirst. The
 * last labels and topic are cached so a TurntableEvent can replay them to listeners. release()
 * cancels the animators, drops the listeners and unregisters from the bus.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.living_room.ui.utils.note.SimpleAnimationListener as SimpleAnimatorListener
import com.dallevex.nimo.event.TurntableEvent
import com.dallevex.nimo.living_room.ui.view.ITurnListener
import com.dallevex.nimo.living_room.ui.viewmodel.TurnViewModel
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.randomgamesservant.RandomGamesRsp

import huya.com.libcommon.R

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TurnHelper {

    /**
     * Once true, both data paths ignore incoming responses; it changes only through setIsLiveEnd.
     */
    private var isLiveEnd = false
    /**
     * Reused by every animateOpen call, which resets its values, duration and target before
     * starting.
     */
    private val openAnimator = ObjectAnimator()
    private val closeAnimator = ObjectAnimator()
    /**
     * Null entries are kept, and every notify method skips them with a safe call.
     */
    private var listeners = mutableListOf<ITurnListener?>()
    /**
     * Labels from the last accepted response, replayed to listeners by the TurntableEvent handler.
     */
    private var labelList = arrayListOf<String>()
    /**
     * Held weakly so the helper does not keep the fragment alive; observation happens only if the
     * fragment is still reachable at that moment.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var anchorId: Long = 0         // 主播ID
    private var roomId: Long = 0           // 房间ID
    private var topic: String = ""
    /**
     * Set by the first LiveData delivery, null or not; until then onEvent(RandomGamesRsp) discards
     * bus pushes.
     */
    private var hasRequestedFirst = false
    private var turntableX = 0
    private var turntableY = 0
    private var viewModel: TurnViewModel? = null


    /**
     * With a null fragment nothing is registered or observed, so viewModel stays null and
     * requestTurnData does nothing. The view model is scoped to the activity, so fragments of that
     * activity share one TurnViewModel.
     */
    constructor(fragment: Fragment?, roomId: Long) {
        if (fragment != null) {
            EventBusManager.registerSafely(this)
            this.fragmentRef = WeakReference(fragment)
            this.viewModel = ViewModelProviders.of(fragment.requireActivity()).get(TurnViewModel::class.java)
            this.roomId = roomId
            observeRandomGames()
        }
    }

    /**
     * Statuses 1 to 3 count as active; null, 0 and any other value do not.
     */
    private fun isActiveStatus(status: Int?): Boolean {
        return status == 1 ||
                status == 2 ||
                status == 3
    }

    fun setRoomId(id: Long) {
        roomId = id
    }

    private fun observeRandomGames() {
        fragmentRef?.get()?.let { fragment ->
            viewModel?.getRandomGamesLiveData()?.observe(
                fragment, Observer {
                    // Even a null value marks the first request as done, so bus events are
                    // accepted from then on.
                    if (it != null) {
                        hasRequestedFirst = true
                        LogUtil.debugWithTag(
                            "TurnHelper",
                            "TurnHelper : request"
                        )

                        if (!isLiveEnd) {
                            // Room filter: with roomId 7, a response for room 5 is dropped, though
                            // hasRequestedFirst is still set.
                            if (it.lRoomID == roomId) {
                                labelList = it.vLabel
                                topic = it.sTopic;

                                LogUtil.debugWithTag(
                                    "TurnHelper",
                                    "TurnHelper : request randomResult iStatus : ${it.iStatus}, list size : ${labelList?.size?.toString() ?: "null"}"
                                )
                                // The caches are updated for any matching room, but only iType 0
                                // with an active status reaches listeners, as onRoundsAppended.
                                if (it.iType == 0 && isActiveStatus(it.iStatus)) {
                                    LogUtil.debugWithTag(
                                        "TurnHelper",
                                        "TurnHelper : into room size : ${it.vLabel?.size?.toString() ?: "null"}"
                                    )
                                    notifyTurnResult(it.vLabel, it.sTopic)
                                }
                            }
                        }
                    } else {
                        hasRequestedFirst = true
                        LogUtil.debugWithTag(
                            "TurnHelper",
                            "TurnHelper : request null"
                        )
                    }
                }
            )

        }
    }


    /**
     * A null listener is ignored, and one already present (by equals, via `in`) is not added
     * again.
     */
    fun addListener(turnEventsListener: ITurnListener?) {
        turnEventsListener
            ?.takeIf { it !in listeners }
            ?.let { listeners.add(it) }
    }

    //动画 结束转盘
    fun animateClose(targetView: ViewGroup?) {
        // A null view does nothing; runCatching swallows any exception thrown while configuring or
        // starting the animator.
        targetView?.let {
            runCatching {
                with(closeAnimator) {

                    repeatCount = 0

                    // Shrinks and fades to zero while sliding down by the dp300 dimension in
                    // pixels; TRANSLATION_X is held at 0.
                    setValues(
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, ResourceUtils.getDimensionPixelSize2(R.dimen.dp300).toFloat())
                    )

                    duration = 300

                    interpolator = AccelerateInterpolator()

                    setTarget(targetView)

                    // Hides the view only after the animation ends, so it stays laid out for the
                    // 300 ms.
                    addListener(object :
                        SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            targetView.visibility = View.GONE
                        }
                    })
                    start()
                }
            }
        }
    }

    // 转盘 强制显示
    fun animateOpen(targetView: ViewGroup?) {
        targetView?.let {
            runCatching {

                // Made visible first so the growth from scale 0 can be seen.
                targetView.visibility = View.VISIBLE

                with(openAnimator) {

                    repeatCount = 0

                    // Mirror of animateClose: grows from zero to full size and slides up from the
                    // dp300 offset back to 0.
                    setValues(
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ResourceUtils.getDimensionPixelSize2(R.dimen.dp300).toFloat(), 0f)
                    )

                    duration = 300

                    interpolator = DecelerateInterpolator()

                    setTarget(targetView)

                    addListener(object :
                        SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            targetView.visibility = View.VISIBLE
                        }
                    })
                    start()
                }
            }
        }
    }

    fun notifyTurnEnded() {
        listeners.forEach { it?.onTurnStarted() }
    }

    fun notifyTurnReset() {
        listeners.forEach { it?.onTurnEnded() }
    }

    /**
     *转盘数据加载
     */
    fun notifyTurnWithResult(
        labels: ArrayList<String>?,
        result: Int,
        topic: String?
    ) =
        listeners.forEach { it?.onRoundsLoaded(labels, result, topic) }

    /**
     *转盘数据变化
     */
    fun notifyLabelsOnly(
        labels: ArrayList<String>?,
        topic: String?
    ) =
        listeners.forEach { it?.onRoundsChanged(labels, topic) }

    fun notifyRandomGames(randomGamesRsp: RandomGamesRsp) =
        listeners.forEach { it?.onRandomGamesLoaded(randomGamesRsp) }

    /**
     *转盘点击
     */
    fun notifyTurnClick(
        labels: ArrayList<String>?,
        topic: String?,
        needOpen: Boolean
    ) =
        listeners.forEach { it?.onRoundsRefreshed(labels, topic, needOpen) }

    /**
     * 转盘请求
     */
    fun notifyTurnResult(
        labels: ArrayList<String>?,
        topic: String?
    ) =
        listeners.forEach { it?.onRoundsAppended(labels, topic) }


    /**
     * Afterwards the bus no longer delivers events here; the LiveData observer is still bound to
     * the fragment lifecycle.
     */
    fun release() {
        closeAnimator.cancel()
        openAnimator.cancel()
        listeners.clear()
        EventBusManager.unregisterSafely(this)
    }

    /**
     * 请求
     */
    fun requestTurnData(roomId: Long) {
        LogUtil.debugWithTag("TurnHelper", "TurnHelper : requestTurnDataInRoom")
        // Clears the spinning flag before fetching; the response comes back through the LiveData
        // observed in observeRandomGames. The parameter roomId is sent, while filtering uses the
        // field, so a different id here yields a response that gets dropped.
        viewModel?.setSpinning(false)
        viewModel?.fetchRandomGamesResult(roomId)
    }

    fun setAnchorId(anchorId: Long) {
        this.anchorId = anchorId
    }


    fun setIsLiveEnd(mIsLiveEnd: Boolean) {
        LogUtil.debugWithTag("TurnHelper", "huehn TurnHelper : setIsLiveEnd $mIsLiveEnd")
        // Repeating the current value returns early, so listeners are not notified twice.
        if (isLiveEnd == mIsLiveEnd) {
            LogUtil.debugWithTag(
                "TurnHelper",
                "huehn TurnHelper : setIsLiveEnd $mIsLiveEnd return"
            )
            return
        }
        isLiveEnd = mIsLiveEnd
        // Only the change to true notifies listeners; going back to false just lets data through
        // again.
        if (mIsLiveEnd) {
            openAnimator.cancel()
            notifyTurnReset()
            notifyTurnEnded()
        }
    }

    //直播间消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(randomGamesRsp: RandomGamesRsp) {
        runCatching {
            //!isLiveEnd 直播未结束
            if (!isLiveEnd && randomGamesRsp.lRoomID == roomId && hasRequestedFirst) {

                labelList = randomGamesRsp.vLabel
                topic = randomGamesRsp.sTopic
                LogUtil.debugWithTag(
                    "TurnHelper",
                    "TurnHelper : onEvent iStatus : ${randomGamesRsp.iStatus}, list size : ${labelList.size}"
                )
                // Status 0 resets; 1 refreshes with needOpen false; 2 sends only labels; 3 sends
                // the result index from iValue. Statuses 1 to 3 also pass the whole response on,
                // and any other status only updates the caches.
                when (randomGamesRsp.iStatus) {
                    0 -> {
                        notifyTurnReset()
                        notifyTurnEnded()
                    }
                    1 -> {
                        notifyTurnClick(
                            randomGamesRsp.vLabel,
                            randomGamesRsp.sTopic,
                            false
                        )
                        notifyRandomGames(randomGamesRsp)
                    }
                    2 -> {
                        notifyLabelsOnly(
                            randomGamesRsp.vLabel,
                            randomGamesRsp.sTopic
                        )
                        notifyRandomGames(randomGamesRsp)
                    }
                    3 -> {
                        notifyTurnWithResult(
                            randomGamesRsp.vLabel,
                            randomGamesRsp.iValue,
                            randomGamesRsp.sTopic
                        )
                        notifyRandomGames(randomGamesRsp)
                    }
                }
            } else {
                LogUtil.debugWithTag(
                    "TurnHelper",
                    "TurnHelper : onEvent return mIsLiveEnd : ${isLiveEnd}, id diff : ${randomGamesRsp.lRoomID != roomId}, hasRequestFirst : $hasRequestedFirst"
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TurntableEvent?) {
        // Copies the first two entries of a into turntableX and turntableY when a is non-null;
        // fewer than two entries would throw here.
        event?.a?.let {
            turntableX = it[0]
            turntableY = it[1]
        }
        // The cached labels and topic are replayed with needOpen true when the event is null or
        // its b is false.
        if (event == null || !event.b) {
            notifyTurnClick(labelList, topic, true)
        }
    }
}
