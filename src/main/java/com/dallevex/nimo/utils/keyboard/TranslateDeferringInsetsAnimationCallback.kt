/*
 * Turns window inset changes on a host view into events for an ImeAnimationListener. Installed as
 * both an animation callback and an insets listener, it shares animationRunning between the two
 * roles: onPrepare, onStart and onProgress set it, onEnd clears it, and onApplyWindowInsets
 * reports a settled height only while it is clear. Each height is the deferred types' bottom inset
 * minus the persistent types' bottom inset, floored at zero.
 */
package com.dallevex.nimo.utils.keyboard

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class TranslateDeferringInsetsAnimationCallback(
    private val hostView: View,
    @WindowInsetsCompat.Type.InsetsType
    private val persistentInsetTypes: Int,
    @WindowInsetsCompat.Type.InsetsType
    private val deferredInsetTypes: Int,
    private val imeListener: ImeAnimationListener?,
    private var animationRunning: Boolean = false,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP,
) : WindowInsetsAnimationCompat.Callback(dispatchMode), OnApplyWindowInsetsListener {

    init {
        // The two type masks must share no bit, for example systemBars and ime; otherwise
        // construction throws IllegalArgumentException.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values"
        }
    }

    /**
     * Stays 0 until the first inset height above 50 dp is seen, then keeps that value.
     */
    private var imeStandardHeight: Int = 0

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val ime = insets.getInsets(deferredInsetTypes)
        val systemBar = insets.getInsets(persistentInsetTypes)
        // For example, an IME bottom of 900 and a bar bottom of 120 give 780; a hidden keyboard
        // gives 0 - 120, floored to 0.
        val ffInsets = Insets.max(Insets.subtract(ime, systemBar), Insets.NONE)
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        // While the keyboard is visible, frames are capped at the standard height: a frame of 820
        // with a standard of 780 reports 780.
        if (imeStandardHeight > 0 && isVisible){
            imeListener?.onAnimationProgress(isVisible, minOf(ffInsets.bottom, imeStandardHeight))
        } else {
            imeListener?.onAnimationProgress(isVisible, ffInsets.bottom)
        }
        animationRunning = true
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(hostView)
        // Visibility comes from the host view's current root insets, not from the animation, and
        // counts as hidden when those insets are null.
        val isVisible = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        imeListener?.onAnimationStart(isVisible)
        animationRunning = true
        return bounds
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(hostView)
        val isVisible = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        // Cleared before notifying, so insets applied after the end are reported again.
        animationRunning = false
        imeListener?.onAnimationEnd(isVisible)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        super.onPrepare(animation)
        animationRunning = true
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 输入法
        val ime = insets.getInsets(deferredInsetTypes)
        // SystemBar
        val systemBar = insets.getInsets(persistentInsetTypes)
        val ffInsets = Insets.max(Insets.subtract(ime, systemBar), Insets.NONE)

        if (imeStandardHeight == 0
            && ffInsets.bottom.toFloat() > 50.dpToPx(v.context)) {
            imeStandardHeight = ffInsets.bottom
        }

        // Nothing is reported during an animation or before a standard height is known.
        if (!animationRunning && imeStandardHeight > 0) {
            imeListener?.onImeHeightChanged(ffInsets.bottom, imeStandardHeight)
        }

        // Returns consumed insets, leaving nothing for the host view's children to apply.
        return WindowInsetsCompat.CONSUMED
    }
}
