/*
 * Watches a view's layout and decides whether the soft keyboard is open. It compares the root
 * view's height with the visible window frame on every global layout pass. The watcher registers
 * itself on the view's ViewTreeObserver as soon as it is built. It keeps a visible flag so that
 * each listener hears about a state change once, not on every layout pass.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.dallevex.nimo.utils.LogUtil
import java.util.LinkedList

class SoftKeyboardStateWatcher private constructor(private val observedView: View?, private var keyboardVisible: Boolean = false) : ViewTreeObserver.OnGlobalLayoutListener {

    private var context: Context? = null

    /**
     * Overriding the flag changes which transition the next layout pass can report. For example,
     * setting it to true suppresses the next open event.
     */
    fun setKeyboardVisible(keyboardVisible: Boolean) {
        this.keyboardVisible = keyboardVisible
    }

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    /**
     * The last detected keyboard height.
     */
    private var keyboardHeight = 0

    /**
     * A list of all the listeners the state-watcher is currently connected to.
     */
    private val listeners = LinkedList<SoftKeyboardStateListener>()

    /**
     * Observe the given root view for detection of keyboard open/close.

     * @param rootView           the root view of this activity/fragment
     */
    constructor(rootView: View?, context: Context?) : this(rootView, false) {
        // init has already run and registered the listener before this assignment, so context is
        // set only after registration.
        this.context = context
    }

    init {
        observedView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        try {
            val r = Rect()
            observedView?.getWindowVisibleDisplayFrame(r)

            val rootView = observedView?.rootView
            // Height difference equals the root view's height minus the visible frame's height.
            // Example: root 2000 px and visible frame 1200 px gives 800. At a density of 2.75, 200
            // dp is 550 px, so this counts as open and reports 800.
            val heightDiff: Int = if (observedView == null || rootView == null) {
                0 - (r.bottom - r.top)
            } else {
                rootView.height - (r.bottom - r.top)
            }
            // The opening threshold applies only when the flag is false, and the closing threshold
            // only when it is true. A difference exactly equal to the threshold changes nothing.
            if (!this.keyboardVisible && heightDiff > toPixels(context, 200F)) { // if more than 200 dp, it's probably a keyboard...
                keyboardVisible = true
                notifyKeyboardHeight(heightDiff)
            } else if (keyboardVisible && heightDiff < toPixels(context, 200F)) {
                keyboardVisible = false
                notifyKeyboardClosed()
            }
        } catch (e: Exception) {
            LogUtil.info("dq-chat", "onGlobalLayout error %s", e)
        }
    }

    fun addListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }


    private fun notifyKeyboardHeight(keyboardHeight: Int) {
        this.keyboardHeight = keyboardHeight
        if (listeners.isEmpty()) {
            return
        }
        for (listener in listeners) {
            listener.onKeyboardOpened(keyboardHeight)
        }
    }

    private fun notifyKeyboardClosed() {
        if (listeners.isEmpty()) {
            return
        }

        for (listener in listeners) {
            listener.onKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onKeyboardOpened(keyboardHeight: Int)
        fun onKeyboardClosed()
    }

    companion object {
        private fun toPixels(context: Context?, dp: Float = 0F): Float {
            return try {
                // A null context throws here and is caught, so the threshold becomes 0 and any
                // positive height difference counts as an open keyboard.
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dp,
                        context!!.resources.displayMetrics)
            } catch (e: Exception) {
                0F
            }
        }
    }
}
