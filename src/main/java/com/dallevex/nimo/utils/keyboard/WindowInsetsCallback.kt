/*
 * Reports the keyboard height to an ImeHeightListener on every inset application, with no
 * animation tracking. The height is the IME bottom inset minus the system bar bottom inset,
 * floored at zero. The first value above 50 dp becomes standardImeHeight, and imeVisible keeps the
 * previous pass's visibility so that only the pass where the keyboard appears is capped.
 */
package com.dallevex.nimo.utils.keyboard

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WindowInsetsCallback(
    private val listener: ImeHeightListener?
) : OnApplyWindowInsetsListener {
    private var standardImeHeight = 0
    private var imeVisible: Boolean = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(v)
        val isVisible = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        // SystemBar
        val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ffInsets = Insets.max(Insets.subtract(ime, systemBar), Insets.NONE)
        if (standardImeHeight == 0
            && ffInsets.bottom.toFloat() > 50.dpToPx(v.context)
        ) {
            standardImeHeight = ffInsets.bottom
        }
        // For example, with a standard of 780, the pass that shows the keyboard at 900 reports
        // 780, and later passes report 900.
        if (!imeVisible && isVisible && standardImeHeight > 0) {
            listener?.onHeightChanged(minOf(ffInsets.bottom, standardImeHeight))
        } else {
            listener?.onHeightChanged(ffInsets.bottom)
        }

        imeVisible = isVisible
        return WindowInsetsCompat.CONSUMED
    }
}
