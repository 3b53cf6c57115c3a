/*
 * Feeds a three-view slide layout (previous, center, next) from a list of cards, where every view
 * is a freshly built Page. On each settled slide, onPageChanged moves currentPosition by the slide
 * direction, with NONE resetting it to 0. It then binds the card due next into the neighbour page
 * ahead of the movement, drives the pages' start, stop and resume calls, and reports the new
 * position and card count to a PageChangeListener. The three page references and the visible flag
 * are cached here, so refreshPages and applyVisibility act only on pages seen by an earlier
 * onPageChanged.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.commons.views.widget.slideLayout.OnPageChangeListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAdapter
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection
import com.dallevex.nimo.live.IPageView
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.room_list.ui.widget.entertainment.Page
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.Card

class EntertainmentAdapter(private val context: Context) : SlideAdapter, OnPageChangeListener {

    /**
     * Backing list that currentPosition and its neighbours index into; setCards replaces it and
     * addCards appends to it.
     */
    private val cards: MutableList<Card> = ArrayList()

    /**
     * Null until the first onPageChanged, so refreshPages and applyVisibility do nothing before
     * then.
     */
    private var centerPage: IPageView? = null

    private var prevPage: IPageView? = null

    private var nextPage: IPageView? = null

    private var visible: Boolean = false

    /**
     * Zero-based index of the card in the center view; NEXT adds 1 and PREV subtracts 1 with no
     * clamping here.
     */
    private var currentPosition = 0

    private var pageChangeListener: PageChangeListener? = null

    override fun canSlideNext(): Boolean {
        return currentPosition >= cards.size - 2
    }

    override fun canSlidePrev(): Boolean {
        return currentPosition == 0 || cards.isEmpty()
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    override fun isPageLoopable(): Boolean {
        return false
    }

    /**
     * A null list is ignored, and pages already shown keep their bound data until the next
     * onPageChanged.
     */
    fun addCards(cardList: MutableList<Card>?) {
        if (null != cardList) {
            cards.addAll(cardList)
        }
    }

    /**
     * A null list leaves the existing cards in place instead of clearing them.
     */
    fun setCards(cardList: MutableList<Card>?) {
        if (null != cardList) {
            cards.clear()
            cards.addAll(cardList)
        }
    }

    /**
     * All three slots get the same Page type, so as views rotate between slots any of them can
     * hold any card.
     */
    override fun createPrevView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun createCenterView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun createNextView(context: Context, parent: ViewGroup): View {
        return Page(context)
    }

    override fun onPageScrolled(centerView: View, prevView: View, nextView: View) {

    }

    override fun onPageDirectionChanged(targetDirection: SlideDirection) {

    }

    /**
     * The direction is applied to currentPosition first, because every binding step below indexes
     * cards relative to the updated value.
     */
    override fun onPageChanged(centerView: View, prevView: View, nextView: View, direction: SlideDirection) {
        when (direction) {
            SlideDirection.NONE -> {
                currentPosition = 0
            }
            SlideDirection.NEXT -> {
                currentPosition += 1
            }
            SlideDirection.PREV -> {
                currentPosition -= 1
            }
        }
        // These casts throw ClassCastException for a view that does not implement IPageView.
        prevPage = prevView as IPageView
        nextPage = nextView as IPageView
        when (direction) {
            SlideDirection.NONE -> {
                val center = centerView as IPageView
                center.onPageStop()
                // NONE rebuilds the layout from position 0, so all three pages are stopped before
                // the center is rebound.
                prevPage!!.onPageStop()
                nextPage!!.onPageStop()
                if (currentPosition in 0 until cards.size) {
                    val card = cards[currentPosition]
                    centerPage = center
                    if (null != centerPage) {
                        // A page that is already visible keeps its current content instead of
                        // being rebound.
                        if (!centerPage!!.isPageVisible()) {
                            centerPage!!.bindPageData(card, currentPosition)
                        }
                    }
                    centerPage?.onPageStart()

                    if (visible) {
                        centerPage?.onPageHide()
                    }
                }

                // Preload the following card into the next page
                if ((currentPosition + 1) in 0 until cards.size) {
                    val card = cards[currentPosition + 1]
                    if (!nextPage!!.isPageVisible()) {
                        nextPage!!.bindPageData(card, currentPosition + 1)
                    }
                    // The side pages are resumed only when a following card exists, so with a
                    // single card neither is resumed.
                    prevPage!!.onPageResume()
                    nextPage!!.onPageResume()
                }
            }
            SlideDirection.NEXT -> {
                // Example: moving from 2 to 3 with 5 cards binds card 4 into the next page.
                EntertainmentDataReporter.reportExploreSlide(true)
                nextPage!!.onPageStop()
                if ((currentPosition + 1) in 0 until cards.size) {
                    val card = cards[currentPosition + 1]
                    if (!nextPage!!.isPageVisible()) {
                        nextPage!!.bindPageData(card, currentPosition + 1)
                    }
                }
                // The page that slid out becomes the previous page and is refreshed and resumed
                // without rebinding, so it keeps the card it showed as center.
                val previousPage = prevView as Page
                previousPage.refreshPage()
                previousPage.onPageResume()
                centerPage = centerView as IPageView
                centerPage?.onPageStart()
                if (visible) {
                    centerPage?.onPageHide()
                }
                nextPage!!.onPageResume()
            }
            SlideDirection.PREV -> {
                EntertainmentDataReporter.reportExploreSlide(false)
                prevPage!!.onPageStop()
                // After sliding back to position 0, index -1 is out of range and the previous page
                // keeps its old data.
                if ((currentPosition - 1) in 0 until cards.size) {
                    val card = cards[currentPosition - 1]
                    if (!prevPage!!.isPageVisible()) {
                        prevPage!!.bindPageData(card, currentPosition - 1)
                    }
                }
                val nextPage = nextView as IPageView
                nextPage.refreshPage()
                nextPage.onPageResume()
                centerPage = centerView as IPageView
                centerPage?.onPageStart()
                if (visible) {
                    centerPage?.onPageHide()
                }
                prevPage!!.onPageResume()
            }
        }

        // Runs for every direction, including NONE, and passes the zero-based index together with
        // the total card count.
        pageChangeListener?.onPageChanged(currentPosition, cards.size)
    }

    override fun onPageSlideProgress(preView: View, nextView: View, centerView: View, direction: SlideDirection, offsetPercent: Float, offsetPixel: Int, fromFling: Boolean) {

    }

    override fun onPageSelected(centerView: View, prevView: View, nextView: View?, direction: SlideDirection) {

    }

    /**
     * Calls resume and then stop on center, previous and next in that order, skipping any page not
     * yet cached.
     */
    fun refreshPages() {
        centerPage?.onPageResume()
        centerPage?.onPageStop()
        prevPage?.onPageResume()
        prevPage?.onPageStop()
        nextPage?.onPageResume()
        nextPage?.onPageStop()
    }

    fun setPageChangeListener(listener: PageChangeListener?) {
        pageChangeListener = listener
    }

    /**
     * Stores the flag, shows the center page or refreshes it when hidden, then passes the flag to
     * its player; from is used only in the log line.
     */
    fun applyVisibility(visible: Boolean, from: String) {
        this.visible = visible
        LogUtil.info("EntertainmentAdapter", "EntertainmentAdapter : setVisible :$visible, from:$from")
        if (this.visible) {
            centerPage?.onPageShow()
        } else {
            centerPage?.refreshPage()
        }
        centerPage?.setPlayerVisibility(this.visible)
    }

    /**
     * Stores the flag without touching any page, so it only takes effect at the next
     * onPageChanged.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    interface PageChangeListener {
        fun onPageChanged(curPageIndex: Int, totalPage: Int)
    }
}
