package com.dallevex.nimo.commons.views.widget.slideLayout

/**
 * Overscroll callbacks; onOverScrollOffset and onOverScrollRelease report offsets in pixels.
 */
interface OnOverScrollListener {

    /**
     *  Slide Not Respond And Stop When Overscroll
     */
    fun onOverScrollStart()

    /**
     *  When Overscroll Offset Changed
     */
    fun onOverScrollOffset(offsetPixel: Int)

    /**
     *   Stop When Overscroll
     */
    fun onOverScrollEnd()

    /**
     *   Release
     */
    fun onOverScrollRelease(offsetPixel: Int)

}
