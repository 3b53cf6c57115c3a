package com.dallevex.nimo.utils.keyboard

/**
 * Told the height, in pixels, that the soft keyboard takes at the bottom of the window; 0 when
 * it is hidden.
 */
interface ImeHeightListener {
    fun onHeightChanged(keyboardHeight: Int)
}
