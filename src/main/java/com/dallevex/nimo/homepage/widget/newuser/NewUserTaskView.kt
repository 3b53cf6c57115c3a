/*
 * Shows a new-user task entrance icon whose look depends on a scene read from XML attributes, with
 * a red badge dot for counts. Construction inflates the layout, attaches the click handler and
 * applies the scene background in that order, since the background code needs the icon view found
 * during inflation. Callers push state through updateEntrance, which stores the task type,
 * refreshes the icon and badge, and reports an exposure event. A click sends users who are not
 * logged in to login. Otherwise it hands the scene, dot visibility and task type to
 * NewUserTaskHelper, first sending a full-screen event and waiting one second when the type is 4.
 */
package com.dallevex.nimo.homepage.widget.newuser

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R.styleable
import com.dallevex.nimo.common.utils.NewUserTaskHelper
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import huya.com.image.manager.ImageLoadManager

/**
 * 新用户任务入口 view
 *
 */
class NewUserTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because inflate attaches the layout to this view, the returned root is this view itself, so
     * the click listener covers the whole entrance.
     */
    private var contentView: View? = null
    private var iconView: ImageView? = null
    private var redDotView: ViewGroup? = null
    private var redDotText: TextView? = null

    // 当前小红点数字
    private var badgeCount: Int = 0
    private var scene: String = ""
    /**
     * Task type from the last updateEntrance call; only the value 4 changes how a click is
     * handled.
     */
    private var taskType: Int = 1

    init {
        context.obtainStyledAttributes(attrs, styleable.NewUserTaskStyle).apply {
            // The first attribute of the style gives the scene; a missing value falls back to
            // "home".
            scene = getString(0) ?: "home"
            recycle()
        }
        initView()
        bindClickListener()
        updateBackground()
    }

    private fun initView() {
        contentView = View.inflate(context, R.layout.layout_new_user_task, this)
        iconView = contentView?.findViewById(R.id.ivNewUserTaskIcon)
        redDotView = contentView?.findViewById(R.id.clNewUserTaskRedDot)
        redDotText = contentView?.findViewById(R.id.tvNewUserTaskRedDotText)

        // Any count of zero or below hides the dot, so the entrance starts with the dot hidden.
        showRedPoint(-1, "initView")
    }

    private fun bindClickListener() {
        contentView?.setOnClickListener {
            onEntranceClick(this, it)
        }
    }

    /**
     * 入口点击
     */
    private fun onEntranceClick(taskView: NewUserTaskView, view: View) {

        if (!UserMgr.getInstance().hasUserInfo()) {
            LoginUtil.openLoginFromContext(context, Bundle())
            return
        }

        if (taskView.taskType == 4) {
            val bean = FullScreenBean(false, true, false)
            EventBusManager.postEvent(FullScreenEvent(1001, bean))
            // 发送全屏事件后延迟 1 秒再处理点击
            postDelayed({
                // Dot visibility is read when the delayed block runs, not at the moment of the
                // click.
                NewUserTaskHelper.onTaskClick(scene, redDotView?.isVisible
                        ?: false, taskType, context)
            }, 1000)
        } else {
            NewUserTaskHelper.onTaskClick(scene, redDotView?.isVisible
                    ?: false, taskType, context)
        }
    }

    /**
     * 更新背景
     */
    private fun updateBackground() {
        val defaultBackground: Drawable = context.resources.getDrawable(R.drawable.new_user_task_home_bg)
        when (scene) {
            "home" -> {
                // The home scene loads a remote image into the icon instead of setting a local
                // drawable as its background.
                ImageLoadManager.getInstance().with(context)
                        .url("https://static.example/prod/user-level-task/entrance.webp")
                        .into(iconView)

            }
            "show" -> {
                iconView?.background = context.resources.getDrawable(R.drawable.new_user_task_show_bg)
            }

            "game_vertical" -> {
                val bg = context.resources.getDrawable(R.drawable.new_user_task_game_bg)
                val contentLayoutParam = iconView?.layoutParams

                // The size change only applies when the icon sits in a FrameLayout-type parent;
                // other layout params are left untouched.
                if (contentLayoutParam is LayoutParams) {
                    contentLayoutParam.width = DensityUtil.dip2px(context, 34F)
                    contentLayoutParam.height = DensityUtil.dip2px(context, 34F)
                    contentLayoutParam.gravity = Gravity.CENTER
                }

                iconView?.background = bg
            }
            "game_land" -> {
                val bg = context.resources.getDrawable(R.drawable.new_user_task_game_land_bg)
                val contentLayoutParam = iconView?.layoutParams

                if (contentLayoutParam is LayoutParams) {
                    contentLayoutParam.width = DensityUtil.dip2px(context, 22F)
                    contentLayoutParam.height = DensityUtil.dip2px(context, 22F)
                    contentLayoutParam.gravity = Gravity.CENTER
                }
                iconView?.background = bg
            }
            else -> {

            }
        }
    }

    /**
     * 显示小红点
     *
     * @param showBadge 小红点个数
     */
    fun showRedPoint(showBadge: Int, from: String) {
        LogUtil.info(TAG, "NewUserTaskView : showRedPoint from: $from, num: $showBadge")

        if (showBadge > 0) {
            redDotView?.visibility = View.VISIBLE
        } else {
            redDotView?.visibility = View.GONE
        }

        // Text is only set for positive counts: 7 shows "7", 150 shows "99+", and 0 hides the dot
        // while leaving the old text in place.
        if (showBadge > 0) {
            if (showBadge >= 100) {
                redDotText?.text = "99+"
            } else {
                redDotText?.text = "${showBadge}"
            }
        }
    }

    /**
     * 入口曝光上报，每次更新状态后会上报
     */
    fun updateEntrance(updateFrom: String, showBadge: Int, type: Int) {
        badgeCount = showBadge
        taskType = type

        updateBackground()
        // The scene is passed as the log label, not updateFrom.
        showRedPoint(showBadge, scene)

        val map = HashMap<String, String>()
        // 首页和我的页面之外的场景统一上报为 liveroom
        val trackerScene = if ((scene != "home" && scene != "me")) "liveroom" else scene
        map["scene"] = trackerScene
        if (trackerScene == "liveroom") {
            map["udbid"] = LivingRoomManager.getInstance().currentAnchorId.toString()
            map["category_id"] = LivingRoomManager.getInstance().pendingAnchorId.toString()
            // Any orientation that DensityUtil does not report as landscape counts as vertical.
            map["screen_type"] = if (!DensityUtil.isLandscape(context)) "vertical" else "horizontal"
        }

        // Read after showRedPoint, so it is "1" exactly when showBadge is above zero and the dot
        // view exists.
        map["is_reddot"] = if (redDotView?.isVisible == true) "1" else "0"
        DataTrackerManager.getInstance().track("show/task_entrance", map)
    }

    companion object {
        private const val TAG = "NewUserTaskView"
    }

}
