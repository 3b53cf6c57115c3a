/*
 * Closed set of three seekbar sizes: Large, Medium and Small.
 */
package com.dallevex.nimo.room_list.ui.widget.entertainment

sealed class SeekbarStyle {
    object Large : SeekbarStyle()
    object Medium : SeekbarStyle()
    object Small : SeekbarStyle()
}
