/*
 * A FrameLayout that decides when to take touch gestures from its children and sends the gestures
 * it takes to a GestureDetector built on a NiMoShowLiveGesture callback. Three flags set from
 * outside steer it. questionRoomHandleClick makes all three touch hooks return false.
 * forceInterceptTouchEvent intercepts every event. forceQuestionRoomTouchEvent intercepts from the
 * down event. Otherwise interception starts only once a move is judged a horizontal swipe beyond
 * the paging touch slop; a move first judged vertical ends the checks until the next down. Down
 * events also reach the detector from dispatchTouchEvent, so it sees each gesture start even when
 * a child keeps it.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture

import kotlin.math.abs

class ShowTouchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var screenRealWidth = 0
    private var recommendViewWidth = 0
    private var layoutRtl = false
    private var gestureCallback: NiMoShowLiveGesture? = null

    private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop

    private var downX = 0f
    private var downY = 0f
    private var isVerticalScroll = false

    private var gestureDetector: GestureDetector? = null

    /**
     * Read once at construction, so later changes to the AB state are not seen by this instance.
     */
    private val questionRoomEnabled = ABTestManager.getInstance().isCanShowQuestionLayout()

    // 仅问卷交互区域强制拦截滑动事件的总开关
    private var forceQuestionRoomTouchEvent = false
    // 仅问卷交互区域强制拦截滑动事件的具体开关
    private var forceInterceptTouchEvent = false
    // 仅问卷交互区域强制拦截点击事件的开关
    private var questionRoomHandleClick = false

    fun setForceInterceptTouchEvent(forceInterceptTouchEvent: Boolean) {
        this.forceInterceptTouchEvent = forceInterceptTouchEvent
    }

    fun setForceQuestionRoomTouchEvent(forceQuestionRoomTouchEvent: Boolean) {
        this.forceQuestionRoomTouchEvent = forceQuestionRoomTouchEvent
    }

    fun setQuestionRoomHandleClick(questionRoomHandleClick: Boolean) {
        // Stays false whenever the AB value read at construction was false, whatever the caller
        // passes.
        this.questionRoomHandleClick = questionRoomHandleClick && questionRoomEnabled // 需同时满足强制拦截开关传true，且未AB开关为允许状态
    }

    fun getGestureCallBack(): NiMoShowLiveGesture? {
        return gestureCallback
    }

    fun setGestureCallBack(gestureCallback: NiMoShowLiveGesture) {
        this.gestureCallback = gestureCallback
        // Until this is called there is no detector: onTouchEvent falls back to FrameLayout
        // handling and down events are not recorded.
        gestureDetector = GestureDetector(context, gestureCallback)
    }

    private fun isHorizontalSwipe(disX: Float, disY: Float): Boolean {
        // Horizontal needs disX above the slop and more than twice disY. With a slop of 16, disX
        // 40 and disY 15 give 30 < 40, so it counts; disX 40 and disY 25 give neither horizontal
        // nor vertical.
        return disX > touchSlop && disY * 2 < disX
    }

    private fun isVerticalSwipe(disX: Float, disY: Float): Boolean {
        return disY > touchSlop && disY > 2 * disX
    }

    fun setScreenInfo(width: Int, recommendViewWidth: Int, layoutRtl: Boolean) {
        this.screenRealWidth = width
        this.recommendViewWidth = recommendViewWidth
        this.layoutRtl = layoutRtl
    }

    /**
     * 是否满足强制接管滑动事件需求：
     * 1.问卷AB开关为允许状态。
     * 2.总开关接收的布尔入参为【是否允许强制事件拦截接管，且当前滑动点处于问卷交互区域】。
     */
    fun shouldForceQuestionRoomTouch(): Boolean {
        // Both the caller's flag and the AB value read at construction must be true.
        return forceQuestionRoomTouchEvent && questionRoomEnabled
    }

    fun isQuestionRoomHandleClick(): Boolean {
        return questionRoomHandleClick
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 处于点击可处理状态，直接全局放行
        if (questionRoomHandleClick) {
            // Returning false from dispatch means neither this layout nor any child handles the
            // event.
            return false
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only the down event is fed here, ahead of normal dispatch. Later events reach
                // the detector only through onTouchEvent, after this layout has intercepted.
                gestureDetector?.onTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 处于点击可处理状态，直接全局放行
        if (questionRoomHandleClick) {
            return false
        }
        // When forced, every action is intercepted and the down position is not recorded.
        val overrideFlag = if (forceInterceptTouchEvent) {
            true
        } else {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    isVerticalScroll = false
                    hasIntercepted = false
                    // With forceQuestionRoomTouchEvent set, the whole gesture is taken at the down
                    // event and the parent is told not to intercept.
                    if (!forceQuestionRoomTouchEvent || isQuestionRoomHandleClick()) {
                        false
                    } else {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        true
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Once a move is judged vertical it is not checked again, so a vertical drag
                    // that later turns sideways stays with the children.
                    if (!isVerticalScroll) {
                        val moveY = ev.rawY - downY
                        val moveX = ev.rawX - downX
                        // Raw coordinates are screen-based. Example: a down at (100,100) and a
                        // move to (150,110) give moveX 50 and moveY 10; since 20 < 50, this
                        // intercepts when 50 exceeds the slop.
                        isVerticalScroll = isVerticalSwipe(abs(moveX), abs(moveY))
                        if (isHorizontalSwipe(abs(moveX), abs(moveY))) {
                            // intercept
                            parent?.requestDisallowInterceptTouchEvent(true)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
        return overrideFlag
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 处于点击可处理状态，直接全局放行
        if (questionRoomHandleClick) {
            return false
        }
        if (gestureDetector != null) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // The end callback runs before the detector sees the up or cancel event.
                gestureCallback?.onTouchEnd(event)
            }
            return gestureDetector!!.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    private var hasIntercepted = false

}
