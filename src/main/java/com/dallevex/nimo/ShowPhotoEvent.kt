package com.dallevex.nimo

/**
 * Asks the showing screen to open the picture at url full screen.
 */
data class ShowPhotoEvent(val url: String?)
