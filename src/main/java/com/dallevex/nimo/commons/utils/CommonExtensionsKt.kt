/*
 * Extension helpers for strings, timestamps, dialogs, view outlines, clicks and dialog windows.
 * The four outline functions each install a ViewOutlineProvider that builds a rounded rectangle
 * from the view's drawing rect, and they turn on clipToOutline; they differ only in which edge the
 * rectangle reaches past. applyWindowAttributes replaces every unspecified window attribute with a
 * default, and the two wrappers after it forward to it without the full-screen option.
 */
@file:JvmName("CommonExtensionsKt")

package com.dallevex.nimo.commons.utils

import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.utils.LogUtil
import java.util.Calendar
import java.util.regex.Pattern

/**
 * A null receiver gives null; if formatting throws, for example "%d" given a String, the error is
 * logged and the unformatted string is returned.
 */
fun String?.formatSafely(vararg args: Any): String? {
    return try {
        this?.format(*args)
    } catch (t: Throwable) {
        LogUtil.info("formatHelp", t.message)
        this
    }
}

/**
 * Accepts an optional minus, at least one digit, an optional dot, then any digits: "-12.", "3.5"
 * and "7" match, while ".5", "+1" and "1e3" do not.
 */
fun String?.isNumeric(): Boolean {
    if (this.isNullOrEmpty()) return false
    val pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * Compares day-of-year and year in the default time zone, so two times an hour apart on either
 * side of local midnight give false.
 */
fun Long.isSameDay(otherMilliSeconds: Long): Boolean {
    val lhsCalendar = Calendar.getInstance()
    lhsCalendar.timeInMillis = this
    val rhsCalendar = Calendar.getInstance()
    rhsCalendar.timeInMillis = otherMilliSeconds
    return rhsCalendar[Calendar.DAY_OF_YEAR] == lhsCalendar[Calendar.DAY_OF_YEAR] &&
            rhsCalendar[Calendar.YEAR] == lhsCalendar[Calendar.YEAR]
}

fun Long.isToday(): Boolean {
    return this.isSameDay(System.currentTimeMillis())
}

/**
 * A null manager or one whose state is already saved makes this do nothing, which avoids the
 * exception a commit after state save would raise.
 */
fun DialogFragment.showSafely(manager: FragmentManager?, tag: String){
    if(manager?.isStateSaved == false){
        this.show(manager, tag)
    }
}

/**
 * The radius is in px and a value of 0 or less leaves the outline unchanged; a 200x100 view with
 * a=16 gets the rect (0,0,200,100) with radius 16.
 */
fun View.setRoundCorners(a: Int) {
    if (a > 0) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                var leftMargin = 0
                var topMargin = 0
                val selfRect = Rect()
                view.getDrawingRect(selfRect)
                outline.setRoundRect(
                    leftMargin,
                    topMargin,
                    selfRect.right - selfRect.left - leftMargin,
                    selfRect.bottom - selfRect.top - topMargin,
                    a.toFloat()
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * The rect starts a px above the view, so the top curves fall outside its bounds and only the
 * bottom corners appear rounded; for a 200x100 view with a=16, the rect is (0,-16,200,100).
 */
fun View.setTopRoundCorners(a: Int) {
    if (a > 0) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                var leftMargin = 0
                var topMargin = 0
                val selfRect = Rect()
                view.getDrawingRect(selfRect)
                outline.setRoundRect(
                    leftMargin,
                    topMargin - a,
                    selfRect.right - selfRect.left - leftMargin,
                    selfRect.bottom - selfRect.top - topMargin,
                    a.toFloat()
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * Computes the same outline as setRoundCorners.
 */
fun View.setRoundCornersClipped(a: Int) {
    if (a > 0) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                var leftMargin = 0
                var topMargin = 0
                val selfRect = Rect()
                view.getDrawingRect(selfRect)
                outline.setRoundRect(
                    leftMargin,
                    topMargin,
                    selfRect.right - selfRect.left - leftMargin,
                    selfRect.bottom - selfRect.top - topMargin,
                    a.toFloat()
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * Also accepts 0, which clips to a square-cornered rect. The bottom is extended by a, so only the
 * top corners appear rounded; for a 200x100 view with a=16, the rect is (0,0,200,116).
 */
fun View.setExtendedRoundCorners(a: Int) {
    if (a >= 0) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                var leftMargin = 0
                var topMargin = 0
                val selfRect = Rect()
                view.getDrawingRect(selfRect)
                outline.setRoundRect(
                    leftMargin,
                    topMargin,
                    selfRect.right - selfRect.left - leftMargin,
                    selfRect.bottom - selfRect.top - topMargin + a,
                    a.toFloat()
                )
            }
        }
        clipToOutline = true
    }
}

/**
 * Replaces any existing click listener, and each call gets its own last-click time; the default
 * window is 500 ms.
 */
fun View.setOnDebounceClickListener(duration: Long = 500, listener: (View?) -> Unit) {
    setOnClickListener(object : OnDebounceClickListener(duration) {
        override fun onDebouncedClick(v: View?) {
            listener.invoke(v)
        }
    })
}

/**
 * Each null argument falls back to a default of dim 0.5, center gravity or wrap-content size, so
 * earlier values on the window are overwritten; only the animation style is kept when none is
 * given.
 */
fun Window.applyWindowAttributes(
    dimAmount: Float? = null,
    gravity: Int? = null,
    width: Int? = null,
    height: Int? = null,
    @StyleRes animStyle: Int? = null,
    isFullScreen:Boolean? = null
) {
    attributes?.apply {
        this.dimAmount = dimAmount ?: 0.5f
        this.gravity = gravity ?: Gravity.CENTER
        this.width = width ?: WindowManager.LayoutParams.WRAP_CONTENT
        this.height = height ?: WindowManager.LayoutParams.WRAP_CONTENT
        animStyle?.let { this.windowAnimations = it }

        // Transparent background so only the content's own drawing shows around the dialog.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setAttributes(this)

        // Applied only when explicitly true; the flags are or-ed in, so existing system UI flags
        // are kept.
        if(isFullScreen == true){
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }
}

/**
 * JvmOverloads gives Java callers one overload per trailing default; full screen cannot be
 * requested through this function.
 */
@JvmOverloads
fun Window.setWindowAttributes(
    dimAmount: Float? = null,
    gravity: Int? = null,
    width: Int? = null,
    height: Int? = null,
    @StyleRes animStyle: Int? = null
) = applyWindowAttributes(dimAmount, gravity, width, height, animStyle)

/**
 * Every argument must be passed, but nulls still take the same defaults.
 */
fun Window.setWindowAttributesWithAnim(
    dimAmount: Float?,
    gravity: Int?,
    width: Int?,
    height: Int?,
    @StyleRes animStyle: Int?
) = applyWindowAttributes(dimAmount, gravity, width, height, animStyle)

/**
 * Changes only the width; the other attributes stay as they are.
 */
fun Window.setWindowWidth(width: Int) {
    // Reassigning the modified params is what makes the window apply the new width.
    attributes = attributes.apply { this.width = width }
}

/**
 * Sets the top margin in px, for a view whose parent gives it margins; any other view is left as it
 * is.
 */
fun View.updateMargin(top: Int) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    layoutParams = params
}
