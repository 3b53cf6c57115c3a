/*
 * Declares a single no-argument click callback that implementers must supply.
 */
package com.dallevex.nimo.living_room.ui.widget.expression

interface IOnClickListener {
    fun onClick()
}
