/*
 * Maps a numeric voice-room level to its visual assets: a rounded background drawable, an icon, a
 * badge and a text drawable. Each public lookup first buckets the level with getLevelIndex into an
 * index from 0 to 7. It then reads the matching entry of a parallel list through selectByLevel,
 * which falls back to the list's last entry for an out-of-range index.
 */
package com.dallevex.nimo.living_room.ui.utils.voicelevel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.living_room.R

object VoiceRoomLevelUtil {
    private val levelIndexes = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8)
    /**
     * The badge, icon, text and color lists are parallel, and each holds eight entries, one for
     * each index getLevelIndex can return. In the resource lists, entries 0 and 1 both point to
     * the _0 drawable, so levels up to 9 share those assets.
     */
    private val levelBadgeIds = arrayListOf(R.drawable.ic_voice_room_level_badge_0,
            R.drawable.ic_voice_room_level_badge_0,
            R.drawable.ic_voice_room_level_badge_10,
            R.drawable.ic_voice_room_level_badge_20,
            R.drawable.ic_voice_room_level_badge_30,
            R.drawable.ic_voice_room_level_badge_40,
            R.drawable.ic_voice_room_level_badge_50,
            R.drawable.ic_voice_room_level_badge_60
    )
    private val levelIconIds = arrayListOf(R.drawable.ic_voice_room_level_icon_0,
            R.drawable.ic_voice_room_level_icon_0,
            R.drawable.ic_voice_room_level_icon_10,
            R.drawable.ic_voice_room_level_icon_20,
            R.drawable.ic_voice_room_level_icon_30,
            R.drawable.ic_voice_room_level_icon_40,
            R.drawable.ic_voice_room_level_icon_50,
            R.drawable.ic_voice_room_level_icon_60
    )
    private val levelTextIds = arrayListOf(R.drawable.ic_voice_room_level_text_0,
            R.drawable.ic_voice_room_level_text_0,
            R.drawable.ic_voice_room_level_text_10,
            R.drawable.ic_voice_room_level_text_20,
            R.drawable.ic_voice_room_level_text_30,
            R.drawable.ic_voice_room_level_text_40,
            R.drawable.ic_voice_room_level_text_50,
            R.drawable.ic_voice_room_level_text_60
    )
    /**
     * Colors are indexed like the resource lists, but here entries 0 and 1 differ, so a level of
     * zero or below gets a different background from levels 1 to 9.
     */
    private val levelColors = arrayListOf(
        Color.parseColor("#1f000000"),
        Color.parseColor("#66915b11"),
        Color.parseColor("#990b7540"),
        Color.parseColor("#801f50c0"),
        Color.parseColor("#4dd43939"),
        Color.parseColor("#30a60b60"),
        Color.parseColor("#66ceb300"),
        Color.parseColor("#667b3bf9")
    )

    fun createLevelBackground(context: Context, level: Int): Drawable {
        val levelIndex = getLevelIndex(level)
        val color = selectByLevel(levelIndex, levelColors, levelColors.last())
        // Converted to Float below because cornerRadius takes a Float.
        val radius = DisplayUtil.a(context, 8f)
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
        }
    }

    fun getLevelIconRes(level: Int): Int {
        val levelIndex = getLevelIndex(level)
        return selectByLevel(levelIndex, levelIconIds, levelIconIds.last())
    }

    fun getLevelBadgeRes(level: Int): Int {
        val levelIndex = getLevelIndex(level)
        return selectByLevel(levelIndex, levelBadgeIds, levelBadgeIds.last())
    }

    private fun <T> selectByLevel(levelIndex: Int, list: List<T>, default: T): T {
        // Any index below 0 or past lastIndex returns default; callers pass the list's last entry,
        // so a too-large index gets the top tier.
        return if (levelIndex in 0..list.lastIndex) list[levelIndex] else default
    }

    /**
     * Buckets the level by tens: 0 or less gives 0, 1 to 9 gives 1, each further ten adds one, and
     * 60 or more gives 7. For example, 25 fails the under-20 test and passes the under-30 one,
     * giving index 3 and so the _20 resources.
     */
    fun getLevelIndex(level: Int): Int {
        return when {
            level <= 0 -> levelIndexes[0]
            level < 10 -> levelIndexes[1]
            level < 20 -> levelIndexes[2]
            level < 30 -> levelIndexes[3]
            level < 40 -> levelIndexes[4]
            level < 50 -> levelIndexes[5]
            level < 60 -> levelIndexes[6]
            else -> levelIndexes[7]
        }
    }

    fun getLevelTextRes(level: Int): Int {
        val levelIndex = getLevelIndex(level)
        return selectByLevel(levelIndex, levelTextIds, levelTextIds.last())
    }
}
