/*
 * Declares one no-argument callback fired when an image is clicked.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

interface IImageClick {
    fun onImageClick()
}
