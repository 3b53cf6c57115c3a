/*
 * Decides how the followed-streamer guide appears on the home page and runs the in-page guide
 * dialog. checkLivingGuideData filters a feed response, maps the autoplay room's A/B group to a
 * type, and answers through a callback with "dialog", "banner_list", "no_banner_list" or "null",
 * or does not answer at all. showHomeLivingGuideDialog builds a HomeLivingGuideLayout in the
 * parent container, waits 500 ms, slides it in over 300 ms, waits another 500 ms, and then
 * attaches a live page view from the HomeLivingViewHelper given to setLivingViewHelper.
 * dismissGuide tears the layout down. The activity is held weakly and checked before each delayed
 * step.
 */
package com.dallevex.nimo.home.ui.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.home.ui.widget.HomeLivingGuideLayout
import com.dallevex.nimo.repository.home.bean.GetFeedHomeData
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.AutoplayLiveRoom
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import java.lang.ref.WeakReference

/**
 * Home 页面关注直播 Banner 和引导弹窗统一管理
 */
internal class HomeLivingGuideHelper(activity: FragmentActivity?, parent: ViewGroup?) {

    /**
     * Held weakly so the helper does not keep the activity alive; each delayed step reads it
     * again.
     */
    private var activityRef: WeakReference<FragmentActivity?>? = null

    // 直播引导弹窗布局
    private var guideLayout: HomeLivingGuideLayout? = null

    // 直播视图辅助类
    private var livingViewHelper: HomeLivingViewHelper? = null

    // 关注直播信息流 bean
    var autoplayLiveRoom: AutoplayLiveRoom? = null

    // 父容器
    private var parentContainer: ViewGroup? = parent

    // 是否打开弹窗 AB 实验 true 为开启，false 不开启
    private var abTestEnabled = false

    /**
     * The A/B switch is read once at construction, so this instance does not see later changes in
     * ABTestManager.
     */
    init {
        activityRef = WeakReference(activity)
        abTestEnabled = ABTestManager.getInstance().isHomeLivingGuideDialogOpen
    }

    /**
     * 判断关注直播引导展示类型，无数据时返回 null
     */
    private fun dispatchGuideType(autoplayLiveRoom: AutoplayLiveRoom?, callback: (String) -> Unit) {
        val type =
            if (autoplayLiveRoom == null) {
                "null"
            } else {
                // Group 1 maps to "dialog" and every other group, 2 included, maps to "list"; a
                // null room maps to "null".
                if (autoplayLiveRoom.abTestGroup == 1) {
                    "dialog"
                } else if (autoplayLiveRoom.abTestGroup == 2) {
                    "list"
                } else {
                    "list"
                }
            }
        callback.invoke(type)
    }

    /**
     * 检查关注直播引导数据
     */
    fun checkLivingGuideData(pageNum: Int, gesture: Int, requestContext: String?, getFeedHomeData: GetFeedHomeData, callback: (type: String) -> Unit) {
        val cardList = getFeedHomeData?.getFeedHomeListRsp?.dataList?.cardList
        // An empty feed is the only case answered with "null" here. The checks below return
        // without calling back at all, so callers cannot count on an answer.
        if (cardList.isNullOrEmpty()) {
            callback.invoke("null")
            return
        }

        // check 实验 ab 组
        val guideLiveRoom = getFeedHomeData.autoplayLiveRoom
        val isAbTest = guideLiveRoom?.abTestGroup == 1 || guideLiveRoom?.abTestGroup == 2
        if (!isAbTest) return

        val liveRoomViewList = guideLiveRoom?.data?.liveRoomView
        if (liveRoomViewList.isNullOrEmpty()) return

        LogUtil.info(
            "HomeLivingGuideHelper", "HomeLivingGuideHelper : " + String.format("checkLivingGuideData pageNum: %s, gesture: %s, requestContext: %s", pageNum, gesture, requestContext)
        )
        // && binds tighter than ||, so this reads as (page 1 and gesture 1) or no requestContext.
        // For example, page 2 with gesture 1 and a non-null context skips the guide.
        if (pageNum == 1 && gesture == 1 || null == requestContext)
        {
            // The answer reaches the caller synchronously through dispatchGuideType and
            // onGuideTypeChecked.
            dispatchGuideType(getFeedHomeData?.autoplayLiveRoom, callback = { type -> onGuideTypeChecked(cardList, callback, type) })
        }
    }

    /**
     * show dialog with animation （左右滑入）
     */
    fun showDialogWithAnim(contentLayout: ViewGroup, animEndCallback: () -> Unit) {
        if (CommonViewUtil.isActivityInvalid(activityRef?.get())) {
            return
        }
        animateShowDialog(contentLayout, animEndCallback)
    }

    /**
     * show dialog with animation （左右滑入）
     */
    private fun animateShowDialog(contentLayout: ViewGroup, animEndCallback: () -> Unit) {
        if (contentLayout?.layoutParams == null) {
            return
        }
        val isRtl = CommonUtil.isRtlLocale()
        val x = contentLayout.x
        // The layout starts one full width off-screen, to the left in LTR and to the right in RTL,
        // and ends at its current x. For example, width 300 and x 0 in LTR animates from -300 to
        // 0.
        val valueAnimator = ValueAnimator.ofFloat(if (!isRtl) -contentLayout.width.toFloat() else contentLayout.width.toFloat(), x)
        valueAnimator.addUpdateListener { animation ->
            contentLayout.x = animation.animatedValue as Float
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The layout becomes visible only when the slide begins.
                contentLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // The end callback waits another 500 ms and then runs only if the activity is
                // still usable.
                contentLayout?.postDelayed({
                    runIfActivityAlive(activityRef?.get(), animEndCallback = animEndCallback)
                }, 500)
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancelled animation puts the layout back at its resting x.
                contentLayout.x = x
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    /**
     * 显示 关注直播引导对话框
     */
    fun showHomeLivingGuideDialog(itemClickCallBack: (LiveRoomView) -> Unit, dismissCallback: (() -> Unit)?) {
        // check parent container and whether the guide is already showing
        val context = parentContainer?.context
        // A second show is refused while a guide layout is attached and the container has
        // children.
        if (null == context || isLivingGuideShowing()) {
            return
        }
        // The container is emptied so the new layout is its only child.
        parentContainer?.removeAllViews()
        guideLayout = HomeLivingGuideLayout(context)
        // remove parent to avoid duplicate add parent
        guideLayout?.parent?.let {
            if (it is ViewGroup) {
                it.removeView(guideLayout)
            }
        }
        // init data and show view
        autoplayLiveRoom?.let {
            // If autoplayLiveRoom is null, the layout gets no data but the slide-in below is still
            // scheduled, so the field needs to be set before this call.
            guideLayout?.show(parentContainer,
                it,
                { liveRoomView -> itemClickCallBack(liveRoomView) },
                {
                    // Clicking close dismisses the guide before the caller's dismissCallback runs.
                    dismissGuide("click close")
                    dismissCallback?.invoke()
                })
        }
        // show view with animation
        val layout = guideLayout
        // The local copy keeps the animation on this layout even if guideLayout is replaced or
        // cleared during the delay.
        layout?.postDelayed({
            showDialogWithAnim(layout) { bindLivingViews(this@HomeLivingGuideHelper) }
        }, 500)
    }

    private fun bindLivingViews(helper: HomeLivingGuideHelper) {
        // The living view helper supplies the page view and its layout params; nothing happens if
        // setLivingViewHelper was never called.
        helper.livingViewHelper?.showDialogLiving { iPageView, layoutParams ->
            if (iPageView is View) {
                val pageView = iPageView as View
                val parent = pageView.parent
                // A page view still attached to another parent is detached, destroyed and stopped,
                // and the guide container is cleared, before the view is added here.
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(pageView)
                    iPageView.onPageDestroy()
                    iPageView.onPageStop()
                    helper.guideLayout?.getLivingViewContainer()?.removeAllViews()
                }
            }
            (iPageView as View).setRoundCorners(CommonApplication.getContext().resources.getDimension(R.dimen.dp8).toInt())
            // layoutParams must be non-null here, or the !! throws.
            helper.guideLayout?.getLivingViewContainer()?.addView(iPageView as View, layoutParams!!)
            // A page that is not yet visible is bound to the autoplay room data in mode 0, but it
            // is kept INVISIBLE and told it is hidden.
            if (!iPageView.isPageVisible()) {
                helper.autoplayLiveRoom?.data?.let {
                    iPageView.setMode(0)
                    (iPageView as ViewGroup)?.visibility = View.INVISIBLE
                    iPageView.bindPageData(it, 0)
                    iPageView.onPageHide()
                }
            }
        }
    }

    /**
     * dialog (in living window ) is showing
     * @return true is showing
     */
    fun isLivingGuideShowing(): Boolean {
        // The elvis operator binds tighter than >, so a null container counts as zero children.
        return guideLayout?.parent is ViewGroup && (parentContainer?.childCount ?: 0 > 0)
    }

    /**
     * remove dialog from parent
     */
    fun dismissGuide(from: String) {
        // The parent is set to GONE before the layout is removed from it.
        if (guideLayout?.parent is ViewGroup) {
            (guideLayout?.parent as ViewGroup).visibility = View.GONE
            (guideLayout?.parent as ViewGroup).removeView(guideLayout)
        }
        // The autoplay time is reset even when no layout was attached.
        livingViewHelper?.resetAutoPlayTime()
        guideLayout = null
    }

    fun setLivingViewHelper(mHomeLivingViewHelper: HomeLivingViewHelper) {
        livingViewHelper = mHomeLivingViewHelper
    }

    companion object {

        /**
         * 确认关注直播引导类型处理
         */
        private fun onGuideTypeChecked(cardList: List<Card?>, callback: (type: String) -> Unit, type: String) {
            LogUtil.info("HomeLivingGuideHelper", "HomeLivingGuideHelper : checkLivingGuideData type: $type")
            when (type) {
                "dialog" -> {
                    // 本地引导弹窗开关为 true 时才回调
                    if (SharedPreferenceManager.getBoolean("home_preference", "home_living_dialog", true)) {
                        // "dialog" is passed on only while the stored flag, which defaults to
                        // true, is still true; otherwise no callback is made.
                        callback.invoke("dialog")
                    }
                }
                "null" -> {
                    callback.invoke("null")
                }
                "list" -> {
                    // 首张卡片是否为带 banner 数据的卡片(cardType 4)
                    val isBannerCard =
                        cardList.get(0)?.localRedirect?.firstOrNull()?.let { redirect ->
                            cardList.get(0)?.cardType == 4 && (redirect.bannerViewList?.size ?: 0) > 0
                        } ?: false
                    // "banner_list" needs the first card to be type 4 and its first localRedirect
                    // to carry a non-empty bannerViewList. For example, a type-4 first card with
                    // an empty bannerViewList yields "no_banner_list".
                    callback.invoke(if (isBannerCard) "banner_list" else "no_banner_list")
                }
            }
        }

        /**
         * Activity 仍可用时执行动画结束回调
         */
        private fun runIfActivityAlive(activity: Activity?, animEndCallback: () -> Unit) {
            // The callback runs only when isActivityInvalid reports the activity as usable.
            if (!CommonViewUtil.isActivityInvalid(activity)) {
                animEndCallback.invoke()
            }
        }
    }
}
