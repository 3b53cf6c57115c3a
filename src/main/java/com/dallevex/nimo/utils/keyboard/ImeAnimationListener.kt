/*
 * Receives keyboard animation events: start, per-frame height, settled height with its reference
 * height, and end.
 */
package com.dallevex.nimo.utils.keyboard

interface ImeAnimationListener {
    fun onAnimationStart(imeShow: Boolean)
    fun onAnimationProgress(imeShow: Boolean, height: Int)
    fun onImeHeightChanged(height: Int, standardHeight: Int)
    fun onAnimationEnd(imeShow: Boolean)
}
