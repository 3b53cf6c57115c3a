/*
 * Shows a feed post's pictures in a horizontal pager that advances on its own. A repeating
 * 4-second animator fills a segmented progress bar, and each time it repeats the pager moves to
 * the next photo, wrapping back to the first. Dragging the pager cancels the animator, and the
 * idle scroll state starts it again from zero. A drag that lands on a new page reports a photo
 * view for the bound post. setPageData passes the post's picture list to PhotoPageAdapter and the
 * overlay, and release clears both.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.dallevex.nimo.common.widget.SegmentProgressbar
import com.dallevex.nimo.common.widget.picviewer.PicViewPager
import com.dallevex.nimo.commons.utils.StatusBarUtil
import com.dallevex.nimo.room_list.PageSwipeGuideView
import com.dallevex.nimo.room_list.ui.utils.CommunityPostReporter
import com.dallevex.nimo.room_list.ui.widget.CommunityPageOverLayView
import com.calnorel.wup.nimo_buss.InformationFeedVo

import java.util.ArrayList

class PhotoCommunityPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ICommunityPage {

    /**
     * Dropping the post makes hasData return false. The pager is emptied with a new empty list
     * because setData ignores null.
     */
    override fun release() {
        pageData = null
        adapter.setData(ArrayList())
        overLayView.clearFeed()
    }

    private val statusBarHolder: View
    private val overLayView: CommunityPageOverLayView
    private val viewPage : PicViewPager
    private var pageIndex  = 0
    private var pageData : InformationFeedVo?= null
    private val tvIndex: TextView
    private val progressbar: SegmentProgressbar
    private lateinit var pageSwipeGuideView: PageSwipeGuideView
    private var currentPosition = 0
    private var userScrolling = false
    private val autoNextAnimator  : ValueAnimator
    private val adapter = PhotoPageAdapter()

    private val showGuideTask = Runnable { showSwipeGuide() }
    private val hideGuideTask = Runnable { hideSwipeGuide() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_community_page_photo,this,true)

        statusBarHolder = findViewById(R.id.v_status_height_holder)
        // Sizing the placeholder to the status bar height pushes the content below it clear of the
        // system bar.
        statusBarHolder.layoutParams.height = StatusBarUtil.getStatusBarHeight(context)

        viewPage = findViewById(R.id.vp_photos)
        tvIndex = findViewById(R.id.tv_image_index)
        progressbar = findViewById(R.id.segmentbar)
        overLayView = findViewById(R.id.layout_community_overlay)
        autoNextAnimator = ValueAnimator.ofFloat(0F,1F)
        autoNextAnimator.apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            // Filled segments equal currentPosition plus the animator fraction. For example,
            // halfway through the second photo, 1.5 of adapter.count segments are filled.
            addUpdateListener { progressbar.setProgress(currentPosition + (it.animatedValue as Float),adapter.count)  }
            addListener(object : Animator.AnimatorListener{
                // each repeat advances to the next photo
                override fun onAnimationRepeat(animation: Animator) {
                    // The count check avoids a modulo by zero when there are no pictures. The
                    // modulo wraps past the last photo: with 3 photos at index 2, the next index
                    // is 0.
                    if(adapter.count > 0)
                    viewPage.currentItem = (currentPosition + 1) % adapter.count
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

        viewPage.adapter = adapter
        viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                when(state){
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Idle follows every scroll, including the one set off by
                        // onAnimationRepeat. Restarting here gives each photo a full 4 seconds
                        // after it settles.
                        start()
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // This flag marks the next selection as user-driven, so auto-advances are
                        // not reported as photo views.
                        userScrolling = true
                        pause()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The progress bar is shown only when there is more than one photo to step
                // through.
                if(adapter.count > 1){
                    progressbar.visibility = View.VISIBLE
                }else{
                    progressbar.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The counter is one-based, so index 1 of 5 reads "2/5".
                tvIndex.text = "${position + 1}/${adapter.count}"
                if(adapter.count > 1){
                    if(userScrolling){
                        // A report is sent only for a user swipe. The flag is then reset so later
                        // automatic moves are not reported.
                        CommunityPostReporter.reportPhotoView(pageData!!)
                        userScrolling = false
                    }
                    progressbar.visibility =View.VISIBLE
                    // Progress snaps to whole segments for the new page. Once scrolling goes idle,
                    // the animator fills the next segment from here.
                    progressbar.setProgress(position.toFloat(),adapter.count)
                }else{
                    progressbar.visibility = View.GONE
                }
            }
        })

        pageSwipeGuideView = PageSwipeGuideView(overLayView)
        // The swipe guide is scheduled once, when the view is built. It is shown two seconds later
        // if it is due.
        postDelayed(showGuideTask, 2000L)
    }


    override fun updateFavor(contentId: String, favor: Int, likeCount: Int, commentCount: Int) {
        overLayView.updateFeedStats(contentId, favor, likeCount, commentCount)
    }

    /**
     * Cancelling first means start always begins the current segment from a fraction of zero,
     * never from where it left off.
     */
    override fun start() {
        autoNextAnimator.cancel()
        autoNextAnimator.start()
    }

    override fun hasData(): Boolean {
        return pageData != null
    }

    override fun resume() {

    }

    override fun pause() {
        // Cancelling keeps no fraction, so the next start refills the current segment from its
        // beginning.
        autoNextAnimator.cancel()
    }

    override fun onVisible() {
        pageData?.let {
            CommunityPostReporter.reportCommunityPageShow(it, false)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Auto-advance and both pending guide tasks are stopped so none of them runs after the
        // view leaves the window.
        if(autoNextAnimator.isRunning)
            pause()

        removeCallbacks(showGuideTask)
        removeCallbacks(hideGuideTask)
    }

    override fun stop() {
        autoNextAnimator.cancel()
    }

    override fun setPlayerVisibility(visible: Boolean) {

    }

    override fun setImageIndex(index: Int) {
        // Index 0 and indexes at or past the count leave the pager where it is. Only positions 1
        // to count-1 move it.
        if(index > 0 && index< adapter.count){
            viewPage.currentItem = index
        }
    }

    override fun setPageData(pageData: InformationFeedVo, pos: Int) {
        this.pageData = pageData
        this.pageIndex = pos
        // If the post has no picture list, setData ignores the null and does not notify.
        adapter.setData(this.pageData?.pictures)
        overLayView.bindFeed(this.pageData, pos)
        tvIndex.text = "1/${adapter.count}"
        pageSwipeGuideView.apply {
            setPosition(pos)
            setVid("")
            setCategoryId("")
            // The guide receives the author id as text, or an empty string when there is no author
            // id.
            setUdbId(this@PhotoCommunityPage.pageData?.authorId?.toString() ?: "")
        }
    }

    private fun showSwipeGuide() {
        // The guide is shown only when isCommunityGuideDue returns false. A hide is then scheduled
        // four seconds later.
        if (!pageSwipeGuideView.isCommunityGuideDue()) {
            pageSwipeGuideView.show(1)
            postDelayed(hideGuideTask, 4000L)
        }
    }

    private fun hideSwipeGuide() {
        pageSwipeGuideView.hide()
    }
}
