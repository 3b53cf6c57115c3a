/*
 * Shows a horizontally paged strip of post pictures with three indicator images, and can advance
 * through the pages on its own every 5000 ms. Once there are two or more pictures, HomePostAdapter
 * reports 5000 times the picture count, so the ViewPager can keep scrolling in one direction.
 * Every absolute page position is folded back to a picture index with a modulo. bindData gives the
 * model to the adapter, jumps to a middle page that maps to the wanted picture, and shows one
 * indicator per picture. After that, the page-change listener keeps the indicators in step, and
 * auto play stops on detach and restarts on attach.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.FollowListPostRecommendView
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import java.util.LinkedList

class HomePostViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var view: View? = null
    var image1: ImageView? = null
    var image2: ImageView? = null
    var image3: ImageView? = null
    /**
     * Last non-null model passed to bindData; onAttachedToWindow reads its picture list to decide
     * whether to reposition the pager and resume auto play.
     */
    var data: FollowListPostRecommendView? = null
    // 是否正在运行
    private var isRunning = false
    var viewPager: ViewPager? = null

    /**
     * Set only by setAutoPlay, and only when the adapter has more than one page; while it is
     * false, startAutoPlay does nothing.
     */
    private var autoPlay = false
    var adapter: HomePostAdapter? = null

    private var listener: HomePostAdapter.IOnItemClick? = null

    /**
     * Once posted, the runnable queues itself again after each advance, so it keeps running until
     * stopAutoPlay removes it.
     */
    lateinit var runnable: Runnable

    init {
        // Inside this lambda, this is the pager itself, so autoAdvance acts on this view's
        // ViewPager, adapter and runnable.
        runnable = Runnable { autoAdvance(this) }
        initViews()
    }

    private fun initViews() {
        view = View.inflate(context, R.layout.list_item_home_post_pager, this)
        viewPager = view?.findViewById(R.id.view_pager)
        image1 = view?.findViewById(R.id.image1)
        image2 = view?.findViewById(R.id.image2)
        image3 = view?.findViewById(R.id.image3)
        adapter = HomePostAdapter()
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // position is absolute. With three pictures, page 7501 gives 7501 % 3 = 1, which
                // is the second indicator. Without an adapter it falls back to 0.
                updateIndicators(adapter?.getRealPosition(position) ?: 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun startAutoPlay() {
        // The isRunning check stops a second call from starting a parallel chain. Removing pending
        // callbacks first leaves exactly one advance queued, 5000 ms from now.
        if (!isRunning && autoPlay) {
            stopAutoPlay()
            postDelayed(runnable, 5000)
            isRunning = true
        }
    }

    fun stopAutoPlay() {
        removeCallbacks(runnable)
        isRunning = false
    }

    /**
     * Null data leaves the pager unchanged. curItemPosition is the picture index to show first.
     */
    fun bindData(data: FollowListPostRecommendView?, curItemPosition: Int) {
        if (data != null) {
            this.data = data
            adapter?.updateData(data, data.postIds, data.picUrls)
            val length = this.data?.picUrls?.size ?: -1
            val count = adapter?.count ?: -1
            if (length > 0 && count > 0) {
                // With three pictures, count is 15000 and the center is 7500, which is a multiple
                // of 3. So 7500 - 3 + 1 = 7498, and 7498 % 3 = 1 shows picture 1. With a single
                // picture, count equals length and the pager starts at 0.
                val centerPosition = count / 2
                val initPosition = if (count > length) centerPosition - length + curItemPosition else 0
                viewPager?.setCurrentItem(initPosition, false)
            }
            // With one picture the adapter count is 1, so setAutoPlay stops playback instead of
            // starting it.
            setAutoPlay(length > 0 && count > 0)
            // One indicator is shown per picture. Zero pictures, or more than three, hide all of
            // them.
            when (length) {
                1 -> {
                    image1?.visibility = View.VISIBLE
                    image2?.visibility = View.GONE
                    image3?.visibility = View.GONE
                }

                2 -> {
                    image1?.visibility = View.VISIBLE
                    image2?.visibility = View.VISIBLE
                    image3?.visibility = View.GONE
                }

                3 -> {
                    image1?.visibility = View.VISIBLE
                    image2?.visibility = View.VISIBLE
                    image3?.visibility = View.VISIBLE
                }

                else -> {
                    image1?.visibility = View.GONE
                    image2?.visibility = View.GONE
                    image3?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The indicator at realPosition modulo 3 goes to full opacity and the other two dim to 0.2.
     */
    fun updateIndicators(realPosition: Int) {
        LogUtil.debugWithTag("HomePostViewPager", "HomePostViewPager : updateProcess realPosition: $realPosition")
        when (realPosition % 3) {
            0 -> {
                image1?.alpha = 1f
                image2?.alpha = 0.2f
                image3?.alpha = 0.2f
            }
            1 -> {
                image1?.alpha = 0.2f
                image2?.alpha = 1f
                image3?.alpha = 0.2f
            }
            2 -> {
                image1?.alpha = 0.2f
                image2?.alpha = 0.2f
                image3?.alpha = 1f
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val length = data?.picUrls?.size ?: -1
        val count = adapter?.count ?: -1
        // Each reattach rewinds to the first picture, because centerPosition - length is a
        // multiple of the picture count and so maps to index 0.
        if (length > 0 && count > 0) {
            val centerPosition = count / 2
            val initPosition = if (count > length) centerPosition - length else 0
            // getItemPosition returns POSITION_NONE, so this makes the ViewPager drop and rebuild
            // its current pages before the jump.
            adapter?.notifyDataSetChanged()
            viewPager?.setCurrentItem(initPosition, false)
        }
        setAutoPlay(length > 0 && count > 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending advance so the runnable does not run while the view is off the
        // window.
        stopAutoPlay()
    }

    fun setAutoPlay(isAutoPlay: Boolean) {
        // With zero or one page there is nothing to cycle, so playback stops and autoPlay keeps
        // its earlier value.
        if ((adapter?.count ?: 0) > 1) {
            this.autoPlay = isAutoPlay
            if (isAutoPlay) {
                startAutoPlay()
            } else {
                stopAutoPlay()
            }
        } else {
            stopAutoPlay()
        }
    }

    fun setListener(listener: HomePostAdapter.IOnItemClick?) {
        this.listener = listener
        adapter?.setOnItemClickListener(listener)
    }

    companion object {
        private fun autoAdvance(pager: HomePostViewPager) {
            // Moves to the next absolute page with a smooth scroll and wraps to page 0 after the
            // last one; with count 15000, page 14999 is followed by 0. It then queues the next
            // run.
            var nextPosition = pager.viewPager?.currentItem ?: 0
            nextPosition++
            val count = (pager.adapter?.count ?: 0) - 1
            nextPosition = if (nextPosition <= count) nextPosition else 0
            // 滑动到下一页
            pager.viewPager?.setCurrentItem(nextPosition)
            // 发送下一次切换的消息
            pager.postDelayed(pager.runnable, 5000)
        }
    }

    // 自定义适配器
    class HomePostAdapter : PagerAdapter() {

        private var data: FollowListPostRecommendView? = null

        private class ViewHolder {
            var imageView: ImageView? = null
        }

        interface IOnItemClick {
            fun onItemClick(realPosition: Int, data: FollowListPostRecommendView?)
        }

        private var listener: IOnItemClick? = null

        private var postIds = ArrayList<String>()

        private var picUrls = ArrayList<String>()

        /**
         * Pool of removed page views. destroyItem keeps at most one, and instantiateItem reuses it
         * before inflating a new one.
         */
        private val recycledViews = LinkedList<Any?>()

        /**
         * dp12 in pixels, used as the corner radius of each newly inflated image.
         */
        private val horizontalPadding = CommonApplication.getContext().resources.getDimension(R.dimen.dp12).toInt()

        private val itemSpacing = CommonApplication.getContext().resources.getDimension(R.dimen.dp2).toInt()

        override fun getCount(): Int {
            val realCount = getRealCount()
            // Three pictures give 15000 pages. Zero or one picture gives the plain size, so a
            // single picture cannot be swiped.
            return if (realCount <= 1) picUrls.size else realCount * 5000 //为了让ViewPager看起来在不断循环滑动，值可以设置的大一些
        }

        fun getRealCount(): Int {
            return picUrls.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view: View?
            var viewHolder: ViewHolder
            // Only freshly inflated views get a ViewHolder tag and rounded corners; a recycled
            // view already carries both.
            if (recycledViews.size == 0) {
                view = LayoutInflater.from(container.context)
                    .inflate(R.layout.list_item_home_post_viewpager_single, container, false)
                container.addView(view)
                viewHolder = ViewHolder()
                viewHolder.imageView = view.findViewById(R.id.image)
                view.tag = viewHolder
                if (viewHolder.imageView != null) {
                    viewHolder.imageView!!.setRoundCorners(horizontalPadding)
                }
            } else {
                view = recycledViews.removeFirst() as View
                container.addView(view)
                viewHolder = view.tag as ViewHolder
            }

            //注意ViewPager的getItem(是用ViewPager.instantiateItem调用的)的position参数是绝对位置
            val imageUrl = getImageUrl(position)
            // For a missing URL, loading and the click handler are both skipped. The handler
            // receives the absolute position, not the picture index.
            if (!imageUrl.isNullOrEmpty()) {
                ImageLoadManager.getInstance()
                    .with(container.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(imageUrl)
                    .into(viewHolder.imageView)
                viewHolder.imageView?.setOnClickListener { v ->  onItemClicked(this, position, v) }
            }

            return view!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
            // Clearing before adding means the pool only ever holds the most recently removed
            // view.
            if (recycledViews.size > 0) {
                recycledViews.clear()
            }
            recycledViews.add(obj)
        }

        override fun getItemPosition(obj: Any): Int {
            // Marks every page as changed, so notifyDataSetChanged destroys and recreates all
            // current pages with the new data.
            return POSITION_NONE
        }

        fun getRealPosition(position: Int): Int {
            val count = getRealCount()
            // Returns 0 for an empty list instead of dividing by zero.
            return if (count == 0) count else position % count
        }

        /**
         * 根据item位置获取绝对图片地址
         */
        private fun getImageUrl(position: Int): String? {
            var url: String? = null
            // Returns null for positions beyond getCount or indexes outside picUrls.
            if (position < getCount()) {
                val realPosition = getRealPosition(position)
                if (realPosition >= 0 && realPosition < picUrls.size) {
                    url = picUrls[realPosition]
                }
            }
            return url
        }

        fun setOnItemClickListener(listener: IOnItemClick?) {
            this.listener = listener
        }


        /**
         * Copies both lists into the adapter's own lists, so later changes to the caller's lists
         * do not reach the adapter, then rebuilds the pages.
         */
        fun updateData(data: FollowListPostRecommendView?, follows: ArrayList<String>?, records: ArrayList<String>?) {
            postIds.clear()
            picUrls.clear()
            if (follows != null) postIds.addAll(follows)
            if (records != null) picUrls.addAll(records)
            this.data = data
            notifyDataSetChanged()
        }

        companion object {
            /**
             * realPosition here is the absolute page position. It is reduced to the picture index
             * before the listener receives it along with the adapter's model.
             */
            private fun onItemClicked(adapter: HomePostAdapter, realPosition: Int, v: View) {
                val position = adapter.getRealPosition(realPosition)
                val picUrls = ArrayList<String>()
                val tempIds = ArrayList<String>()
                picUrls.addAll(adapter.picUrls)
                tempIds.addAll(adapter.postIds)
                adapter.listener?.onItemClick(position, adapter.data)
            }
        }
    }
}
