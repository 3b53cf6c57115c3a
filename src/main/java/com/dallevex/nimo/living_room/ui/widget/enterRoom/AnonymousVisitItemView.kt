/*
 * Shows a sliding banner in the given parent announcing an anonymous visitor's entry. The
 * constructor inflates and attaches the view and caches sizes and text direction. showEnterBanner
 * then fills in the texts, builds and starts a three-step translationX animation, and logs a
 * tracking event. Listeners on the animation set show and hide the view and report start, cancel
 * and end to the IEnterRoom callback, so the callback must be set before showEnterBanner for the
 * start to be reported.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.impl.event.EnterRoomMessageEvent
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice
import huya.com.libcommon.R
import huya.com.libcommon.utils.SystemUI
import java.util.HashMap

/**
 * 匿名游客进场通知View
 */
class AnonymousVisitItemView(viewGroup: ViewGroup, notice : NoRankUserEnterRoomNotice, enableRtl: Boolean) {

    private var context: Context? = null
    private var rootView: ViewGroup? = null

    private var titleView : TextView? = null
    private var subtitleView : TextView? = null

    private var animatorSet: AnimatorSet? = null
    private var screenWidth : Int = 0

    /**
     * Small nudge distance of 30dp that the banner moves after its on-screen pause, before it
     * exits.
     */
    private var offsetPx = 0
    /**
     * Exit travel distance, taken from the dp240 dimension rather than the screen width.
     */
    private var slideWidth = 0

    /**
     * True only when RTL is enabled and the locale is RTL; it flips the sign of every translation
     * in startAnimation.
     */
    private var isRtl = false

    private var enterRoomCallback: IEnterRoom? = null

    init {
        initView(viewGroup, notice, enableRtl)
    }

    private fun initView(viewGroup: ViewGroup, notice: NoRankUserEnterRoomNotice, enableRtl: Boolean) {
        this.context = viewGroup.context
        val layout = LayoutInflater.from(context).cloneInContext(context)
        // Inflated with attachToRoot false and then added explicitly, so the parent's layout
        // params are applied but the root returned is the banner itself.
        rootView = layout!!.inflate(R.layout.enter_room_anonymous_visit_view, viewGroup, false) as ViewGroup
        viewGroup.addView(rootView)

        titleView = rootView!!.findViewById(R.id.tv_title)
        subtitleView = rootView!!.findViewById(R.id.tv_subtitle)

        screenWidth = SystemUI.getScreenWidth(context)
        offsetPx = DensityUtil.dp2px(rootView!!.context, 30f)
        slideWidth = rootView!!.resources.getDimension(R.dimen.dp240).toInt()

        // With RTL disabled, isRtl below is also false, so the animation always uses the
        // left-to-right offsets.
        if (!enableRtl) {
            CommonUtil.applyLayoutDirection(rootView, false)
        }
        isRtl = enableRtl && CommonUtil.isRtlLocale(context)
    }

    fun getEnterRoomCallback(): IEnterRoom? {
        return enterRoomCallback
    }

    fun setEnterRoomCallback(enterRoomCallback: IEnterRoom) {
        this.enterRoomCallback = enterRoomCallback
    }

    /**
     * notice绑定数据
     */
    private fun bindNotice(notice : NoRankUserEnterRoomNotice) {

        titleView?.text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.visitor_enter_banner1, notice.iVisitorNo)
        subtitleView?.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.visitor_enter_banner2)

    }

    /**
     * Precondition: messageEvent.data must be a NoRankUserEnterRoomNotice, or the cast throws. If
     * the activity is invalid it returns before animating, so no callback fires and nothing is
     * tracked.
     */
    fun showEnterBanner(messageEvent: EnterRoomMessageEvent<*>) {
        //所在页面已不可用时不显示
        if (CommonViewUtil.isActivityInvalid(if (context != null) (context!!.contextToActivity()) else null)) {
            return
        }
        val notice = messageEvent.data as NoRankUserEnterRoomNotice
        bindNotice(notice)
        // A new AnimatorSet is built on every call and replaces the previous reference, so
        // cancelAnimation only reaches the latest one.
        startAnimation(notice.iEffectShowTime)
        animatorSet!!.start()

        val params = HashMap<String, String>()
        // Anchor and category params are added only when the host room value is set; otherwise the
        // event is tracked with an empty map.
        if (LivingRoomManager.getInstance().getHostRoomProperty().getValue() !=null){
            params["udbid"] = (LivingRoomManager.getInstance().getHostRoomProperty().getValue()as RoomBean).anchorId.toString()
            params["category_id"] = (LivingRoomManager.getInstance().getHostRoomProperty().getValue() as RoomBean).roomType.toString()
        }
        DataTrackerManager.getInstance().track("show/liveroom_visitor_banner", params)
    }

    /**
     * Sequential timeline, e.g. showTime 3 in LTR: it slides in from screenWidth to 0 over 500ms,
     * waits 3000ms, moves to +30dp over 250ms, then exits to -slideWidth over 125ms, 3875ms in
     * total.
     */
    private fun startAnimation(showTime: Int) {
        //入场动画
        val enterAnimator : ObjectAnimator = ObjectAnimator.ofFloat(
            rootView, "translationX",
            if (isRtl) (-screenWidth.toFloat()) else screenWidth.toFloat(), 0f
        ).apply {
            duration = 500L
        }

        //在屏幕停留
        val delayAnimator : ObjectAnimator = ObjectAnimator.ofFloat(
            rootView, "translationX",
            0f, if(isRtl) (-offsetPx.toFloat()) else offsetPx.toFloat()
        ).apply {
            // Under playSequentially this delay counts from the end of the enter step, so it acts
            // as the on-screen pause in seconds.
            startDelay = showTime * 1000L
            duration = 250L
        }

        //出场动画
        val endAnimator : ObjectAnimator = ObjectAnimator.ofFloat(
            rootView, "translationX", if(isRtl) -offsetPx.toFloat() else offsetPx.toFloat(), if(isRtl) (slideWidth.toFloat()) else (-slideWidth.toFloat())
        ).apply {
            duration = 125L
        }

        animatorSet = AnimatorSet().apply {
            playSequentially(enterAnimator, delayAnimator, endAnimator)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The view is made visible only once the set actually starts.
                    rootView?.visibility = View.VISIBLE
                    if (enterRoomCallback != null) {
                        enterRoomCallback!!.onEnterStart()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    // Hidden again on cancel, so a cancelled banner leaves nothing on screen.
                    rootView?.visibility = View.GONE
                    animatorSet!!.removeAllListeners()
                    if (enterRoomCallback != null) {
                        enterRoomCallback!!.onEnterCancel()
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    // On normal completion the banner is hidden, its listeners are cleared, and
                    // the callback is told the entry finished.
                    rootView?.visibility = View.GONE
                    animatorSet!!.removeAllListeners()
                    if (enterRoomCallback != null) {
                        enterRoomCallback!!.onEnterEnd()
                    }
                }

                override fun onAnimationRepeat(arg0: Animator) {}
            })
        }

    }

    /**
     * Does nothing before the first showEnterBanner or after the set finishes. Cancelling a
     * running set triggers onAnimationCancel, which hides the view and calls onEnterCancel.
     */
    fun cancelAnimation() {
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
    }

}
