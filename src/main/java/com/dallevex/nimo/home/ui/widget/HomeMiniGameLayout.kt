/*
 * Shows a list of mini games as a horizontal carousel with two games per page, a page indicator
 * and a timed auto-advance. setGameList copies the list into GamePagerAdapter, resets the
 * indicator and jumps the ViewPager into the middle of a very large virtual range. The adapter
 * folds each virtual position back onto a real page and reuses detached HomeMiniGamePage views.
 * The autoScrolling flag and one Runnable are shared by startAutoScroll, stopAutoScroll, the
 * attach and detach callbacks and the scroll-state listener, so a drag pauses scrolling and
 * settling or going idle restarts it.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.common.widget.BannerIndicator
import com.dallevex.nimo.homepage.util.getItemHeight
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.HomeGameDetail
import com.calnorel.wup.nimo_buss.HomeGameDetailList
import huya.com.libcommon.R
import java.util.LinkedList

class HomeMiniGameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val pager: ViewPager
    private val indicator: BannerIndicator
    private val adapter: GamePagerAdapter
    /**
     * Set while an advance is pending, so startAutoScroll never posts a second copy of
     * autoNextRunnable; only stopAutoScroll clears it.
     */
    private var autoScrolling: Boolean = false
    /**
     * A single instance, so removeCallbacks can cancel whichever post is pending.
     */
    private val autoNextRunnable: Runnable = Runnable {
        advanceToNextPage()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.home_mini_game_layout, this, true)
        pager = findViewById(R.id.mini_game_pager)
        indicator = findViewById(R.id.mini_game_bottom_indicator)
        setBackgroundResource(R.drawable.home_mini_game_layout_bg)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight("134", this))
        adapter = GamePagerAdapter()
        pager.adapter = adapter
        pager.pageMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp10);

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Maps the virtual position onto a real page; with 3 pages, position 1073741824
            // selects indicator 1073741824 % 3 = 1.
            override fun onPageSelected(position: Int) {
                if (position < 0) {
                    indicator.setCurrentIndex((position + adapter.count) % adapter.getPageCount())
                } else {
                    indicator.setCurrentIndex(position % adapter.getPageCount())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // A drag cancels the pending advance. On release, settling or going idle while
                    // attached restarts the 5000 ms timer from the beginning. Programmatic page
                    // changes also settle, but startAutoScroll then returns early.
                    ViewPager.SCROLL_STATE_DRAGGING -> stopAutoScroll()
                    ViewPager.SCROLL_STATE_SETTLING -> startAutoScroll()
                    ViewPager.SCROLL_STATE_IDLE -> if (isAttachedToWindow) startAutoScroll()
                }
            }
        })
    }

    /**
     * Does nothing if an advance is already pending or if there are fewer than two pages, so an
     * empty or one-page list never scrolls.
     */
    fun startAutoScroll() {
        if (autoScrolling) {
            return
        }
        if (adapter.getPageCount() < 2) {
            return
        }
        postDelayed(autoNextRunnable, 5000)
        autoScrolling = true
    }

    /**
     * Clearing the flag lets the next startAutoScroll post a fresh 5000 ms delay.
     */
    fun stopAutoScroll() {
        removeCallbacks(autoNextRunnable)
        autoScrolling = false
    }

    /**
     * A null list or null gameDetails leaves the current pages and timer as they are.
     */
    fun setGameList(gameList: HomeGameDetailList?) {
        if (gameList == null) {
            return
        }
        val gameDetailList = gameList.gameDetails ?: return
        // Clears the flag so the startAutoScroll below is not skipped and restarts the delay.
        stopAutoScroll()
        adapter.setGameDetails(gameDetailList)
        indicator.setCounts(adapter.getPageCount())
        val pageCount = adapter.getPageCount()
        val adapterCount = adapter.count
        if (pageCount > 0 && adapterCount > 0) {
            // Start in the middle so the pager can be swiped in both directions
            val pageMax = adapterCount / pageCount
            pager.setCurrentItem((pageMax / 2) * pageCount, false)
        }
        // When detached, onAttachedToWindow starts the timer later.
        if (isAttachedToWindow) {
            startAutoScroll()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * Pages get the listener only when instantiated, so pages already shown keep the previous one
     * until recreated.
     */
    fun setClickListener(listener: GameItemClickListener?) {
        adapter.setClickListener2(listener)
    }

    /**
     * Moves one item forward, wrapping to 0 past the last item, then reposts itself, so the loop
     * runs until stopAutoScroll removes it.
     */
    private fun advanceToNextPage() {
        var nextPage = pager.currentItem + 1
        if (nextPage > (pager.adapter?.count ?: 0) - 1) {
            nextPage = 0
        }
        pager.currentItem = nextPage
        postDelayed(autoNextRunnable, 5000)
    }


    interface GameItemClickListener {
        fun onItemClick(pos: Int, data: HomeGameDetail)
    }

    class GamePagerAdapter : PagerAdapter() {

        /**
         * Pages removed by destroyItem wait here and are reused before any new page is inflated.
         */
        private val recycledPages = LinkedList<HomeMiniGamePage>()

        private var clickListener: GameItemClickListener? = null

        private var gameDetails: ArrayList<HomeGameDetail> = ArrayList()


        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        // Each page shows two games
        fun getPageCount(): Int {
            // Rounds up: 5 games give (5 + 1) / 2 = 3 pages, the last with one game.
            return (gameDetails.size + 1) / 2
        }

        fun setClickListener2(clickListener: GameItemClickListener?) {
            this.clickListener = clickListener
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = if (recycledPages.size == 0) {
                HomeMiniGamePage(container.context)
            } else {
                recycledPages.removeFirst()
            }

            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Page k holds games 2k and 2k+1; the second slot is null on the last page of an
            // odd-sized list.
            val wrapPosition = wrapPosition(position)
            val data1 = if (wrapPosition * 2 < gameDetails.size) gameDetails[wrapPosition * 2] else null
            val data2 = if (wrapPosition * 2 + 1 < gameDetails.size) gameDetails[wrapPosition * 2 + 1] else null
            page.bind(wrapPosition, data1, data2)
            page.clickListener = clickListener
            return page
        }

        /**
         * Returns 0 instead of dividing by zero when there are no pages.
         */
        private fun wrapPosition(position: Int): Int {
            val count = getPageCount()
            if (count == 0) {
                return count
            }
            return position % count
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            recycledPages.add(obj as HomeMiniGamePage)
        }

        override fun getCount(): Int {
            val pageCount = getPageCount()
            // A very large count lets the pager loop endlessly
            if (pageCount > 1) {
                return Int.MAX_VALUE - 2
            }
            return pageCount
        }

        /**
         * Every page counts as stale, so notifyDataSetChanged makes the pager rebuild all visible
         * pages from the new list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Copies the entries, so later changes to the caller's list do not reach the adapter.
         */
        fun setGameDetails(gameDetails: ArrayList<HomeGameDetail>) {
            this.gameDetails.clear()
            this.gameDetails.addAll(gameDetails)
            notifyDataSetChanged()
        }
    }
}
