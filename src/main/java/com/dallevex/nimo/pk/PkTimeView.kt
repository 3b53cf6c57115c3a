/*
 * A PK countdown widget. It inflates a layout holding an icon, a progress bar and a time label.
 * startCountDown runs an RxJava one-second interval that counts down from the given seconds, shows
 * each value as mm:ss on the main thread and sets the bar to the share of time left. The
 * subscription is kept in timerDisposable, so a new start or a cancel stops the previous timer.
 * applyTheme swaps the icon, background and bar colour by PK mode, and the two setters let callers
 * drive the display by hand.
 */
package com.dallevex.nimo.pk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.component.buss_views.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * 倒计时view
 */
class PkTimeView : LinearLayout {
    /**
     * Subscription of the running countdown, set in onSubscribe and disposed by cancelCountDown,
     * onComplete or the zero tick.
     */
    private var timerDisposable: Disposable? = null
    private var currentTime = 0L
    /**
     * Divisor for the progress ratio; a ten-second countdown keeps the earlier total, so with 300
     * stored its first tick sets 10/300 ≈ 0.033.
     */
    private var totalSeconds = 0
    private lateinit var ivPk: ImageView
    private lateinit var timeProgress: PKProgressView
    private lateinit var tvTime: TextView

    constructor(context: Context?) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Must run before any other method, since every lateinit view is assigned here.
     */
    private fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.show_pk_time, this)
        ivPk = findViewById(R.id.iv_pk)
        timeProgress = findViewById(R.id.pk_time_progress)
        tvTime = findViewById(R.id.txt_time)
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        // Does nothing when no timer was started or it is already disposed.
        timerDisposable?.let {
            if (!it.isDisposed) {
                timerDisposable!!.dispose()
            }
        }
    }

    /**
     * 开始倒计时
     *
     * @param time      传过来的总时间
     * @param isTenCountDown 是否是 10 秒倒计时
     */
    fun startCountDown(time: Int, isTenCountDown: Boolean) {
        // Stops any earlier interval so two timers never write the same views.
        cancelCountDown()
        if (!isTenCountDown) {
            totalSeconds = time
        }
        timeProgress.setProgress(0f)
        // Zero initial delay and take(time + 1) give ticks 0..time, mapped to time..0; time = 3
        // shows 00:03, 00:02, 00:01, 00:00.
        Observable.interval(0, 1, TimeUnit.SECONDS).take((time + 1).toLong())
            .map(Function<Long, Long> { aLong -> time - aLong })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    updateTime(aLong)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    cancelCountDown()
                }

                fun updateTime(aLong: Long) {
                    val showMinute = StringBuilder()
                    val showSecond = StringBuilder()
                    // 125 seconds gives minute 2 and second 5, shown as "02:05"; 100 minutes or
                    // more shows three minute digits.
                    val minute = (aLong / 60).toInt()
                    val second = (aLong % 60).toInt()


                    if (minute < 10) {
                        showMinute.append(0)
                    }

                    showMinute.append(minute)

                    if (second < 10) {
                        showSecond.append(0)
                    }

                    showSecond.append(second)

                    tvTime!!.text = "$showMinute:$showSecond"

                    currentTime = aLong
                    // A zero total skips the bar update, which also avoids dividing by zero.
                    if (totalSeconds > 0){
                        // Remaining over total, falling toward 0; 45 of 90 gives 0.5.
                        val statTime = 1.0f * aLong / totalSeconds
                        timeProgress.setProgress(statTime)
                    }

                    // Zero is the last value take lets through, so the subscription is disposed
                    // right after showing it.
                    if (aLong == 0L) {
                        timerDisposable!!.dispose()
                    }
                }
            })
    }

    /**
     * 设置主题
     *
     * @param isRankMode
     * @param isShowKingGradeSkin
     */
    fun applyTheme(
        isRankMode: Boolean,
        isShowKingGradeSkin: Boolean,
        isTeamPk: Boolean,
        isPkOver: Boolean
    ) {
        // Team PK takes precedence over rank mode; the king skin is only used in rank mode.
        if (isTeamPk) {
            ivPk.setImageResource(if (isPkOver) R.drawable.ic_pk_boom else R.drawable.icon_pk_team)
            setBackgroundResource(R.drawable.bg_team_pk_time)
            timeProgress.setSecondPbColor(resources.getColor(R.color.white))
        } else {
            if (isRankMode) {
                ivPk.setImageResource(if (isShowKingGradeSkin) R.drawable.icon_pk_qualifying_king else R.drawable.icon_pk_qualifying)
                setBackgroundResource(if (isShowKingGradeSkin) R.drawable.bg_pk_time_king else R.drawable.bg_pk_time)
                timeProgress.setSecondPbColor(resources.getColor(if (isShowKingGradeSkin) R.color.color_FEC446 else R.color.white))
            } else {
                ivPk.setImageResource(R.drawable.icon_pk)
                setBackgroundResource(R.drawable.bg_pk_time)
                timeProgress.setSecondPbColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Writes the bar directly; a running countdown overwrites it on its next tick, as it does the
     * text set by setTimeText.
     */
    fun setProgress(progress: Float) {
        timeProgress.setProgress(progress)
    }

    fun setTimeText(time: String?) {
        tvTime.text = time
    }

}
