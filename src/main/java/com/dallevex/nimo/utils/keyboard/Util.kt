/*
 * Helpers: the maximum window height in pixels via WindowMetricsCalculator, and dp-to-pixel
 * conversion by display density (50 dp at density 3 gives 150f).
 */
package com.dallevex.nimo.utils.keyboard

import android.app.Activity
import android.content.Context
import androidx.window.layout.WindowMetricsCalculator

fun Activity.getMaxWindowHeight(): Int {
    return WindowMetricsCalculator.getOrCreate()
        .computeMaximumWindowMetrics(this).bounds.height()
}

fun Int.dpToPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}
