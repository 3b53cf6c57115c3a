/*
 * Watches the content view's global layouts to report whether the soft keyboard is open or hidden.
 * On each layout it compares the bottom of the visible window frame with the screen height and
 * calls the listener with OPEN or HIDE. The constructor registers the layout listener only for a
 * valid activity, and unregisterLayoutListener removes it. The activity is held only weakly.
 */
package com.dallevex.nimo.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.dallevex.nimo.base.NiMoAppApi
import java.lang.ref.WeakReference

/**
 * 键盘辅助类
 * onPause/onDestroy 调用unregisterLayoutListener 删除监听器
 */
class KeyBoardHelper {

    private var activityRef: WeakReference<Activity?>? = null

    /**
     * Captured once at construction and never refreshed.
     */
    private val screenHeight: Int = CommonUtil.getScreenHeight(NiMoAppApi.application)
    private var listener: IOnKeyBoardListener? = null
    private var keyboardRatio: Float = 0f
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    constructor(activity: Activity?, percentageScreenHeight: Float, keyBoardListener: IOnKeyBoardListener?) {
        keyboardRatio = percentageScreenHeight
        listener = keyBoardListener
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (!CommonViewUtil.isActivityInvalid(activityRef?.get()) && keyBoardListener != null) {
                val rect = Rect()
                activityRef?.get()?.window?.decorView?.let { decorView ->
                    decorView.getWindowVisibleDisplayFrame(rect)
                    // The keyboard counts as shown when the strip below the visible frame is at
                    // least ratio times the screen height. With a 2000 px screen and ratio 0.2, a
                    // frame bottom of 1400 leaves 600, which is at least 400, so the state is
                    // OPEN; a bottom of 1900 leaves 100, so the state is HIDE.
                    val isKeyBordShow = screenHeight - rect.bottom >= screenHeight * keyboardRatio
                    LogUtil.info("KeyBoardHelper", "KeyBoardHelper: isKeyBordShow: $isKeyBordShow")
                    // Fires on every layout pass, so the listener can receive the same state many
                    // times in a row.
                    listener?.onKeyboardStateChanged(if (isKeyBordShow) State.OPEN else State.HIDE)
                }
            }
        }
        LogUtil.info("KeyBoardHelper", "KeyBoardHelper: init")
        if (!CommonViewUtil.isActivityInvalid(activity)) {
            activityRef = WeakReference(activity)
            activityRef?.get()?.findViewById<ViewGroup>(android.R.id.content)
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(layoutListener)
            // 比例不在 (0, 1] 内时使用默认值
            if (keyboardRatio <= 0.0f || keyboardRatio > 1.0f) {
                // The layout listener reads keyboardRatio only when a layout happens, so it sees
                // this corrected value even though it was registered first.
                keyboardRatio = 0.2f
            }
        }
    }

    /**
     * Does nothing once the activity is invalid or has been collected, so it has to run while the
     * activity is still valid.
     */
    fun unregisterLayoutListener() {
        if (!CommonViewUtil.isActivityInvalid(activityRef?.get())) {
            activityRef?.get()?.findViewById<ViewGroup>(android.R.id.content)
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(layoutListener)
        }
    }


    fun interface IOnKeyBoardListener {
        fun onKeyboardStateChanged(state: State)
    }

    enum class State {
        OPEN, HIDE
    }

}
