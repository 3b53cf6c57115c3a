/*
 * Picks the theme colors once, at construction, from the night-mode flag. The choice stays fixed
 * for the helper's lifetime, so a theme change needs a new ColorHelper.
 */
package com.jalderel.nimokuikly.common.helper

import com.tencent.kuikly.core.base.Color

class ColorHelper(isNightMode: Boolean) {

    val isNightMode: Boolean

    private val backgroundColor: Color
    private val textColor: Color

    init {
        this.isNightMode = isNightMode

        backgroundColor = if (isNightMode) darkBackgroundColor else lightBackgroundColor
        textColor = if (isNightMode) darkTextColor else lightTextColor
    }

    fun getTextColor(): Color {
        return textColor
    }

    /**
     * This palette is created once per class and shared by every instance.
     */
    companion object {
        private val lightBackgroundColor = Color(0xFFFFFFFF)
        private val darkBackgroundColor = Color(0xFF1A1A1A)
        private val lightTextColor = Color(0xFF1A1A1A)
        private val darkTextColor = Color(0xF0FFFFFF)
    }
}
