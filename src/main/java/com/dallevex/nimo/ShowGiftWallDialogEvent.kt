/*
 * Carries the source that asked for the gift wall dialog.
 */
package com.dallevex.nimo

data class ShowGiftWallDialogEvent(
    /**
     * 此事件来源
     */
    val from: String
)
