/*
 * Contract for a page view that is bound to a Card at a position, receives start, resume, show,
 * hide, stop and destroy callbacks, and reports its state.
 */
package com.dallevex.nimo.live

import com.calnorel.wup.nimo_buss.Card

interface IPageView {

    fun bindPageData(pageData: Card, pos: Int)

    fun onPageResume()

    fun onPageStop()

    fun onPageStart()

    fun onPageDestroy()

    fun onPageHide()

    fun refreshPage()

    fun isPageVisible(): Boolean

    fun getLivingAnchorId(): Long

    fun getLivingViewStatus(): Int

    fun setPlayerVisibility(visible: Boolean)

    fun setMode(mResizeMode: Int)

    fun onPageShow()
}
