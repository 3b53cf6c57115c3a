/*
 * Shared tuning constants and the stage names of a falling item's lifecycle.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

object FallSetting {
    enum class Stage {
        INIT,
        MOVE,
        DISAPPEAR,
        DISAPPEARING,
        CLICK,
        TO_GIFT_BOX,
        END
    }

    val defaultOffset = 0

    val defaultCount = 1

    val moveSpeed = 0.20f

    val fadeSpeed = 0.1f
}
