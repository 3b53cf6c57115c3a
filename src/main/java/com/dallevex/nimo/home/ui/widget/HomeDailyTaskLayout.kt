/*
 * A home-screen frame that shows either a new-user task view or a flipping carousel of entrance
 * icons, chosen by whether the check-in status response carries any icons. The init block inflates
 * the layout and looks up the child views, and showEntrance then switches their visibility and
 * registers one task listener with NewUserTaskHelper. That listener either forwards the badge
 * count and event name to the task view or feeds updateBadge. It is created only once per layout
 * instance, so the first branch taken decides what later callbacks do, even if showEntrance runs
 * again with a different response.
 */
package com.dallevex.nimo.home.ui.widget

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.FrameLayout
import android.widget.TextView

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.NewUserTaskHelper
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.home.R
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usertask.ImgFlipperAdapter
import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusRsp

class HomeDailyTaskLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var newUserTaskView: NewUserTaskView?
    private var flipper: AdapterViewFlipper?
    private var entranceContainer: FrameLayout?
    private var badgeText: TextView?
    private var badgeLayout: FrameLayout?
    private var newUserTaskListener: NewUserTaskHelper.INewUserTask? = null


    init {
        View.inflate(this.context, R.layout.layout_daily_task, this)
        newUserTaskView = findViewById(R.id.newUserTaskView)
        flipper = findViewById(R.id.flipper)
        entranceContainer = findViewById(R.id.entranceContainer)
        badgeText = findViewById(R.id.badgeText)
        badgeLayout = findViewById(R.id.badgeLayout)
    }

    //动态设置气泡
    private fun updateBadge(num: Int) {
        // Zero or negative counts hide both badge views; counts of 100 or more are capped, so 150
        // shows "99+" while 42 shows "42".
        if (num > 0) {
            badgeText?.setVisible()
            badgeLayout?.setVisible()
            val s = if (num >= 100) "99+" else num.toString()
            badgeText?.text = s
        } else {
            badgeLayout?.setGone()
            badgeText?.setGone()
        }
    }

    /**
     * 每日任务入口动态入口
     */
    fun showEntrance(rsp: GetDailyCheckInStatusRsp) {
        // Returns early, with no view changes, when the view has no context.
        val context = context ?: return

        // A null or empty icon list falls back to the new-user task view and hides the carousel
        // container.
        if (rsp.vEntranceIcon == null || rsp.vEntranceIcon.isEmpty()) {
            newUserTaskView?.setVisible()
            entranceContainer?.setGone()
            if (newUserTaskListener == null) {
                newUserTaskListener = object : NewUserTaskHelper.INewUserTask {
                    override fun onTaskChanged(badgeCount: Int, eventName: String) {
                        newUserTaskView?.updateEntrance(eventName, badgeCount, 1)
                    }
                }.also { listener ->
                    NewUserTaskHelper.addListener("HomeNewFragment", listener)
                }
            }
        } else {
            newUserTaskView?.setGone()
            entranceContainer?.setVisible()

            flipper?.setRoundCorners(DisplayUtil.a(this.context, 24f))

            // The adapter is built from the icon list in the response, so the carousel shows one
            // page per icon.
            flipper?.adapter = ImgFlipperAdapter(context, rsp.vEntranceIcon).apply {
                setOnItemClickListener(object : ImgFlipperAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Any icon opens the same flow, since position is ignored; a signed-out
                        // user is sent to login with an empty Bundle and no task click is
                        // reported.
                        if (!UserMgr.getInstance().hasUserInfo()) {
                            LoginUtil.openLoginFromContext(this@HomeDailyTaskLayout.context, Bundle())
                            return
                        }
                        NewUserTaskHelper.onTaskClick("home",
                            false,
                            1,
                            this@HomeDailyTaskLayout.context)
                    }
                })
            }

            flipper?.setInAnimation(context, R.anim.home_entrance_flipper_in_animation)
            // Counts finished in-animations across the flipper. When the count reaches the icon
            // count, flipping stops, so each icon comes in about once. With 3 icons, it stops
            // after the third ends.
            var animationCount = 0
            flipper?.inAnimation?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationCount += 1
                    // With no adapter the count falls back to 0, so flipping stops after the first
                    // in-animation ends.
                    flipper?.takeIf { animationCount >= (it.adapter?.count ?: 0) }?.stopFlipping()
                }
            })
            flipper?.setOutAnimation(context, R.anim.home_entrance_flipper_out_animation)
            // Flipping starts only after both animations and the end listener are set, so the
            // first flip already uses them.
            flipper?.startFlipping()

            // In this branch the listener only refreshes the badge bubble over the carousel, not
            // the hidden task view.
            if (newUserTaskListener == null) {
                newUserTaskListener = object : NewUserTaskHelper.INewUserTask {
                    override fun onTaskChanged(badgeCount: Int, eventName: String) {
                        updateBadge(badgeCount)
                    }
                }.also { listener ->
                    NewUserTaskHelper.addListener("HomeNewFragment", listener)
                }
            }
        }
    }
}
