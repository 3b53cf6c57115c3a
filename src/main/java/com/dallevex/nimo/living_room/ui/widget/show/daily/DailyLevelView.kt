/*
 * Shows a daily level badge: the level text, an icon background, a progress bar drawn by
 * TaskProgressView, and two short-lived messages. Callers push data through setLevel or
 * updateProcess for a plain refresh, or through updateLevel, which also shows a level-up message
 * and plays a sliding shine over it. The animator is shared state: its end or cancel listener
 * hides the message and shine layer again, and updateLevel and onFragmentDestroy stop a running
 * one first. showPreUpdateTips shows a "next level" tip that hides itself after three seconds, and
 * getStatus reports which message is on screen.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimogameassist.view.MarqueeTextView
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class DailyLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "DailyLevelView"
        /**
         * phase is only ever assigned this value in the code below.
         */
        private const val PHASE_NORMAL = 1
    }

    private var rootView: View? = null
    private var levelIcon: ImageView? = null
    private var levelLayout: ConstraintLayout? = null
    private var levelText: TextView? = null
    private var taskProgressView: TaskProgressView? = null
    private var updateText: MarqueeTextView? = null
    private var preUpdateText: MarqueeTextView? = null
    private var splashLayout: FrameLayout? = null
    private var splashView: ImageView? = null
    /**
     * On API levels above M one instance is kept and restarted, and it is set back to null when
     * updateLevel or onFragmentDestroy cancel it while running.
     */
    private var slashAnimator: ObjectAnimator? = null
    private var updateTextRunnable: Runnable? = null

    /**
     * How far the shine image slides, resolved once from the dp60 dimension when the view is
     * built.
     */
    private val shineDistance: Float = ResourceUtils.getDimensionPixelSize2(R.dimen.dp60).toFloat()
    private var currentLevel: String? = ""

    //动画阶段，1 为正常
    private var phase = PHASE_NORMAL


    /**
     * Property initializers run before this block, so shineDistance is ready and all child views
     * are found before any public method can be called.
     */
    init {
        initView()
    }

    private fun startSlashAnimation() {
        splashLayout?.visibility = VISIBLE
        updateText?.visibility = VISIBLE
        try {
            // On M and older a new animator is built for every run; newer levels reuse the
            // existing one.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                slashAnimator = createSlashAnimator()
                LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 0 android6")
                slashAnimator?.start()
            } else {
                if (slashAnimator == null) {
                    slashAnimator = createSlashAnimator()
                    LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 1")
                    slashAnimator?.start()
                } else {
                    LogUtil.info(TAG, "DailyLevelView : doSlashAnimation 2")
                    slashAnimator?.start()
                }
            }
        } catch (e: Throwable) {
            LogUtil.info(TAG, "DailyLevelView : doSlashAnimation error")
        }
    }

    private fun createSlashAnimator(): ObjectAnimator {
        // With repeatCount 3 the 1000 ms slide plays four times, so the shine runs about 4 s
        // before onAnimationEnd hides it.
        val animator = ObjectAnimator.ofFloat(splashView, "translationX", 0f, shineDistance)
        animator.duration = 1000
        animator.interpolator = DecelerateInterpolator()
        splashView?.setBackground(ResourceUtils.getDrawable2(R.drawable.daily_shine))
        animator.repeatCount = 3
        // Both end and cancel lead to resetAfterAnimation; it only assigns fixed values, so
        // running it more than once for one cancel does no harm.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                LogUtil.info(TAG, "DailyLevelView : onAnimationEnd reset")
                resetAfterAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                LogUtil.info(TAG, "DailyLevelView : onAnimationCancel reset")
                resetAfterAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        return animator
    }

    private fun initView() {
        // Inflating with this view as parent attaches the layout to it, and the children are
        // looked up from the returned root.
        rootView = inflate(context, R.layout.daily_level_layout, this)
        levelIcon = rootView?.findViewById(R.id.level_icon)
        levelLayout = rootView?.findViewById(R.id.level_layout)
        levelText = rootView?.findViewById(R.id.level_text)
        taskProgressView = rootView?.findViewById(R.id.task_progress_view)
        updateText = rootView?.findViewById(R.id.update_text)
        preUpdateText = rootView?.findViewById(R.id.pre_update_text)
        splashLayout = rootView?.findViewById(R.id.splash_layout)
        splashView = rootView?.findViewById(R.id.splash_view)
        levelLayout?.apply {
            // Rounds the level area's corners by 10 dp converted to pixels.
            setRoundCorners(DensityUtil.dpToPx(this@DailyLevelView.context, 10f))
        }
        // Built once and reused, so the postDelayed in showPreUpdateTips and removeCallbacks in
        // onFragmentDestroy refer to the same instance.
        updateTextRunnable = Runnable {
            LogUtil.info(TAG, "DailyLevelView : initView updateTextRunnable")
            try {
                preUpdateText?.visibility = GONE
            } catch (e: Throwable) {
                LogUtil.info(TAG, "DailyLevelView : updateTextRunnable error")
            }
        }
    }

    /**
     * 每日任务动画播放完成后的视图状态
     */
    private fun resetAfterAnimation() {
        phase = PHASE_NORMAL
        updateText?.visibility = GONE
        splashLayout?.visibility = GONE
    }

    fun onFragmentDestroy() {
        updateTextRunnable?.let {
            try {
                // Drops a pending three-second hide of the tip.
                removeCallbacks(it)
            } catch (e: Throwable) {
            }
        }
        LogUtil.info(TAG, "DailyLevelView : livingShowInfoFragmentDestroy")
        slashAnimator?.apply {
            try {
                // An animator that exists but is not running is kept as it is; only a running one
                // is cancelled, detached and forgotten.
                if (this.isRunning) {
                    this.cancel()
                    this.removeAllListeners()
                    slashAnimator = null
                    LogUtil.info(TAG, "DailyLevelView : livingShowInfoFragmentDestroy isRunning")
                    resetAfterAnimation()
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 显示当前等级数据
     */
    fun setLevel(level: String?,
                 process: Float,
                 iconBg: Drawable?,
                 processColor: Int) {
        LogUtil.debugWithTag(TAG, "DailyLevelView : setLevelFromRsp nowLevel: $level, process: $process")
        currentLevel = level
        levelText?.apply {
            try {
                text = level ?: ""
            } catch (e: Throwable) {
            }
        }
        taskProgressView?.setProgress(process, processColor)
        levelIcon?.apply {
            try {
                iconBg?.let { background = it }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 等级更新执行动画
     */
    fun updateLevel(level: String?, process: Float, nextIconBg: Drawable?, levelColor: Int, leveUpdateBg: Drawable?) {
        // Stopping and nulling a running animator here means startSlashAnimation builds a fresh
        // one instead of restarting the old one mid-run.
        slashAnimator?.apply {
            if (isRunning) {
                cancel()
                removeAllListeners()
                slashAnimator = null
                LogUtil.debugWithTag(TAG, "DailyLevelView : updateLevel has animator level: $level， process: $process")
                resetAfterAnimation()
            }
        }
        LogUtil.info(TAG, "DailyLevelView : updateLevel level: $level， process: $process")
        currentLevel = level
        levelText?.apply { try {text = level ?: ""} catch (e: Throwable) {} }
        taskProgressView?.setProgress(process, levelColor)
        updateText?.apply {
            try {
                visibility = VISIBLE
                // The level is formatted into the sunshine_task_update string resource, with null
                // shown as empty.
                text = String.format(context.getString(R.string.sunshine_task_update), level ?: "")
            } catch (e: Throwable) {
            }
        }
        levelIcon?.apply {
            try {
                nextIconBg?.let { background = it }
            } catch (e: Throwable) {
            }
        }
        // A null leveUpdateBg keeps the shine layer's previous background.
        leveUpdateBg?.let { splashLayout?.background = it }
        preUpdateText?.apply {
            try {
                visibility = GONE
            } catch (e: Throwable) {
            }
        }

        // Started last, after the text, icon and backgrounds are set, so the shine plays over the
        // new level.
        startSlashAnimation()
    }

    /**
     * 显示距离下个等级提示信息
     */
    fun showPreUpdateTips(level: String?, nextCost: Long, process: Float, iconBg: Drawable?, processColor: Int) {
        // The tip is shown only when it is hidden and no shine is running, so a repeated call does
        // not restart its timer and it never appears over a level-up.
        if (preUpdateText?.visibility == GONE) {
            if (slashAnimator == null || !slashAnimator!!.isRunning) {
                preUpdateText?.apply {
                    try {
                        visibility =  VISIBLE
                        context.apply {
                            try {
                                // nextCost is formatted into the sunshine_task_willfinish_tips
                                // string resource; for example 120 is placed into the tip text.
                                text = String.format(getString(R.string.sunshine_task_willfinish_tips), nextCost)
                            } catch (e: Throwable) {
                            }
                        }
                        // After 3000 ms the shared runnable sets the tip back to GONE, which lets
                        // the next call show it again.
                        postDelayed(updateTextRunnable, 3000)
                    } catch (e: Throwable) {

                    }

                }
                // Progress is refreshed only on the branch where the tip is shown.
                taskProgressView?.setProgress(process, processColor)
            }
        }
    }

    /**
     * 实时更新等级进度
     */
    fun updateProcess(level: String?, process: Float, iconBg: Drawable?, processColor: Int) {
        LogUtil.debugWithTag(TAG, "DailyLevelView : updateProcess level: $level， process: $process")
        currentLevel = level
        levelText?.apply {
            try {
                text = level ?: ""
            } catch (e: Throwable) {

            }
        }
        taskProgressView?.setProgress(process, processColor)
        levelIcon?.apply {
            try {
                iconBg?.let { background = it }
            } catch (e: Throwable) {
            }

        }
    }

    /**
     * Checks in a fixed order, so a visible level-up message wins over the tip and the tip wins
     * over the plain level text; an empty string comes back when none of them is visible.
     */
    fun getStatus(): String {
        if (updateText?.visibility == View.VISIBLE) {
            return "update"
        } else if (preUpdateText?.visibility == View.VISIBLE) {
            return "gaptips"
        } else if (levelText?.visibility == View.VISIBLE) {
            return "task"
        }
        return ""
    }


}
