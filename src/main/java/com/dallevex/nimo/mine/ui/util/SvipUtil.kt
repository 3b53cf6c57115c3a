/*
 * Maps an SVIP level to a color resource, picking the night or light list by the current night
 * mode.
 */
package com.dallevex.nimo.mine.ui.util

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.libpayment.R

/**
 * Function: SVip工具类
 *
 */
object SvipUtil {
    private val levels = arrayListOf(0, 1, 2, 3, 4, 5, 6)
    private val lightColors = arrayListOf(
        R.color.color_svip_level0,
        R.color.color_svip_level1,
        R.color.color_svip_level2,
        R.color.color_svip_level3,
        R.color.color_svip_level4,
        R.color.color_svip_level5,
        R.color.color_svip_level6
    )

    private val nightColors = arrayListOf(
        R.color.color_svip_level0_night,
        R.color.color_svip_level1_night,
        R.color.color_svip_level2_night,
        R.color.color_svip_level3_night,
        R.color.color_svip_level4_night,
        R.color.color_svip_level5_night,
        R.color.color_svip_level6_night
    )


    /**
     * 按等级对应的下标取color，下标越界时取default
     * @receiver List<Int>
     * @param level Int
     * @return Int
     */
    private fun List<Int>.getOrElse(level: Int, `default`: Int): Int {
        // The level is first clamped to an index, then checked against this list's bounds.
        val i = levelIndex(level)
        return if (i in 0..this.lastIndex) {
            this[i]
        } else {
            `default`
        }
    }

    /**
     * Clamps any level to 0..6: -3 gives 0, 4 gives 4, 9 gives 6.
     */
    private fun levelIndex(level: Int): Int {
        return when {
            level <= 0 -> levels[0]
            level <= 1 -> levels[1]
            level <= 2 -> levels[2]
            level <= 3 -> levels[3]
            level <= 4 -> levels[4]
            level <= 5 -> levels[5]
            else -> levels[6]
        }
    }

    /**
     * Level 0 is what the default and dynamic strategies pass.
     */
    fun getLevelColor(level: Int): Int {
        return if (NightShiftManager.getInstance().isNightMode) {
            // Both lists hold seven colors in level order, and the last one, for level 6, is the
            // fallback for an out-of-range index.
            nightColors.getOrElse(level, nightColors.last())
        } else {
            lightColors.getOrElse(level, lightColors.last())
        }
    }
}
