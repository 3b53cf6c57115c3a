/*
 * Hides the soft keyboard and clears focus when a touch starts outside the focused EditText.
 * dispatchTouchEvent acts only on ACTION_DOWN when the context is an Activity whose focus is an
 * EditText. isTouchOutsideFocus maps that view's bounds into this layout's coordinates and tests
 * the touch point against them. The event is always passed on to super, so children still get it.
 */
package com.dallevex.nimo.commons.views.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 单击软键盘外部时隐藏软键盘
 */
class AutoHideKeyBoardConstraintLayout : ConstraintLayout {

    /**
     * Reused on every hit test, so each test overwrites the last result.
     */
    private val hitRect = Rect()

    /**
     * getHitRect gives bounds in the direct parent's space, so each ancestor's left/top is added
     * up to this layout. Example: an EditText at left 10 inside a child at left 20 ends up at left
     * 30.
     */
    private fun isTouchOutsideFocus(focusView: View, event: MotionEvent) : Boolean {
        focusView.getHitRect(hitRect)

        // Translate the hit rect into this layout's coordinate space
        var parent = focusView.parent
        while (parent != null && parent != this) {
            // A non-View parent means the chain ended before reaching this layout, and the touch
            // is treated as outside.
            val view = parent as? View ?: return true
            hitRect.offset(view.left, view.top)
            parent = view.parent
        }
        return !hitRect.contains(event.x.toInt(), event.y.toInt())
    }

    private fun hideKeyboard(currentFocus: View?) {
        if(currentFocus == null) {
            return
        }
        val imm = currentFocus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // clearFocus runs after hiding, so the EditText stops holding focus.
        currentFocus.clearFocus()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val curActivity = context as? Activity ?: return super.dispatchTouchEvent(ev)
            val currentFocus = curActivity.currentFocus
            if (currentFocus is EditText) {
                if (isTouchOutsideFocus(currentFocus, ev)) {
                    hideKeyboard(currentFocus)
                }
            }
        }
        // Reached in every case, so the keyboard check never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun getRect() : Rect = hitRect

}
