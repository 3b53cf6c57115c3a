/*
 * Runs the show-room questionnaire: it decides whether a questionnaire notice may be shown, and on
 * request shrinks the centre video container and scrolls the horizontal gesture to bring the
 * question dialog in. updateNotice stores the latest notice and passes canShowQuestion to
 * touchHelper as the force-touch flag. setMediaViewScale finds the container from slideLayout's
 * centre view, picks the scale and hands off to animateMediaView, which also wires the dialog's
 * callbacks to IGetFunction. The shared scale field stays 1 while the video is full size;
 * resetAndHide, called from the dialog's close callback, puts it back to 1 and animates everything
 * back.
 */
package com.dallevex.nimo.living_room.ui.fragment.show

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout
import com.dallevex.nimo.living_room.ui.fragment.ShowRoomQuestionDialog
import com.dallevex.nimo.living_room.ui.widget.ShowRoomQuestionLayout
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.SystemUI
import java.util.ArrayList

/**
 * 秀场问卷调查辅助类
 *
 */
class ShowQuestionHelper(private var activity: FragmentActivity?, private var touchHelper: ShowTouchHelper,
                         private var slideLayout: SlideLayout, private var touchLayout: ShowTouchLayout,
                         private var horizontalScrollEvent: NiMoShowLiveGesture.HorizontalScrollEvent, private var function: IGetFunction?) {

    /**
     * Set only by setMediaViewScale from the centre view's tag; resetAndHide animates whatever
     * container was last stored here, and does nothing while it is null.
     */
    private var videoContainerLayout: ShowRoomVideoContainerLayout? = null
    /**
     * Fetched again from function on every animateMediaView call, so it stays null until function
     * is set.
     */
    private var questionDialog : ShowRoomQuestionDialog? = null
    /**
     * 1 means not shrunk; setMediaViewScale only acts at 1 and sets 0.32 or 0.33, and resetAndHide
     * restores 1.
     */
    private var scale: Float
    /**
     * Display height plus status bar, computed once at construction and never refreshed.
     */
    private var screenHeight: Float = (SystemUI.getDisplayHeight() + SystemUI.getStatusBarHeight()).toFloat()
    private var screenWidth: Float = SystemUI.getScreenRealWidth(activity).toFloat()
    /**
     * Latest questionnaire notice; canShowQuestion needs it non-null and its lAnchorUid equal to
     * the current anchor.
     */
    private var notice : ContentQuestionnaireNotice? = null

    init {
        scale = 1f
    }

    /**
     * 执行动画，显示问卷调查
     */
    fun animateMediaView(childView: View?, mediaWidth: Float, screenHeight: Float, isNormalShow: Boolean) {
        if (null == childView || mediaWidth <= 0 || screenHeight <= 0) {
            return
        }
        // Unless the touch helper is intercepting touches, nothing animates and the dialog is not
        // wired.
        if (!touchHelper.shouldInterceptTouch()) {
            return
        }
        val screenWidth = this.screenWidth.toInt()
        // True only in the link states that set phones and when the media is wider than the
        // screen.
        val mediaOver = isNormalShow && mediaWidth > screenWidth

        val childY = childView.y
        if (mediaOver) {
            // Example: mediaWidth 1500 on a 1080 screen gives pivotX (1500 - 1080 + 1500) / 2 =
            // 960.
            childView.pivotX = (mediaWidth - screenWidth + mediaWidth) / 2
        } else {
            childView.translationY = -childY
            childView.pivotX = mediaWidth / 2
        }
        // Pivot on the top edge so scaling shrinks the view toward its top.
        childView.pivotY = 0f
        var move = 0f
        if (mediaOver) {
            // Example: (1500 - 1080) * 0.33 = 138.6 px of overflow at the new scale.
            move = (mediaWidth - screenWidth ) * scale
        }
        // Example with mediaOver: (1080 - (1500 - 138.6)) / 2 - 138.6 = -279.3; a 900 px media at
        // 0.32 gives (1080 - 900) / 2 - (900 - 1080) * 0.32 = 147.6.
        val arg0 = (screenWidth - (mediaWidth - move)) / 2 - (mediaWidth - screenWidth ) * scale
        // Status bar plus a 10 dp margin, the gap kept above the shrunk video.
        val topHeight = CommonUtil.getStatusBarHeight(activity) + DensityUtil.dpToPx(activity, 10f)
        val arg1 = if (mediaOver) {
            childView.y * scale - CommonUtil.getStatusBarHeight(activity) - DensityUtil.dpToPx(activity, 10f)
        } else {
            // Uses the container's scaled height; without a container the height counts as 0 and
            // its scale as 1.
            childY - (topHeight + (screenHeight - (videoContainerLayout?.height ?: 0) * (videoContainerLayout?.scale ?: 1f)) / 2 * scale)
        }

        val animatorTranslationX = ObjectAnimator.ofFloat(childView, "translationX", arg0)
        // arg1 is how far the view must rise, so it is negated for translationY.
        val animatorTranslationY = ObjectAnimator.ofFloat(childView, "translationY", -arg1)
        val animatorScaleX = ObjectAnimator.ofFloat(childView, "scaleX", scale)
        val animatorScaleY = ObjectAnimator.ofFloat(childView, "scaleY", scale)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorTranslationX, animatorTranslationY, animatorScaleX, animatorScaleY)
        animatorSet.duration = 300
        // Scrolls the gesture 500 dp (negative in right-to-left locales) to slide the question
        // page in, then reports it visible with the dialog's type, or 0 when there is no dialog.
        if (null != function) {
            questionDialog = function!!.getView(ViewTag.showQuestionLayout) as ShowRoomQuestionDialog?
            horizontalScrollEvent.onHorizontalSeek(0)
            val flag = CommonUtil.isRtlLocale()
            val scrollX: Float = if (CommonUtil.isRtlLocale()) {
                -DensityUtil.dpToPx(CommonApplication.getContext(), 500f).toFloat()
            } else {
                DensityUtil.dpToPx(CommonApplication.getContext(), 500f).toFloat()
            }
            horizontalScrollEvent.onHorizontalMove(scrollX, flag)
            function?.setQuestionVisible(true, questionDialog?.getQuestionType() ?: 0)

        }
        touchLayout.setQuestionRoomHandleClick(true)

        // Needs function set and getView to return the dialog; otherwise this non-null assertion
        // throws.
        questionDialog!!.setOnClickListener(object : ShowRoomQuestionLayout.IOnClickListener {
            override fun onShow(questionId: Int, questionType: Int) {
                if (function != null) {
                    function?.onQuestionClick(questionId, questionType)
                }
            }

            // Closing restores scale to 1 and animates the container back.
            override fun onClose(questionId: Int, type: Int) {
                resetAndHide()
            }

            override fun onSubmit(questionId:Int, optionIds : ArrayList<Int>, questionType: Int) {
                if (function != null) {
                    function?.onOptionsSubmit(questionId, optionIds, questionType)
                }
            }
        })
        questionDialog!!.setNotice(notice)

        animatorSet.start()
        // The listener is added after start(); both end and cancel set the handle-click flag to
        // true again.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                touchLayout.setQuestionRoomHandleClick(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                touchLayout.setQuestionRoomHandleClick(true)
           }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    /**
     * 是否可以显示问卷调查
     */
    fun canShowQuestion() : Boolean {
        // Fails if the A/B switch is off, no notice is stored, or the questionnaire is already
        // showing.
        if (!ABTestManager.getInstance().isCanShowQuestionLayout() || notice == null || (function != null && function!!.isShowing())) {
            LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : isCanShowQuestion contentQuestionnaireNotice is null : ${notice == null}")
            return false
        }
        val type = LivingRoomManager.getInstance().roomTypeIndex
        // Only room type index 2 can show the questionnaire.
        if (type != 2){
            LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : isCanShowQuestion contentQuestionnaireNotice is null : ${notice == null}")
            return false
        }
        val anchorId = LivingRoomManager.getInstance().currentAnchorId
        LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : isCanShowQuestion lAnchorUid: ${notice!!.lAnchorUid}，nowId: $anchorId, isFloat: ${LivingFloatingWindowManager.isFloatingShown()}")
        // The notice must belong to the anchor now in the room.
        if (anchorId == notice!!.lAnchorUid) {
            return true
        }
        return false
    }

    /**
     * 问卷调查是否显示中
     */
    fun isQuestionVisible() : Boolean {
        if (function != null) {
            return function!!.isShowing()
        }
        return false
    }

    /**
     * 隐藏问卷调查
     */
    fun hideQuestion(childView: View?) {

        // Mirrors the opening scroll: 500 dp the other way, with the direction flag inverted.
        if (function != null) {
            horizontalScrollEvent.onHorizontalSeek(0)
            val flag = !CommonUtil.isRtlLocale()
            val scrollX: Float = if (CommonUtil.isRtlLocale()) {
                DensityUtil.dpToPx(CommonApplication.getContext(), 500f).toFloat()
            } else {
                -DensityUtil.dpToPx(CommonApplication.getContext(), 500f).toFloat()
            }
            horizontalScrollEvent.onHorizontalMove(scrollX, flag)
            function?.setQuestionVisible(false, questionDialog?.getQuestionType() ?: 0)

        }
        // Cleared even when childView is null and no reverse animation runs.
        touchLayout.setQuestionRoomHandleClick(false)
        if (null == childView) {
            return
        }
        // Animates back to identity: no translation, scale 1, over 300 ms.
        val animatorTranslationX = ObjectAnimator.ofFloat(childView, "translationX", 0f)
        val animatorTranslationY = ObjectAnimator.ofFloat(childView, "translationY", 0f)
        val animatorScaleX = ObjectAnimator.ofFloat(childView, "scaleX", 1f)
        val animatorScaleY = ObjectAnimator.ofFloat(childView, "scaleY", 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorTranslationX, animatorTranslationY, animatorScaleX, animatorScaleY)
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * 重置缩放并且隐藏问卷
     */
    fun resetAndHide() {
        // Reset first so the next setMediaViewScale call can shrink again.
        scale = 1f
        hideQuestion(videoContainerLayout)
    }

    /**
     * 设置媒体缩放大小
     */
    fun setMediaViewScale(isMediaZoomOut: Boolean) {
        if (screenHeight <= 0) {
            LogUtil.info("ShowTouchHelper", "ShowTouchHelper : setMediaViewScale screenHeight <= 0")
            return
        }
        // Repeated calls while already shrunk only log.
        if (scale == 1f) {
            val childView = slideLayout.centerView
            // If the centre view has no container tag, the previously stored container is kept.
            if (null != childView && childView.getTag(R.id.surface_container_view) is ShowRoomVideoContainerLayout) {
                videoContainerLayout = childView.getTag(R.id.surface_container_view) as ShowRoomVideoContainerLayout
            }

            if (null != videoContainerLayout && videoContainerLayout!!.getChildAt(0) != null) {
                // 连麦状态为 0 或 4 时使用 0.33，其余使用 0.32
                val phones = AnchorLinkManager.getInstance().roomStatus == 0 || AnchorLinkManager.getInstance().roomStatus == 4

                // phones is also passed as isNormalShow, which enables the overflow path in
                // animateMediaView.
                scale = 0.32f

                if (phones) {
                    scale = 0.33f
                }
                // Width of the container's first child, or 0, which makes animateMediaView return.
                val mediaWidth = (videoContainerLayout?.getChildAt(0)?.width ?: 0).toFloat()

                LogUtil.info("ShowTouchHelper", "ShowTouchHelper : setMediaViewScale mediaWidth：$mediaWidth, mScreenRealWidth: $screenWidth")

                animateMediaView(videoContainerLayout, mediaWidth, screenHeight, phones)
            }
        } else {
            LogUtil.info("ShowTouchHelper", "ShowTouchHelper : setMediaViewScale scale != 1")
        }
    }

    /**
     * Stores the notice, then updates touchHelper's force-touch flag from canShowQuestion.
     */
    fun updateNotice(notice: ContentQuestionnaireNotice?) {
        // Clearing the notice makes canShowQuestion false, so the force-touch flag turns off.
        if (notice ==  null) {
            this.notice = notice
            LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : updateNotice 1")
        } else {
            if (this.notice != null && this.notice!!.lAnchorUid == notice.lAnchorUid) {
                LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : updateNotice 2")
                // A newer notice for the same anchor returns early, leaving the force-touch flag
                // as it was; every other non-null notice is stored below and the flag refreshed.
                if (this.notice!!.lTimestamp < notice.lTimestamp) {
                    this.notice = notice
                    LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : updateNotice 3")
                    return
                }
            }
            LogUtil.info("ShowQuestionHelper", "ShowQuestionHelper : updateNotice 4, isFloat: ${LivingFloatingWindowManager.isFloatingShown()}")
            this.notice = notice
        }
        touchHelper.setQuestionRoomForceTouch(canShowQuestion())
    }

    /**
     * Host callbacks that supply views and receive the dialog's show, submit and visibility
     * changes.
     */
    interface IGetFunction {
        fun getView(tag: ViewTag) : Any?
        fun onQuestionClick(questionId :Int, questionType: Int)

        fun onOptionsSubmit(questionId:Int, optionIds : ArrayList<*>, questionType: Int)

        fun isShowing() : Boolean// 问卷是否显示中
        fun setQuestionVisible(isShow: Boolean, questionType: Int)
    }

    /**
     * Keys for getView; only showQuestionLayout is used here.
     */
    enum class ViewTag {
        showInfoView, recommendView, showQuestionLayout
    }
}
