package com.dallevex.nimo

/**
 * Asks the open dialogs (business card, web dialogs) to close; from names who asked.
 */
data class CloseDialogEvent(val from: String)
