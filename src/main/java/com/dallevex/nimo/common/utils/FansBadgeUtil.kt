/*
 * Maps a fan-badge level to its drawable resource id for levels 1 through 90 and returns 0 for any
 * other level. The level, minus one, is used as the index into a fixed ordered list of drawables.
 */
package com.dallevex.nimo.common.utils

import com.dallevex.nimo.component.buss_views.R

object FansBadgeUtil {

    /**
     * Order is the mapping: entry i is the drawable for level i + 1, so there are 90 entries. A
     * new level must be appended at the end in sequence, or every later level shifts to the wrong
     * image.
     */
    private val badgeResIds = arrayListOf(
        R.drawable.ic_fan_badge_lv_1,
        R.drawable.ic_fan_badge_lv_2,
        R.drawable.ic_fan_badge_lv_3,
        R.drawable.ic_fan_badge_lv_4,
        R.drawable.ic_fan_badge_lv_5,
        R.drawable.ic_fan_badge_lv_6,
        R.drawable.ic_fan_badge_lv_7,
        R.drawable.ic_fan_badge_lv_8,
        R.drawable.ic_fan_badge_lv_9,
        R.drawable.ic_fan_badge_lv_10,
        R.drawable.ic_fan_badge_lv_11,
        R.drawable.ic_fan_badge_lv_12,
        R.drawable.ic_fan_badge_lv_13,
        R.drawable.ic_fan_badge_lv_14,
        R.drawable.ic_fan_badge_lv_15,
        R.drawable.ic_fan_badge_lv_16,
        R.drawable.ic_fan_badge_lv_17,
        R.drawable.ic_fan_badge_lv_18,
        R.drawable.ic_fan_badge_lv_19,
        R.drawable.ic_fan_badge_lv_20,
        R.drawable.ic_fan_badge_lv_21,
        R.drawable.ic_fan_badge_lv_22,
        R.drawable.ic_fan_badge_lv_23,
        R.drawable.ic_fan_badge_lv_24,
        R.drawable.ic_fan_badge_lv_25,
        R.drawable.ic_fan_badge_lv_26,
        R.drawable.ic_fan_badge_lv_27,
        R.drawable.ic_fan_badge_lv_28,
        R.drawable.ic_fan_badge_lv_29,
        R.drawable.ic_fan_badge_lv_30,
        R.drawable.ic_fan_badge_lv_31,
        R.drawable.ic_fan_badge_lv_32,
        R.drawable.ic_fan_badge_lv_33,
        R.drawable.ic_fan_badge_lv_34,
        R.drawable.ic_fan_badge_lv_35,
        R.drawable.ic_fan_badge_lv_36,
        R.drawable.ic_fan_badge_lv_37,
        R.drawable.ic_fan_badge_lv_38,
        R.drawable.ic_fan_badge_lv_39,
        R.drawable.ic_fan_badge_lv_40,
        R.drawable.ic_fan_badge_lv_41,
        R.drawable.ic_fan_badge_lv_42,
        R.drawable.ic_fan_badge_lv_43,
        R.drawable.ic_fan_badge_lv_44,
        R.drawable.ic_fan_badge_lv_45,
        R.drawable.ic_fan_badge_lv_46,
        R.drawable.ic_fan_badge_lv_47,
        R.drawable.ic_fan_badge_lv_48,
        R.drawable.ic_fan_badge_lv_49,
        R.drawable.ic_fan_badge_lv_50,
        R.drawable.ic_fan_badge_lv_51,
        R.drawable.ic_fan_badge_lv_52,
        R.drawable.ic_fan_badge_lv_53,
        R.drawable.ic_fan_badge_lv_54,
        R.drawable.ic_fan_badge_lv_55,
        R.drawable.ic_fan_badge_lv_56,
        R.drawable.ic_fan_badge_lv_57,
        R.drawable.ic_fan_badge_lv_58,
        R.drawable.ic_fan_badge_lv_59,
        R.drawable.ic_fan_badge_lv_60,
        R.drawable.ic_fan_badge_lv_61,
        R.drawable.ic_fan_badge_lv_62,
        R.drawable.ic_fan_badge_lv_63,
        R.drawable.ic_fan_badge_lv_64,
        R.drawable.ic_fan_badge_lv_65,
        R.drawable.ic_fan_badge_lv_66,
        R.drawable.ic_fan_badge_lv_67,
        R.drawable.ic_fan_badge_lv_68,
        R.drawable.ic_fan_badge_lv_69,
        R.drawable.ic_fan_badge_lv_70,
        R.drawable.ic_fan_badge_lv_71,
        R.drawable.ic_fan_badge_lv_72,
        R.drawable.ic_fan_badge_lv_73,
        R.drawable.ic_fan_badge_lv_74,
        R.drawable.ic_fan_badge_lv_75,
        R.drawable.ic_fan_badge_lv_76,
        R.drawable.ic_fan_badge_lv_77,
        R.drawable.ic_fan_badge_lv_78,
        R.drawable.ic_fan_badge_lv_79,
        R.drawable.ic_fan_badge_lv_80,
        R.drawable.ic_fan_badge_lv_81,
        R.drawable.ic_fan_badge_lv_82,
        R.drawable.ic_fan_badge_lv_83,
        R.drawable.ic_fan_badge_lv_84,
        R.drawable.ic_fan_badge_lv_85,
        R.drawable.ic_fan_badge_lv_86,
        R.drawable.ic_fan_badge_lv_87,
        R.drawable.ic_fan_badge_lv_88,
        R.drawable.ic_fan_badge_lv_89,
        R.drawable.ic_fan_badge_lv_90
    )

    /**
     * Example: level 1 gives index 0 and ic_fan_badge_lv_1, and level 90 gives index 89 and
     * ic_fan_badge_lv_90. Level 0, a negative level or level 91 falls outside the range and
     * returns 0, which Android treats as no resource, so callers must check for it before setting
     * an image.
     */
    fun getBadgeResId(level: Int): Int {
        val index = level - 1
        // The bound is taken from lastIndex rather than a literal, so appending drawables raises
        // the accepted maximum level without changing this check.
        return if (index in 0..badgeResIds.lastIndex) {
            badgeResIds[index]
        } else {
            0
        }
    }
}
