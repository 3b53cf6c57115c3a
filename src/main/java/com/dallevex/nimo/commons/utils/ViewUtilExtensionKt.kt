/*
 * View helpers for visibility, padding, RTL mirroring, layout size and margins sized from the
 * screen. The visibility setters write only when the value changes. The top-level setVisible and
 * setGone take nullable views and carry JvmName, because their JVM signature would otherwise clash
 * with the extensions of the same name.
 */
@file:JvmName("ViewUtilExtensionKt")

package com.dallevex.nimo.commons.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

@JvmName("setVisibleIfPresent")
fun setVisible(view: View?) {
    view?.setVisible()
}

@JvmName("setGoneIfPresent")
fun setGone(view: View?) {
    view?.setGone()
}

/**
 * The defaults read the current padding, so setPaddings(top = 8) changes only the top.
 */
fun View.setPaddings(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Resets scaleX to 1 outside RTL, so calling it again after a locale change undoes an earlier
 * mirror.
 */
fun View.mirrorForRtl() {
    if (CommonUtil.isRtlLocale()) {
        this.scaleX = -1f
    }else{
        this.scaleX = 1f
    }
}

/**
 * Needs existing layoutParams; on a view without them, reading width throws NullPointerException.
 * Reassigning the params triggers a new layout.
 */
fun View.setLayoutSize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

fun View.setLayoutWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}

fun View.setLayoutHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

/**
 * Left and right are fractions of the screen width, and top and bottom are fractions of its
 * height, truncated to int; a 1080 px width with leftPercent 0.05 gives 54 px. Any throwable is
 * logged, not rethrown.
 */
fun View.adjustMargin(
    lp: ConstraintLayout.LayoutParams,
    leftPercent: Float,
    topPercent: Float,
    rightPercent: Float,
    bottomPercent: Float
) {
    try {
        val height = CommonUtil.getScreenHeight(context)
        val width = CommonUtil.getScreenWidth(context)

        lp.setMargins(
            (width * leftPercent).toInt(),
            (height * topPercent).toInt(),
            (width * rightPercent).toInt(),
            (height * bottomPercent).toInt()
        )

        layoutParams = lp
    } catch (t: Throwable) {
        LogUtil.error("ViewUtilExtension", "adjustMargin fail err=" + t)
    }

}
