/*
 * Holds one flag telling a dialog whether it was opened from an activity.
 */
package com.dallevex.nimo.livingroom.viewmodel

data class ShowDialogData (
    val fromActivity: Boolean
)
