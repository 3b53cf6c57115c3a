/*
 * Shows a list of live rooms as a looping ViewPager with three rooms per page, a page indicator,
 * an avatar and optional timed auto-advance. bindData copies the rooms, creates one
 * HomeRankItemPager per page, builds a HomeRankAdapter, jumps to a start page, sets up the
 * indicator and decides on auto-play. The adapter reports 5000 times the real page count so the
 * pager can keep being swiped, and getRealPosition maps pager positions back with a modulo for
 * both page content and the indicator. Auto-play reposts runnable on this view every five seconds
 * until stopAutoPlay removes it; detaching stops it, and attaching recomputes the start page and
 * resumes it.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.homepage.util.getItemHeight
import com.dallevex.nimo.living_room.ui.widget.PagerIndicatorView
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import java.util.LinkedList

class HomeFollowRankPager @JvmOverloads constructor(private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var runnable : Runnable
    /**
     * One entry per page; the adapter copies this list and uses only its size as the real page
     * count, because instantiateItem builds or recycles its own page views.
     */
    private val viewList : ArrayList<HomeRankItemPager> = ArrayList<HomeRankItemPager>()
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.home_rank_pager_holder, this, true)
    private val rankContainer: View = rootView.findViewById(R.id.rank_container)
    private var bgImage: ImageView? = rootView.findViewById(R.id.home_rank_pager_holder_bg)
    private var titleImage: ImageView? = rootView.findViewById(R.id.home_rank_pager_holder_title)
    private var avatarImage: ImageView? = rootView.findViewById(R.id.home_rank_pager_holder_img)
    private var titleText: TextView? = rootView.findViewById(R.id.home_rank_pager_holder_text)
    private var viewPager: ViewPager? = rootView.findViewById(R.id.vp_rank_main)
    private val dataList: ArrayList<LiveRoomView> = ArrayList<LiveRoomView>()
    private var indicator: PagerIndicatorView? = rootView.findViewById(R.id.pager_indicator)

    private var rankAdapter: HomeRankAdapter? = null
    /**
     * Guards startAutoPlay so a second runnable chain is not posted while one is running.
     */
    private var playing: Boolean = false
    private var autoPlayEnabled = false
    private var clickListener: IOnClickListener? = null

    companion object {
        /**
         * Milliseconds between automatic page advances.
         */
        private const val DELAY_AUTO_PLAY: Long = 5000
        /**
         * Rooms per page; drives both the page count in bindData and the slicing in getPageData.
         */
        private const val ITEMS_PER_PAGE = 3
    }

    init {
        // The container's height comes from getItemHeight; layout params are created if missing
        // and the width is always forced to match the parent.
        val height = getItemHeight("282", rankContainer)
        var param = rankContainer.layoutParams
        if (param != null) {
            param.height = height
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            param = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        rankContainer.layoutParams = param
        viewPager?.let {
            it.setRoundCorners(DensityUtil.dip2px(context,6F))
        }
        // Advances to the next page (wrapping to the first) and reschedules itself
        runnable = Runnable {
            // Example with 3 real pages: the count is 15000, so from item 14999 the next index is
            // 15000, which exceeds 14999 and wraps to 0. With no adapter, maxIndex is 0 and the
            // pager is set to 0.
            val index = (viewPager?.currentItem ?: 0) + 1
            val maxIndex = rankAdapter?.count ?: 0
            viewPager?.currentItem = if (index <= maxIndex - 1) index else 0
            postDelayed(runnable, DELAY_AUTO_PLAY)
        }
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The indicator gets the real page, e.g. position 7502 with 3 pages selects 7502 %
                // 3 = 2.
                indicator?.setSelectedPosition(rankAdapter?.getRealPosition(position)?:0)
            }

        })
        // RTL locales use mirrored title and background drawables.
        if(CommonUtil.isRtlLocale()){
            titleImage?.background = ResourceUtils.getDrawable2(R.drawable.home_rank_title_rtl)
            bgImage?.background = ResourceUtils.getDrawable2(R.drawable.home_rank_bg_rtl)
        }else{
            titleImage?.background = ResourceUtils.getDrawable2(R.drawable.home_rank_title)
            bgImage?.background = ResourceUtils.getDrawable2(R.drawable.home_rank_bg)
        }
    }

    fun startAutoPlay() {
        if (!playing && autoPlayEnabled) {
            // Clearing any pending callback first ensures only one runnable chain is queued.
            stopAutoPlay()
            postDelayed(runnable, DELAY_AUTO_PLAY)
            playing = true
        }
    }

    fun stopAutoPlay() {
        removeCallbacks(runnable)
        playing = false
    }

    /**
     * Rebuilds all state from scratch on each call. A non-null listener is required, since the
     * adapter is built with clickListener!!.
     */
    fun bindData(data: ArrayList<LiveRoomView>?,iOnClickListener: IOnClickListener?) {
        dataList.clear()
        viewList.clear()
        data?.let { _ ->
            if(data.isNotEmpty()) {
                dataList.addAll(data)
            }
        }
        this.clickListener = iOnClickListener
        // Rounds up, e.g. 7 rooms give (7+2)/3 = 3 pages, and 0 rooms give 0 pages, which disables
        // the pager setup below.
        val count = (dataList.size+2) / ITEMS_PER_PAGE
        for (i in 0 until  count) {
            viewList.add(HomeRankItemPager(context))
        }
        rankAdapter = HomeRankAdapter(viewList, dataList, listener = clickListener!!)
        viewPager?.adapter = rankAdapter

        val pagerSize = viewList.size
        val realCount = rankAdapter?.count ?: -1
        val enable = pagerSize > 0 && realCount > 0
        if (enable) {
            // Example with 3 pages: count 15000, half 7500, start 7497. The start is pages*2500
            // minus pages, which is always a multiple of the page count, so it maps to real page 0
            // and leaves room to swipe backwards. A single page has count 1, which is not above
            // pagerSize, so it starts at 0.
            val currentPager: Int = realCount / 2
            val initPage = if (realCount > pagerSize) {
                currentPager - pagerSize
            } else {
                0
            }

            rankAdapter?.notifyDataSetChanged()
            viewPager?.setCurrentItem(initPage, false)
            indicator?.setCircleStyle(true)
            // The indicator starts at 0 to match the real page of initPage.
            indicator?.setup(pagerSize,0)
        }
        // setAutoPlay only starts the timer when there is more than one page.
        setAutoPlay(enable)

        if((data?.size?:0) > 0){
            // The avatar always shows the first room of the passed list.
            ImageLoadManager.getInstance().with(context).url(data?.get(0)!!.anchorAvatarUrl).into(avatarImage)
        }
    }

    /**
     * Repeats the start-page logic from bindData so a reattached view starts again at real page 0
     * and resumes auto-play, which onDetachedFromWindow stopped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val pagerSize = viewList.size

        val realCount = rankAdapter?.count ?: -1

        val enable = pagerSize > 0 && realCount > 0

        if (enable) {
            val currentPager: Int = realCount / 2
            val initPage = if (realCount > pagerSize) {
                currentPager - pagerSize
            } else {
                0
            }

            rankAdapter?.notifyDataSetChanged()
            viewPager?.setCurrentItem(initPage, false)
        }
        setAutoPlay(enable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    /**
     * autoPlayEnabled changes only when the adapter has more than one page; otherwise the timer is
     * just stopped and the flag keeps its previous value.
     */
    fun setAutoPlay(isAutoPlay : Boolean) {
        if ((rankAdapter?.count ?: 0) > 1) {
            autoPlayEnabled = isAutoPlay
            if (isAutoPlay) {
                startAutoPlay()
            } else {
                stopAutoPlay()
            }
        } else {
            stopAutoPlay()
        }
    }

    class HomeRankAdapter(viewList : ArrayList<HomeRankItemPager>, data : ArrayList<LiveRoomView>, private var listener: IOnClickListener): PagerAdapter() {
        /**
         * Holds at most one released page view, since destroyItem clears it before adding.
         */
        private val recycledViews: LinkedList<Any> = LinkedList<Any>()
        private val viewList = ArrayList<HomeRankItemPager>()
        private val dataList = ArrayList<LiveRoomView>()
        init {
            this.viewList.addAll(viewList)
            this.dataList.addAll(data)
            refresh()
        }

        companion object {
            private const val TAG = "HomeRankAdapter"
        }

        /**
         * Returns the items shown on the given page, up to [ITEMS_PER_PAGE] of them.
         */
        private fun getPageData(realItemPosition: Int): ArrayList<LiveRoomView> {
            // Out-of-range pages are clamped to the last room, e.g. 7 rooms and page 5 give start
            // 15, clamped to 6 with end 7, so the page shows only the last room. Page 2 of 7 rooms
            // gives subList(6, 7).
            var start = realItemPosition * ITEMS_PER_PAGE
            if (start >= dataList.size) {
                start = dataList.size - 1
            }
            var end = start + ITEMS_PER_PAGE
            if (end > dataList.size) {
                end = dataList.size
            }
            val list = ArrayList<LiveRoomView>()
            // With no rooms an empty page is returned before any indexing.
            if (dataList.size == 0) {
                return list
            }
            if (start >= end) {
                if (end < dataList.size) {
                    list.add(dataList[end])
                } else if (end > 0) {
                    list.add(dataList[end - 1])
                } else {
                    list.add(dataList[0])
                }
            } else if (end == dataList.size) {
                list.addAll(dataList.subList(start, dataList.size))
            } else {
                list.addAll(dataList.subList(start, end))
            }
            return list
        }

        /**
         * A multiple of the real page count so the pager can loop.
         */
        override fun getCount(): Int {
            val realCount = realCount
            // With 3 pages this returns 15000; 0 or 1 page is returned unchanged, so a single page
            // does not loop and auto-play stays off.
            return if (realCount <= 1) realCount else realCount*5000
        }

        val realCount: Int
            get() = viewList.size

        fun getRealPosition(position: Int): Int {
            val realCount = realCount
            // Returning 0 when there are no pages avoids a modulo by zero.
            return if (realCount == 0) realCount else position % realCount
        }

        /**
         * Reuses a view released by [destroyItem] when one is available.
         */
        override fun instantiateItem(container: ViewGroup, view_pager_position: Int): HomeRankItemPager {

            val truePosition = getRealPosition(view_pager_position)

            // Takes the view released by the last destroyItem when one exists, otherwise inflates
            // a new page.
            val item: HomeRankItemPager = if (recycledViews.size == 0) {
                HomeRankItemPager(container.context)
            } else {
                recycledViews.removeFirst() as HomeRankItemPager
            }

            // The page receives its slice of rooms, its real index and the click listener.
            item.updateData(getPageData(truePosition), truePosition, listener)

            var param = item.layoutParams
            if (param == null) {
                param = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }else{
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
                param.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            item.layoutParams = param

            LogUtil.info(TAG,"HomeRankAdapter : instantiateItem position: " + view_pager_position + ", pagerIndex: " + truePosition)


            // An Android view can have only one parent, so it is detached from any former
            // container before being added.
            if (item.parent is ViewGroup) {
                (item.parent as ViewGroup).removeView(item)
            }
            container.addView(item)
            return item
        }

        fun refresh() {
            notifyDataSetChanged()
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            LogUtil.info(TAG,"HomeRankAdapter : destroyItem position: " + position)
            container.removeView(item as View)
            // Only the most recently destroyed view is kept for reuse.
            if (recycledViews.size > 0) {
                recycledViews.clear()
            }
            recycledViews.add(item)
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so refresh
         * and bindData reload page contents.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view === item
        }

    }

    /**
     * The adapter hands this listener to every page view it instantiates.
     */
    interface IOnClickListener {
        fun onPageItemClick(pageIndex: Int, data: LiveRoomView?, positionInOneIndex: Int)
    }
}
