/*
 * Holds an optional x and y move distance. Two beans are equal when both values match, nulls
 * included, and a null value counts as 0 in the hash.
 */
package com.dallevex.nimo.living_room.ui.manager

data class FlowerLocationBean(
        var moveX: Float?,
        var moveY: Float?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowerLocationBean) return false

        if (moveX != other.moveX) return false
        if (moveY != other.moveY) return false

        return true
    }

    override fun hashCode(): Int {
        var result = moveX?.hashCode() ?: 0
        result = 31 * result + (moveY?.hashCode() ?: 0)
        return result
    }
}
