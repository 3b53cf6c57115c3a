/*
 * Pairs one reusable ValueAnimator with a flag that tells FlowerGiftManager whether that animation
 * slot is free. Equality and hash use the current values of both fields.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.animation.ValueAnimator

data class FlowerAnimatorQueueBean(
        var animator: ValueAnimator,
        var isFree: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowerAnimatorQueueBean) return false

        if (animator != other.animator) return false
        if (isFree != other.isFree) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animator.hashCode()
        result = 31 * result + isFree.hashCode()
        return result
    }
}
