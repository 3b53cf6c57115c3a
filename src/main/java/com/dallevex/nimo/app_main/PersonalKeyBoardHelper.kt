/*
 * Reports whether the soft keyboard is open by watching layout passes of the activity's content
 * view and comparing the bottom of the visible window with the screen height. The constructor
 * registers a global layout listener only when the activity is valid and holds the activity
 * through a weak reference. Each layout pass with a valid activity and a non-null listener reports
 * OPEN or HIDE, even when the state has not changed. unregisterLayoutListener removes the
 * listener.
 */
package com.dallevex.nimo.app_main

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

import java.lang.ref.WeakReference

open class PersonalKeyBoardHelper(
    activity: Activity,
    percentageScreenHeight: Float,
    listener: IOnKeyBoardListener?,
) {
    enum class State { OPEN, HIDE }

    interface IOnKeyBoardListener {
        fun onKeyBoardStateChanged(state: State?)
    }


    /**
     * Stays null when the constructor receives an invalid activity, which also makes
     * unregisterLayoutListener return at once.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var keyboardHeightRatio = percentageScreenHeight
    /**
     * Read once at construction and used for every later comparison.
     */
    private val screenHeight = CommonUtil.getScreenHeight(NiMoAppApi.application)

    private var listener: IOnKeyBoardListener? = listener

    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (CommonViewUtil.isInvalidActivity(activityRef?.get()) || listener == null) return@OnGlobalLayoutListener

            val rect = Rect()
            val decorView = activityRef?.get()?.window?.decorView ?: return@OnGlobalLayoutListener
            // With screen height 2000 px and ratio 0.2, a visible bottom of 1500 leaves 500 px,
            // which is at least 400 px, so OPEN; a bottom of 1900 leaves 100 px, so HIDE.
            decorView.getWindowVisibleDisplayFrame(rect)
            // The keyboard counts as shown once it covers at least the given share of the screen
            val isKeyBordShow = (screenHeight - rect.bottom) >= screenHeight * keyboardHeightRatio
            LogUtil.log(TAG, "PersonalKeyBoardHelper: isKeyBordShow: $isKeyBordShow")
            this.listener?.onKeyBoardStateChanged(if (isKeyBordShow) State.OPEN else State.HIDE)
        }

    init {
        LogUtil.log(TAG, "PersonalKeyBoardHelper: init")
        if (!CommonViewUtil.isInvalidActivity(activity)) {
            activityRef = WeakReference(activity)
            val contentView = activityRef?.get()?.findViewById<ViewGroup>(android.R.id.content)
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

            // Ratios of 0 or less, or above 1, fall back to 0.2. This check runs only for a valid
            // activity, which is also the only case where the listener is registered.
            if (keyboardHeightRatio <= 0 || keyboardHeightRatio > 1) {
                this.keyboardHeightRatio = 0.2f
            }
        }
    }

    /**
     * Returns without removing anything if the activity is invalid or has been collected.
     */
    fun unregisterLayoutListener() {
        if (CommonViewUtil.isInvalidActivity(activityRef?.get())) return
        val contentView = activityRef?.get()?.findViewById<ViewGroup>(android.R.id.content)
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        private const val TAG = "PersonalKeyBoardHelper"
    }
}
