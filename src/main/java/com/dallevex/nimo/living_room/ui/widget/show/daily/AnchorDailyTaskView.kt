/*
 * Shows an anchor's daily task as a level icon, one overall progress bar and one task element
 * (icon plus "current/target" text) at a time, cycling through the elements when there are
 * several. setTaskDetail stores the data and calls refreshTaskInfo, which computes the progress
 * and the text width, then hands off to scheduleAutoNext. With two or more elements, a runnable
 * posted every 4 seconds calls switchToNextElement, which runs the shared animator to slide the
 * current element out and the next one in. autoNextRunning records whether that cycle is live; the
 * window attach and detach hooks stop and restart the runnable around it.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.starlevelbase.TaskDetail
import com.calnorel.wup.starlevelbase.TaskElement
import huya.com.image.manager.ImageLoadManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

class AnchorDailyTaskView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked only through setVisibilityFromContainer, which forwards the container's visibility
     * value unchanged.
     */
    var visibilityCallback: ((visibility: Int) -> Unit)? = null

    /**
     * Stays true across a detach, so onAttachedToWindow can restart the cycle; it is cleared only
     * when a detail has one element or fewer.
     */
    var autoNextRunning = false
    /**
     * Only ever incremented and read modulo the element count, so it selects elements cyclically;
     * it is not reset when new data arrives.
     */
    private var currentIndex = 0
    private var taskDetail: TaskDetail? = null

    private var levelIcon: ImageView
    private var conditionIcon: ImageView
    private var conditionText: TextView
    private var progressView: TaskProgressView
    private val numberFormat: DecimalFormat
    /**
     * Runs from -1 to 1: the negative half slides the current element up out of view and the
     * positive half slides the new one in from below.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(-1f, 1f)

    init {
        LayoutInflater.from(context).inflate(R.layout.daily_task_layout, this, true)
        levelIcon = findViewById(R.id.iv_level_icon)
        conditionIcon = findViewById(R.id.iv_task_condition_icon)
        conditionText = findViewById(R.id.tv_condition)
        progressView = findViewById(R.id.task_progress_view)
        // English locale keeps "." as the decimal separator whatever the device locale; with DOWN
        // rounding and "#.#", 1_999 / 1000 = 1.999 formats as "1.9", never "2".
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        numberFormat.setRoundingMode(RoundingMode.DOWN)
        numberFormat.applyPattern("#.#")
    }
    private val nextTaskRunnable = Runnable {
        switchToNextElement()
    }
    private fun switchToNextElement() {
        val elem = taskDetail?.vTaskElem
        val size = elem?.size ?: 0
        if (size <= 1) {
            autoNextRunning = false
            return
        }
        currentIndex += 1
        // With 3 elements the index cycles 1, 2, 0, 1, and so on.
        val targetElem = elem!![currentIndex % size]
        var replaced = false

        // Listeners are removed before cancel, so cancelling a previous run does not fire that
        // run's cancel handler and show its stale target.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
        animator.addUpdateListener {
            val v = it.animatedValue as Float
            if (v < 0) {
                // As v goes from -1 to 0 the offset goes from 0 to -1, moving the views up by a
                // full view height.
                val offset = -(v + 1)
                conditionIcon.translationY = offset * height
                conditionText.translationY = offset * height
            } else if (v >= 0) {
                // As v goes from 0 to 1 the offset goes from 1 to 0, bringing the views up from
                // one height below to their rest position.
                val offset = -(v - 1)
                conditionIcon.translationY = offset * height
                conditionText.translationY = offset * height

                // The swap happens once, on the first frame at or past the midpoint, while the
                // views are off-screen.
                if (!replaced) {
                    conditionIcon.setImageBitmap(null)
                    showElement(targetElem)
                    replaced = true
                }
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                conditionIcon.translationY = 0f
                conditionText.translationY = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
                conditionIcon.translationY = 0f
                conditionText.translationY = 0f
                // A cancelled slide may stop before the midpoint, so the target element is shown
                // directly to keep the display in step with the index.
                showElement(targetElem)
            }

            override fun onAnimationStart(animation: Animator) {}

        })
        animator?.duration = 800
        animator?.start()
        // 4秒后播放下一个挑战elem
        removeCallbacks(nextTaskRunnable)
        // Each switch re-posts itself, so the cycle continues until size drops to 1 or fewer or
        // the view is detached.
        postDelayed(nextTaskRunnable, 1000 * 4)
    }

    /**
     * Scales by the largest matching threshold and appends a suffix: 1_500_000 becomes "1.5m", 999
     * stays "999".
     */
    private fun formatCount(value: Long): String {
        return if (value >= 1_000_000_000_000f) {//1T
            numberFormat.format((BigDecimal("${value / 1_000_000_000f}").toDouble())) + "b"
        } else if (value >= 1000_000f) {//1M
            numberFormat.format((BigDecimal("${value / 1_000_000f}").toDouble())) + "m"
        } else if (value >= 1_000f) {//1K
            numberFormat.format(BigDecimal("${value / 1000f}").toDouble()) + "k"
        } else {
            value.toString()
        }
    }

    /**
     * Keyed by the task id: ids 1 to 4 map to their own colours, and any other value, including 0
     * or negative ids, gets the level-5 colour.
     */
    private fun getLevelColor(taskLevel: Int): Int {
        return when (taskLevel) {
            1 -> {
                ResourceUtils.getColor2(R.color.color_daily_task_level1)
            }
            2 -> {
                ResourceUtils.getColor2(R.color.color_daily_task_level2)
            }
            3 -> {
                ResourceUtils.getColor2(R.color.color_daily_task_level3)
            }
            4 -> {
                ResourceUtils.getColor2(R.color.color_daily_task_level4)
            }
            else -> {
                ResourceUtils.getColor2(R.color.color_daily_task_level5)
            }
        }
    }

    @DrawableRes
    private fun getLevelIconRes(taskLevel: Int): Int {
        return when (taskLevel) {
            1 -> {
                R.drawable.daily_task_level1
            }
            2 -> {
                R.drawable.daily_task_level2
            }
            3 -> {
                R.drawable.daily_task_level3
            }
            4 -> {
                R.drawable.daily_task_level4
            }
            else -> {
                R.drawable.daily_task_level5
            }
        }
    }
    // 主播每日任务，合并显示
    private fun refreshTaskInfo() {
        taskDetail?.let {
            levelIcon.setImageResource(getLevelIconRes(it.iTaskId))
        }
        taskDetail?.let { taskDetail ->
            val elem = taskDetail.vTaskElem
            if (elem != null && elem.size > 0) {
                // Averages each element's ratio capped at 1, so overshooting one element cannot
                // make up for another: 50/100 and 300/200 give (0.5 + 1) / 2 = 0.75.
                val currentValue = elem.fold(0f) { acc, curr ->
                    acc + min(curr.lCurrent.toFloat() / curr.lCondition, 1f)
                } / elem.size
                var maxWidthPx =
                    ResourceUtils.getDimension2(context, R.dimen.dp28)
                // The text box is sized to the widest "current/target" string among all elements,
                // never narrower than 28dp, so its width stays fixed while elements rotate.
                elem.forEach { c ->
                    val conditionStr = "${formatCount(c.lCurrent)}/${formatCount(c.lCondition)}"
                    val conditionTextMaxWidthPx =
                        conditionText.paint.measureText(conditionStr)
                    maxWidthPx = maxOf(maxWidthPx, conditionTextMaxWidthPx)
                }
                conditionText.layoutParams.width = maxWidthPx.toInt()
                conditionText.requestLayout()
                progressView.setProgress(currentValue, getLevelColor(taskDetail.iTaskId))
                scheduleAutoNext()
            }
        }
    }

    private fun scheduleAutoNext() {
        val elements = taskDetail?.vTaskElem
        val size = elements?.size ?: 0
        if (size <= 0) return
        if (size == 1) {
            removeCallbacks(nextTaskRunnable)
            showElement(elements?.get(0))
            autoNextRunning = false
        } else {
            // If the cycle is already running, a new detail does not restart it; the new elements
            // show up at the next switch.
            if (!autoNextRunning) {
                showElement(elements?.get(0))
                removeCallbacks(nextTaskRunnable)
                postDelayed(nextTaskRunnable, 1000 * 4)
                autoNextRunning = true
            }
        }
    }

    private fun showElement(elem: TaskElement?) {
        elem?.let { element ->
            conditionText.text = "${formatCount(element.lCurrent)}/${formatCount(element.lCondition)}"
            // If the load throws, the error is logged and the load is retried with the application
            // context; a failure in that retry is not caught.
            runCatching {
                ImageLoadManager.getInstance().with(context).url(element.sIconUrl)
                    .into(conditionIcon)
            }.onFailure {
                LogUtil.i("updateElementInfo", "load url error:", it)
                ImageLoadManager.getInstance().with(context.applicationContext).url(element.sIconUrl)
                    .into(conditionIcon)
            }
        }
    }

    fun setTaskDetail(taskDetail: TaskDetail) {
        this.taskDetail = taskDetail
        refreshTaskInfo()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only resumes a cycle that was live before detach; detaching removes the pending runnable
        // but leaves the flag set.
        if (autoNextRunning) {
            removeCallbacks(nextTaskRunnable)
            postDelayed(nextTaskRunnable, 1000 * 4)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(nextTaskRunnable)
    }

    fun setVisibilityFromContainer(visibility: Int) {
        visibilityCallback?.invoke(visibility)
    }
}
