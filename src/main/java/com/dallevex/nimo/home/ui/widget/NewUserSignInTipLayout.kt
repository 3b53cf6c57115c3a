/*
 * Shows a queue of new-user check-in rewards one at a time, each for three seconds, then signals
 * completion through taskFinishCallBack. showRewards fills the queue and starts checkRunTask.
 * checkRunTask pops the next reward, loads its icon and posts itself again after 3000 ms until the
 * queue is empty. isTaskRunning blocks new lists while a run is in progress, and the callback is
 * dropped when the view is detached.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.home.databinding.LayoutNewUserSignInTipBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.usertask.UserTaskReport
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward

import huya.com.image.manager.ImageLoadManager

import java.util.LinkedList

class NewUserSignInTipLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {
    private val binding = LayoutNewUserSignInTipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set when the first reward is popped and cleared when checkRunTask finds the queue empty.
     */
    private var isTaskRunning = false
    private val taskQueue = LinkedList<NewUserCheckInReward>()
    var taskFinishCallBack: (() -> Unit)? = null

    init {
        setupIcon()
    }



    private fun setupIcon() {

        // Runs once per construction, reporting a show event along with the second icon's setup.
        UserTaskReport.reportNaviTabShow()
        binding.secondIcon.setRoundCorners(DisplayUtil.a(context, 14f))
        binding.secondIcon.mirrorForRtl()
    }


    /**
     * A list arriving mid-run is dropped, not merged. An empty list goes straight to checkRunTask
     * and fires the callback at once.
     */
    private fun enqueueRewards(list: ArrayList<NewUserCheckInReward>) {
        if (this.isTaskRunning) {
            return
        }
        this.taskQueue.clear()
        this.taskQueue.addAll(list)
        this.checkRunTask()
    }

    /**
     * Queues the rewards and shows them one after another; ignored while a run is in progress.
     */
    fun showRewards(list: ArrayList<NewUserCheckInReward>) {
        this.enqueueRewards(list)
    }


    private fun checkRunTask() {
        LogUtil.info("NewUserSignInTipLayout", "checkRunTask")

        if (this.taskQueue.isEmpty()) {
            this.isTaskRunning = false
            this.taskFinishCallBack?.invoke()
            LogUtil.info("NewUserSignInTipLayout", "taskQueue is empty, finish loop.")
            return
        }
        if (!this.isTaskRunning) {
            this.isTaskRunning = true
        }

        // pop takes from the head, so rewards appear in list order. The text is the same string
        // for every reward; only the icon changes.
        val item = this.taskQueue.pop()
        binding.tipText.text =
                ResourceUtils.getStringFrom(context, R.string.check_in_newuser1)
        binding.tipText.isSelected = true
        ImageLoadManager
                .getInstance()
                .with(this.getContext())
                .url(item.sIcon)
                .rectRoundCorner(DisplayUtil.a(this.getContext(), 14f))
                .into(binding.firstIcon)
        // Each call schedules the next. For example, two rewards take two 3000 ms delays, and the
        // third call finds the queue empty and finishes.
        this.postDelayed({ this.checkRunTask() }, 3000.toLong())

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        taskFinishCallBack = null
    }

    companion object

}
