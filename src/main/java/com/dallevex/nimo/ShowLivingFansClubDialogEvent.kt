/*
 * Carries the source string for the living fans club dialog.
 */
package com.dallevex.nimo

data class ShowLivingFansClubDialogEvent(
    val from: String
)
