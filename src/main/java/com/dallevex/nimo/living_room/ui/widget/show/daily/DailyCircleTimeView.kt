/*
 * Shows a daily task line with a progress bar and switches between two modes: task progress text,
 * or a countdown string. showCountdown makes the time text visible and swaps in a countdown
 * background. hideCountdown hides the time text and restores a transparent background.
 * showTaskProgress hides the time text but leaves the background unchanged. getStatus reports
 * which mode is active, based only on the time text's visibility.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class DailyCircleTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView                 : View?            = null
    private var dailyTaskLayout          : ConstraintLayout? = null
    private var taskLayout : ConstraintLayout? = null
    private var taskIcon: ImageView? = null
    private var taskText: TextView? = null
    private var timeText: TextView? = null
    private var taskProgressView: TaskProgressView? = null

    init {
        initViews()
    }

    private fun initViews(){
        // Because a non-null root is passed, the layout is attached to this view and the root is
        // returned, so rootView refers to this container itself.
        rootView = View.inflate(context, R.layout.daily_task_time_layout, this)
        dailyTaskLayout = rootView?.findViewById(R.id.daily_task_layout)
        taskLayout = rootView?.findViewById(R.id.task_layout)
        taskIcon = rootView?.findViewById(R.id.task_icon)
        taskText = rootView?.findViewById(R.id.task_text)
        timeText = rootView?.findViewById(R.id.time_text)
        taskProgressView = rootView?.findViewById(R.id.task_progress_view)
        taskProgressView?.setProgressDrawable(ResourceUtils.getDrawable2(R.drawable.daily_circle_time_bg))
        // Both the outer and inner layouts get the same 10dp rounded corners.
        dailyTaskLayout?.setRoundCorners(DensityUtil.dpToPx(context, 10f))
        dailyTaskLayout?.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
        taskLayout?.setRoundCorners(DensityUtil.dpToPx(context, 10f))

    }

    //隐藏倒计时进度
    fun hideCountdown(){
        dailyTaskLayout?.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
        if (timeText?.visibility != View.GONE) {
            timeText?.visibility = View.GONE
        }
    }

    //更新当前任务进度
    fun showTaskProgress(desc: String?, process: Float) {
        LogUtil.info("DailyCircleTimeView", "DailyCircleTimeView : updateCircleLevel desc : $desc, process: $process")
        taskText?.text = desc ?: ""
        if (timeText?.visibility != View.GONE) {
            timeText?.visibility = View.GONE
        }
        taskProgressView?.setProgress(process, 0)
    }

    //显示倒计时进度
    fun showCountdown(time: String?){
        // The background is replaced only on the switch to visible, so repeated countdown ticks
        // just update the text.
        if (timeText?.visibility != View.VISIBLE) {
            timeText?.visibility = View.VISIBLE
            dailyTaskLayout?.background = ResourceUtils.getDrawable2(R.drawable.bg_show_top_second_line)
        }
        runCatching {
            timeText?.text = time ?: ""
        }
    }

    fun getStatus(): String {
        // If the time view is missing, this reports "task".
        if (timeText?.visibility == View.VISIBLE) {
            return "countdown"
        }
        return "task"
    }
}
