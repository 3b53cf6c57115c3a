/*
 * Lists three seekbar sizes as a closed set of singletons.
 */
package com.dallevex.nimo.player.page

sealed class SeekbarStyle {
    object Large: SeekbarStyle()
    object Medium: SeekbarStyle()
    object Small: SeekbarStyle()
}
