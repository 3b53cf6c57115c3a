/*
 * A ConstraintLayout that shows one of two child views: a level view or a circular time view. Each
 * child is created on the first showType call for its mode and then reused, and switching modes
 * hides the other child instead of removing it. Every update method passes its call to the
 * matching child only if that child already exists, so calls made before showType has created it
 * do nothing. Calls into the children are wrapped in runCatching, so their exceptions are dropped
 * silently. getStatus reports the status of whichever child is visible, falling back to "task".
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class DailyTaskContainer @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * Selects which child showType reveals; because the class is sealed, the when in showType is
     * exhaustive and a new subtype needs its own branch there.
     */
    sealed class Type(private val typeName: String) {
        /**
         * 等级模式
         */
        object DailyLevel : Type("DailyLevel")
        /**
         * 时间模式
         */
        object DailyTime : Type("DailyTime")
    }

    /**
     * Null until the first showType(DailyLevel), so level updates sent before then are ignored.
     */
    private var levelView : DailyLevelView? = null
    private var timeView : DailyCircleTimeView? = null


    /**
     * Hides both children so that at most one is visible after showType; neither is detached, and
     * both keep their state.
     */
    private fun hideLevelAndTimeViews() {
        levelView?.visibility = View.GONE
        timeView?.visibility = View.GONE
    }

    /**
     *   更新等级信息
     *     level 等级
     *     process 进度值
     *     levelColor 等级颜色
     */
    fun updateLevel(
        level: String?,
        process: Float,
        levelColor: Int,
        levelIcon: Drawable?,
        levelUpdateDrawable: Drawable?
    ) {
        // runCatching discards any exception thrown by the child, and the caller gets no report of
        // the failure.
        runCatching {
            levelView?.updateLevel(level, process, levelIcon,levelColor, levelUpdateDrawable)
        }
    }

    /**
     * Stops the countdown through stopTimer, then tells the level view its fragment is gone;
     * either step is skipped if that child was never created.
     */
    fun stopAnimations(){
        stopTimer()
        levelView?.onFragmentDestroy()
    }
    /**
     *   更新进度
     */
    fun updateLevelProgress(level: String?, process: Float, levelIcon: Drawable?, processColor: Int) {
        runCatching {
            levelView?.setLevel(level,process,levelIcon,processColor)
        }
    }

    /**
     *   切换日常任务container的UI模式
     */
    fun showType(type: Type) {
        when (type) {
            Type.DailyLevel -> {
                hideLevelAndTimeViews()
                // The Elvis operator reuses an existing child, so the apply block adds it only
                // once (width wrap_content, height match_parent); switching modes back and forth
                // never adds a second copy.
                levelView = levelView ?: DailyLevelView(context).apply {
                    this@DailyTaskContainer.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)
                }
                // Set after hideLevelAndTimeViews, so the chosen child ends up visible even when
                // it was the one just hidden.
                levelView?.visibility = View.VISIBLE
            }
            Type.DailyTime -> {
                hideLevelAndTimeViews()
                timeView = timeView ?: DailyCircleTimeView(context).apply {
                    this@DailyTaskContainer.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)
                }
                timeView?.visibility = View.VISIBLE
            }
        }
    }

    fun stopTimer() {
        runCatching {
            timeView?.hideCountdown()
        }
    }
    /**
     * 更新时间模式的文字说明和进度
     */
    fun updateTimeProgress(desc: String?, process: Float) {
        runCatching {
            timeView?.showTaskProgress(desc, process)
        }
    }

    /**
     * 更新时间模式的倒计时
     */
    fun updateTime(time: String?) {
        runCatching {
            timeView?.showCountdown(time)
        }

    }

    fun updateLevelWithNextCost(
        level: String?,
        nextCost: Long,
        process: Float,
        iconBg: Drawable?,
        processColor: Int
    ) {
        runCatching {
            levelView?.showPreUpdateTips(level, nextCost, process, iconBg, processColor)
        }
    }
    fun updateLevelProcess(level:String?,process:Float,iconBg:Drawable?,processColor:Int){
        runCatching {
            levelView?.updateProcess(level,process,iconBg,processColor)
        }
    }
    /**
     * Checks the level view first and counts only a visible child. If the time view is visible and
     * returns "", takeIf rejects the empty string and "task" is returned. With neither child
     * created, or if an exception is thrown, the result is also "task".
     */
    fun getStatus(): String {
        return runCatching {
            when {
                levelView != null && levelView?.visibility == View.VISIBLE ->
                    levelView?.getStatus() ?: ""
                timeView != null && timeView?.visibility == View.VISIBLE ->
                    timeView?.getStatus() ?: ""
                else -> "task"
            }
        }.getOrElse {
            "task"
        }.takeIf { it.isNotEmpty() } ?: "task"
    }
    /**
     * setVisibilityFromContainer only passes the value to this callback and never changes this
     * view's own visibility; with no callback set it does nothing.
     */
    var visibilityCallback: ((Int) -> Unit)? =null
    fun setVisibilityFromContainer(visibility : Int){
        visibilityCallback?.invoke(visibility)
    }
}
