/*
 * Shows a pulsing swipe guide over the live page and, depending on an A/B group read once at
 * construction, either counts toward a limited number of guide shows or runs a 20-second countdown
 * that opens the room. scheduleGuides() cancels pending work, then posts delayed runnables on the
 * overlay view that show the guide, hide it four seconds later, start the countdown or fall back
 * to the inherited show/hide flow. Closed flags, show count, last show time and the
 * before-countdown flag live in shared preferences, so limits hold across sessions, while
 * dismissed and firstGuideShown last only for this instance. reset() and the overlay click cancel
 * posted callbacks and the countdown.
 */
package com.dallevex.nimo.room_list.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.room_list.PageSwipeGuideView
import com.dallevex.nimo.room_list.ui.widget.LivePageOverLayView
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LivePageGuideView(private val overLayView: LivePageOverLayView) :
    PageSwipeGuideView(overLayView) {
    private val guideBackground: View = overLayView.findViewById(R.id.guide_bg)
    private val guideImage: ImageView = overLayView.findViewById(R.id.guide_img)
    private val animationView: NiMoAnimationView = overLayView.findViewById(R.id.animation_view)
    private val countdownText: TextView = overLayView.findViewById(R.id.tx_count_down)
    private val closeIcon: ImageView = overLayView.findViewById(R.id.iv_close)

    /**
     * Set only after group 1 shows the guide; a later overlay click uses it to persist the closed
     * flag for guide 1.
     */
    private var firstGuideShown = false
    /**
     * guide1Closed, beforeCountdown, shownCount and shownTime are written together with their
     * preference keys, but every check reads the preferences, so these fields drive no decision.
     */
    private var guide1Closed = false
    /**
     * In-memory only; once true, shouldShowGuide2() returns false for this instance, so the
     * countdown group schedules nothing until setDismissed(false).
     */
    private var dismissed = false
    private var beforeCountdown = false
    private var shownCount = 0
    private var shownTime = 0L
    /**
     * Holds the running countdown; disposed before a new countdown starts, and by the close icon,
     * overlay click, reset() and scheduleGuides().
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Default 1; group 1 gets the counted pulse guide, any other value gets the countdown flow.
     */
    private val abGroup = ABTestManager.getInstance().getConfigIntWithDefault(EXPLORE_GUIDE_TEST, 1)
    private val delayMillis = if (abGroup == 1) DELAY_SHOW_GUIDE_MILLIS else DELAY_SHOW_GUIDE_MILLIS_2

    // Pause, shrink and grow steps played one after another; only the image animator joins the sequence
    private val pulseAnimator = AnimatorSet().apply {
        val pulseSteps = mutableListOf<Animator>()
        // Indices 0..15 cycle pause, shrink, grow: five full pulses (indices 0–14) plus a trailing
        // pause at index 15.
        repeat(16) { index ->
            pulseSteps += when (index % 3) {
                0 -> {
                    // index / 3 numbers the pauses 0..5 for indices 0, 3, ..., 15, giving 500,
                    // 200, 700, 100, 700 and 200 ms, so the else branch is not reached.
                    val delayTime = when (index / 3) {
                        0 -> 500L
                        1 -> 200L
                        2 -> 700L
                        3 -> 100L
                        4 -> 700L
                        5 -> 200L
                        else -> 0L
                    }
                    createDelayAnimator(delayTime)
                }
                1 -> {
                    createScaleAnimator(guideBackground, 1f, BACKGROUND_SCALE)
                    createScaleAnimator(guideImage, 1f, GUIDE_IMAGE_SCALE)
                }
                else -> {
                    createScaleAnimator(guideBackground, BACKGROUND_SCALE, 1f)
                    createScaleAnimator(guideImage, GUIDE_IMAGE_SCALE, 1f)
                }
            }
        }

        // Runs 2400 ms of pauses plus ten 100 ms scale steps, 3400 ms in all.
        playSequentially(pulseSteps)
    }

    /**
     * Group 1 records the show time and bumps the persisted count, which feed the three-show and
     * seven-day limits of shouldShowGuide1(), then hides after 4 s; other groups start the
     * countdown instead.
     */
    private val showRunnable = Runnable {
        if (abGroup == 1) {
            showGuide()
            firstGuideShown = true
            setShownTime(System.currentTimeMillis())
            setShownCount(getShownCount() + 1)
            overLayView.postDelayed(hideRunnable, DELAY_DISMISS_GUIDE_TIME)
            setPlan("1")
            trackEnterLiveRoomGuide()
        } else {
            startCountdown()
            setPlan("2")
            trackEnterLiveRoomGuide()
        }
    }

    /**
     * Countdown group only, posted at 15 s: a pulse preview before the countdown, hidden at 19 s;
     * the persisted flag limits it to once across sessions.
     */
    private val showSecondRunnable = Runnable {
        setBeforeCountdown(true)
        showGuide()
        overLayView.postDelayed(hideRunnable, DELAY_DISMISS_GUIDE_TIME)
        setPlan("3")
        trackEnterLiveRoomGuide()
    }
    private val hideRunnable = Runnable { hideGuide() }

    /**
     * Calls show(0), then after 4 s switches the type to "3" and hides.
     */
    private val resetRunnable = Runnable {
        show(0)
        overLayView.postDelayed(showTipRunnable, 4000L)
    }

    private val showTipRunnable = Runnable {
        setType("3")
        hide()
    }

    init {
        // Ends the countdown early: the label returns to default and disposing stops further
        // ticks, so openRoom() is not reached.
        closeIcon.setOnClickListener {
            resetCountdownView()
            countdownDisposable?.dispose()
        }
        // Dismisses guides for this instance; if guide 1 was shown now or in a saved count it is
        // marked closed permanently. resetRunnable and showTipRunnable stay posted.
        overLayView.setClickListener {
            dismissed = true
            if (firstGuideShown || getShownCount() > 0) {
                setGuide1Closed(true)
            }
            hideGuide()
            firstGuideShown = false
            resetCountdownView()
            overLayView.removeCallbacks(showRunnable)
            overLayView.removeCallbacks(showSecondRunnable)
            overLayView.removeCallbacks(hideRunnable)
            countdownDisposable?.dispose()
        }
    }

    /**
     * 获取天数
     */
    private fun daysSinceShown(): Int {
        val oneDay = 24 * 60 * 60 * 1000L
        // Truncating division: 8.5 days since the last show gives 8. With no saved time the stored
        // 0 makes the difference the whole current time, so the 7-day check passes on first use.
        val millisecondDiff = System.currentTimeMillis() - getShownTime()
        return (millisecondDiff / oneDay).toInt()
    }

    private fun getShownCount(): Int {
        return SharedPreferenceManager.getInt(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_COUNTS, 0)
    }

    private fun setShownCount(count: Int) {
        shownCount = count
        SharedPreferenceManager.putInt(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_COUNTS, count)
    }

    private fun getShownTime(): Long {
        return SharedPreferenceManager.getLong(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_TIME, 0L)
    }

    private fun setShownTime(time: Long) {
        shownTime = time
        SharedPreferenceManager.putLong(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_TIME, time)
    }

    private fun isGuide1Closed(): Boolean {
        return SharedPreferenceManager.getBoolean(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN1_CLOSED, false)
    }

    private fun setGuide1Closed(value: Boolean) {
        guide1Closed = value
        SharedPreferenceManager.putBoolean(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN1_CLOSED, value)
    }

    private fun isGuide2Closed(): Boolean {
        return SharedPreferenceManager.getBoolean(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN2_CLOSED, false)
    }

    private fun isShownBeforeCountdown(): Boolean {
        return SharedPreferenceManager.getBoolean(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_BEFORE_COUNTDOWN, false)
    }

    private fun setBeforeCountdown(value: Boolean) {
        beforeCountdown = value
        SharedPreferenceManager.putBoolean(ENTERTAINMENT, LIVE_PAGE_GUIDE_SHOWN_BEFORE_COUNTDOWN, value)
    }

    private fun shouldShowGuide(): Boolean {
        if (abGroup == 1) {
            return shouldShowGuide1()
        } else {
            return shouldShowGuide2()
        }
    }

    private fun shouldShowGuide1(): Boolean {
        // Guide 1 shows at most three times overall, at least seven days apart, and not after a
        // close.
        return !isGuide1Closed() && getShownCount() < 3 && daysSinceShown() >= 7
    }

    private fun shouldShowGuide2(): Boolean {
        return !isGuide2Closed() && !dismissed
    }

    private fun showGuide() {
        guideImage.visibility = View.VISIBLE
        // Restarts the whole 3.4 s sequence; hideGuide() only hides the image and does not cancel
        // it.
        pulseAnimator.start()
    }

    private fun hideGuide() {
        guideImage.visibility = View.GONE
    }

    private fun startCountdown() {
        val guideText = ResourceUtils.getString2(R.string.explore_recommand_3)
        // Receives the 1-based tick: the label counts 19S down to 0S, and on tick 20 the room
        // opens, dismissed blocks further countdown-group guides and the view resets.
        val countdownBlock: (Long) -> Unit = { seconds ->
            animationView.visibility = View.GONE
            closeIcon.visibility = View.VISIBLE
            countdownText.text = "${COUNTDOWN_TIME - seconds}S $guideText"
            if (seconds == COUNTDOWN_TIME.toLong()) {
                overLayView.openRoom()
                dismissed = true
                resetCountdownView()
            }
        }
        // Disposing first keeps one countdown at a time. interval emits 0, 1, 2… one second apart,
        // take stops after twenty, and +1 turns them into ticks 1..20; results move to the main
        // thread because the block touches views.
        countdownDisposable?.dispose()
        // start countdown
        countdownDisposable = Observable.interval(DELAY_COUNTDOWN_TIME, TimeUnit.SECONDS)
            .take(COUNTDOWN_TIME.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                countdownBlock(seconds + 1)
            }
    }

    private fun resetCountdownView() {
        countdownText.text = ResourceUtils.getString2(R.string.explore_recommand_3)
        animationView.visibility = View.VISIBLE
        closeIcon.visibility = View.GONE
    }

    private fun createDelayAnimator(delayTime: Long): Animator {
        // With no listener it changes nothing and only holds its place in the sequence for
        // delayTime ms.
        return ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = delayTime
        }
    }

    private fun createScaleAnimator(view: View, fromValue: Float, toValue: Float): Animator {
        return ValueAnimator.ofFloat(fromValue, toValue).apply {
            duration = ANIMATION_DURATION
            // One value drives both axes, so the view scales uniformly.
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                view.apply {
                    scaleX = animatedValue
                    scaleY = animatedValue
                }
                StringBuilder().append("animated value: ").append(animatedValue)
            }
        }
    }

    // 重置状态
    fun reset() {
        // Cancels all five runnables, returns the inherited type to "1" and clears the countdown;
        // unlike scheduleGuides() it also nulls the disposable.
        overLayView.removeCallbacks(showRunnable)
        overLayView.removeCallbacks(showSecondRunnable)
        overLayView.removeCallbacks(hideRunnable)
        overLayView.removeCallbacks(resetRunnable)
        overLayView.removeCallbacks(showTipRunnable)
        setType("1")
        hide()
        firstGuideShown = false
        resetCountdownView()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    fun setDismissed(value: Boolean) {
        dismissed = value
    }

    /**
     * Cancels everything first, so a second call replaces the previous schedule rather than adding
     * to it.
     */
    fun scheduleGuides() {
        countdownDisposable?.dispose()
        overLayView.removeCallbacks(showRunnable)
        overLayView.removeCallbacks(showSecondRunnable)
        overLayView.removeCallbacks(hideRunnable)
        overLayView.removeCallbacks(resetRunnable)
        overLayView.removeCallbacks(showTipRunnable)
        // 显示引导图标
        if (shouldShowGuide()) {
            // Countdown group on first run: pulse at 15 s, hidden at 19 s, countdown at 40 s,
            // first tick (19S) at 41 s, room opened at 60 s. Group 1: pulse at 30 s, hidden at 34
            // s.
            overLayView.postDelayed(showRunnable, delayMillis)
            if ((abGroup != 1) && !isShownBeforeCountdown()) {
                overLayView.postDelayed(showSecondRunnable, DELAY_REFRESH_GUIDE_MILLIS)
            }
        }
        // Independent of the guide checks above; fires after three minutes.
        if (!isEntertainmentGuideShown()) {
            overLayView.postDelayed(resetRunnable, HIDE_GUIDE_MILLIS)
        }
    }

    private companion object {
        const val EXPLORE_GUIDE_TEST = "entertainment_enter_live_guide_a"
        const val DELAY_SHOW_GUIDE_MILLIS = 30000L
        const val DELAY_SHOW_GUIDE_MILLIS_2 = 40000L
        const val DELAY_REFRESH_GUIDE_MILLIS = 15000L
        const val DELAY_DISMISS_GUIDE_TIME = 4000L
        const val HIDE_GUIDE_MILLIS = 180000L
        const val DELAY_COUNTDOWN_TIME = 1L
        /**
         * Number of one-second ticks and the value the label counts down from.
         */
        const val COUNTDOWN_TIME = 20
        const val ANIMATION_DURATION = 100L
        const val BACKGROUND_SCALE = 0.95f
        const val GUIDE_IMAGE_SCALE = 0.8f
        /**
         * Preference file shared by all keys below.
         */
        const val ENTERTAINMENT = "sp_entertainment"
        const val LIVE_PAGE_GUIDE_SHOWN_COUNTS = "live_page_guide_shown_counts"
        const val LIVE_PAGE_GUIDE_SHOWN_TIME = "live_page_guide_shown_time"
        const val LIVE_PAGE_GUIDE_SHOWN1_CLOSED = "live_page_guide_shown1_closed"
        const val LIVE_PAGE_GUIDE_SHOWN2_CLOSED = "live_page_guide_shown2_closed"
        const val LIVE_PAGE_GUIDE_SHOWN_BEFORE_COUNTDOWN = "live_page_guide_shown_before_countdown"
    }
}
