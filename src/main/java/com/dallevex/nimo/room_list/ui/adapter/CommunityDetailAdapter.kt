/*
 * Feeds a three-view slide layout, made of previous, center and next CommunityPage views, from a
 * list of InformationFeedVo items. currentPosition is the list index of the center page.
 * onPageChanged moves it by one for each NEXT or PREV slide, releases the page that will be reused
 * and plays the center page. It then fills neighbours through View.post, which checks bounds
 * against the list as it is when the runnable runs. selectContent sets the position and a pending
 * image index, and a NONE change binds from that position.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.commons.views.widget.slideLayout.OnPageChangeListener
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAdapter
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideDirection
import com.dallevex.nimo.room_list.ui.widget.community.CommunityPage
import com.dallevex.nimo.room_list.ui.widget.community.ICommunityPage
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

class CommunityDetailAdapter(private val context: Context) : SlideAdapter, OnPageChangeListener {

    private val feedList: MutableList<InformationFeedVo> = ArrayList()

    private var currentPosition: Int = 0
    private var playerVisible: Boolean = false
    private var imageIndex: Int = 0     //跳转到指定图片
    private var currentPage: ICommunityPage? = null
    private var prevPage: ICommunityPage? = null
    private var nextPage: ICommunityPage? = null
    private var pageChangeListener: PageChangeListener? = null
    private var contentId = ""

    /**
     * Binds only if the center page has no data. A pending image index is applied once, and only
     * when the item's contentId matches the one given to selectContent.
     */
    private fun bindCurrentPage() {
        if (currentPosition >= 0 && currentPosition < feedList.size) {
            val feedItem: InformationFeedVo = feedList[currentPosition]
            currentPage?.let {
                if (!it.hasData()) {
                    it.setPageData(feedItem, currentPosition)
                    if(feedItem.contentId == contentId && imageIndex > 0){
                        //跳转指定内容，定位到指定图片
                        currentPage?.setImageIndex(imageIndex)
                        // Reset so later binds of the same content don't jump back to that image.
                        imageIndex = 0
                    }
                }
            }
        }
    }

    private fun preloadPrevPage() {
        (prevPage as? View)?.post {
            if (currentPosition - 1 < 0) return@post
            val index = currentPosition - 1
            if (index >= feedList.size) return@post
            val data = feedList[currentPosition - 1]
            if (!prevPage!!.hasData()) {
                prevPage!!.setPageData(data, currentPosition - 1)
            }
        }
    }

    private fun preloadNextPage() {
        (nextPage as? View)?.post {
            if (currentPosition + 1 < 0) return@post
            val index = currentPosition + 1
            // With 5 items at position 4, the index 5 is not below 5, so nothing is preloaded.
            if (index >= feedList.size) return@post
            val data = feedList[currentPosition + 1]
            if (!nextPage!!.hasData()) {
                nextPage!!.setPageData(data, currentPosition + 1)
            }
        }
    }

    override fun createPrevView(context: Context, parent: ViewGroup): View {
        return CommunityPage(context)
    }

    override fun createCenterView(context: Context, parent: ViewGroup): View {
        return CommunityPage(context)
    }

    override fun createNextView(context: Context, parent: ViewGroup): View {
        return CommunityPage(context)
    }

    override fun onPageSelected(centerView: View, prevView: View, nextView: View?, direction: SlideDirection) {

    }


    override fun onPageScrolled(
        centerView: View,
        prevView: View,
        nextView: View
    ) {

    }

    /**
     * Returns true only at index 0 or when the list is empty.
     */
    override fun canSlidePrev(): Boolean {
        return currentPosition == 0 || feedList.size == 0
    }

    override fun canSlideNext(): Boolean {
        // Returns true at or past the last index, and also for an empty list, since 0 >= -1.
        return currentPosition >= feedList.size - 1
    }

    override fun onPageDirectionChanged(targetDirection: SlideDirection) {

    }

    override fun isPageLoopable(): Boolean {
        return false
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    /**
     * onVisible is called every time, but playback starts only if the player is marked visible.
     */
    private fun playCurrentPage() {
        currentPage?.onVisible()
        if (playerVisible) {
            currentPage?.start()
        }
    }

    /**
     * Acts on the current page at once. setPlayerVisibleFlag only records the value, which takes
     * effect at the next playCurrentPage.
     */
    fun setPlayerVisible(visible: Boolean) {
        this.playerVisible = visible
        if (visible) {
            currentPage?.start()
        } else {
            currentPage?.stop()
        }
        currentPage?.setPlayerVisibility(playerVisible)
    }

    fun setPlayerVisibleFlag(visible: Boolean) {
        this.playerVisible = visible
    }

    fun updateCounts(
        contentId: String,
        favor: Int,
        likeCount: Int,
        commentCount: Int
    ) {
        // Only the center page gets the update, and the contentId is passed along with the counts.
        currentPage?.updateFavor(contentId, favor, likeCount, commentCount)
    }

    override fun onPageChanged(
        centerView: View,
        prevView: View,
        nextView: View,
        direction: SlideDirection
    ) {
        // The casts require every slide view to implement ICommunityPage, which the create methods
        // meet by returning CommunityPage.
        currentPage = centerView as ICommunityPage
        prevPage = prevView as ICommunityPage
        nextPage = nextView as ICommunityPage
        when (direction) {
            SlideDirection.NEXT -> {
                // The page ahead is released before preloadNextPage runs, so it can be filled with
                // item currentPosition + 1.
                currentPosition++
                nextPage?.release()
                prevPage?.resume()
                prevPage?.stop()
                playCurrentPage()
                preloadNextPage()
            }
            SlideDirection.PREV -> {
                currentPosition--
                prevPage?.release()
                nextPage?.resume()
                nextPage?.stop()
                playCurrentPage()
                preloadPrevPage()
            }
            SlideDirection.NONE -> {
                // A NONE change rebuilds all three pages. For example, after selectContent finds
                // an item at index 3, item 3 is bound at the center and items 2 and 4 are
                // preloaded.
                currentPage?.release()
                prevPage?.release()
                nextPage?.release()
                bindCurrentPage()
                playCurrentPage()
                preloadPrevPage()
                preloadNextPage()
            }
        }
        // Receives the updated index and the list size, for example 3 and 10.
        pageChangeListener?.onPageChanged(currentPosition, feedList.size)
    }

    /**
     * A null list is ignored. The preload lets a user on the last item get the next page once more
     * items arrive.
     */
    fun appendItems(feeds: List<InformationFeedVo>?) {
        feeds?.let {
            this.feedList.addAll(it)
            preloadNextPage()
        }
    }

    fun getCurrentContentId(): String {
        // Falls back to an empty string when the position is out of range, as with an empty list.
        return if(currentPosition >= 0 && currentPosition < feedList.size){
            feedList[currentPosition].contentId
        } else {
            ""
        }
    }

    /**
     * Replaces the list but does not touch the position or the bound pages, so the new data shows
     * only after a later page change binds it.
     */
    fun setItems(feeds: List<InformationFeedVo>?) {
        feeds?.let {
            this.feedList.clear()
            this.feedList.addAll(it)
        }
    }

    override fun onPageSlideProgress(
        preView: View,
        nextView: View,
        centerView: View,
        direction: SlideDirection,
        offsetPercent: Float,
        offsetPixel: Int,
        fromFling: Boolean
    ) {
    }

    /**
     * Releases all three views, whatever their data.
     */
    fun release() {
        LogUtil.info("CommunityDetailFragment", "release")
        currentPage?.release()
        prevPage?.release()
        nextPage?.release()
    }

    /**
     * If the id is not found, the position stays where it is, but the id and image index are still
     * kept for a later bind of that content.
     */
    fun selectContent(contentId: String, imageIndex: Int){
        this.contentId = contentId
        this.imageIndex = imageIndex
        val found = feedList.indexOfFirst { contentId == it.contentId }
        if(found >= 0){
            currentPosition = found     //切换
        }
    }

    /**
     * Receives the position and the total after each page change.
     */
    interface PageChangeListener {
        fun onPageChanged(curPageIndex: Int, totalPage: Int)
    }

    fun setPageChangeListener(listener: PageChangeListener?) {
        this.pageChangeListener = listener
    }

}
