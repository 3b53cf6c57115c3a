/*
 * Holds a label's integer id and its name, compared by value.
 */
package com.dallevex.nimo.living_room.ui.adapter

data class LabelInfo(val id: Int, val name: String)
