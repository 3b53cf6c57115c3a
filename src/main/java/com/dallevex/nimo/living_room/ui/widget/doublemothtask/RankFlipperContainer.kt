/*
 * Cycles through its child views every 5 seconds using an RxJava interval timer that runs on the
 * io scheduler and delivers ticks on the main thread. Each tick asks onTurnListener whether to
 * skip, notifies it with the view being left, then advances with showNext. showChild and onLevelUp
 * jump straight to a given child. stopFlip, which also runs on detach, disposes the timer.
 */
package com.dallevex.nimo.living_room.ui.widget.doublemothtask

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import com.dallevex.nimo.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 排行翻转容器
 */
class RankFlipperContainer : ViewFlipper {

    private var flipping = false
    private var flipDisposable: Disposable? = null


    constructor(context: Context) : super(context) {
        // With this off, only the displayed child is measured, because ViewFlipper marks the
        // others GONE, so the container takes that child's size.
        measureAllChildren = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        measureAllChildren = false
    }

    /**
     * 翻到下一个
     */
    private fun flipToNext() {
        onTurnListener?.let {
            // Returning true skips only this tick; the timer keeps running and asks again 5
            // seconds later.
            if (it.interceptTurn(currentView)) {
                return
            }
        }

        // onTurned receives the view still displayed, before showNext moves on.
        onTurnListener?.onTurned(currentView)
        showNext()
    }

    private fun findChildIndex(view: View): Int {
        val childCount = childCount
        for (i in 0 until childCount) {
            if (view == getChildAt(i)) {
                return i
            }
        }

        return -1
    }

    fun isNextView(view: View): Boolean {
        val index = findChildIndex(view)
        // Wraps around: with 3 children and child 2 displayed, the next view is index 0. A view
        // that is not a child gives false.
        return index != -1 && if (displayedChild + 1 >= childCount) index == 0 else displayedChild + 1 == index
    }

    fun onLevelUp(doubleMonthTaskView: DoubleMonthTaskView) {
        LogUtil.debugWithTag(TAG, "levelUpCome")
        // Restarting the timer after the jump gives the task view a full 5 seconds before the next
        // flip.
        showChild(doubleMonthTaskView, true)
        startFlip()
    }

    /**
     * 显示指定childView
     */
    fun showChild(view: View, stopFlip: Boolean) {
        if (stopFlip) {
            stopFlip()
        }
        val index = findChildIndex(view)
        if (index in 0 until childCount) {
            displayedChild = index
            // Unlike in flipToNext, onTurned here receives the newly displayed view.
            onTurnListener?.onTurned(currentView)
        } else {
            LogUtil.error(TAG, "not found view[$view]")
        }
    }

    /**
     * 每5秒自动切换到下一个
     */
    fun startFlip() {
        LogUtil.debugWithTag(TAG, "startFlip")
        flipping = true
        // Disposes any earlier subscription so that repeated calls never run two timers at once.
        flipDisposable?.dispose()
        flipDisposable = Observable.interval(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ flipToNext() }, { LogUtil.error(TAG, "startFlip error.") })
    }

    /**
     * 停止切换
     */
    fun stopFlip() {
        LogUtil.debugWithTag(TAG, "stopFlip")
        flipDisposable?.dispose()
        flipping = false
    }

    var onTurnListener: OnTurnListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so ticks no longer flip a view that has left the window.
        stopFlip()
    }

    interface OnTurnListener {
        fun onTurned(curView: View)
        fun interceptTurn(curView: View): Boolean
    }

    companion object {
        private const val TAG = "RankFlipperContainer"
    }
}
