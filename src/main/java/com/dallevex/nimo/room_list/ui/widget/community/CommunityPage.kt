/*
 * Hosts a photo page and a video page for one feed item and forwards each ICommunityPage call to
 * whichever one the current data selects. Each child is created lazily by its getter, added full
 * size and starts invisible. setPageData chooses the mode, fills that child and swaps visibility.
 * Lifecycle and favour calls reach only the current mode's child and are dropped if it was never
 * created. release pauses, releases both children and clears the data, so hasData returns false.
 */
package com.dallevex.nimo.room_list.ui.widget.community

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dallevex.nimo.room_list.ui.utils.CommunityPostReporter
import com.calnorel.wup.nimo_buss.InformationFeedVo

class CommunityPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICommunityPage {

    private var photoPage: ICommunityPage? = null

    private var videoPage: ICommunityPage? = null

    private var pageData: InformationFeedVo? = null

    /**
     * Set only in setPageData; before any data it is false, so calls target the photo page, which
     * is still null then.
     */
    private var videoMode = false

    /**
     * The position from setPageData, reused by the card-show report in onVisible.
     */
    private var position: Int = 0

    /**
     * The child is added through a View cast, so the created page must be a View subclass.
     */
    private val getPhotoPage: ICommunityPage
        get() {
            if (photoPage == null) {
                photoPage = PhotoCommunityPage(context)
                addView(photoPage as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                (photoPage as View).visibility = View.INVISIBLE
            }
            return photoPage as ICommunityPage
        }

    private val getVideoPage: ICommunityPage
        get() {
            if (videoPage == null) {
                videoPage = VideoCommunityPage(context)
                addView(videoPage as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                (videoPage as View).visibility = View.INVISIBLE
            }
            return videoPage as ICommunityPage
        }

    override fun updateFavor(contentId: String, hasFavor: Int, favorCnt: Int, commentCnt: Int) {
        if (!videoMode) {
            photoPage?.updateFavor(contentId, hasFavor, favorCnt, commentCnt)
        } else {
            videoPage?.updateFavor(contentId, hasFavor, favorCnt, commentCnt)
        }
    }

    override fun start() {
        if (!videoMode) {
            photoPage?.start()
        } else {
            videoPage?.start()
        }
    }

    override fun hasData(): Boolean {
        return pageData != null
    }

    override fun setPageData(pageData: InformationFeedVo, pos: Int) {
        // Video mode needs both post type 3 in postTypeList and a non-null videoContentVo; a null
        // list, or one without 3, gives photo mode.
        this.videoMode =
            pageData.postTypeList?.contains(3) == true && pageData.videoContentVo != null
        position = pos
        this.pageData = pageData
        if (!this.videoMode) {
            // The other child, if it exists, is only hidden and keeps its previous data.
            getPhotoPage.setPageData(pageData, pos)
            (photoPage as? View)?.visibility = View.VISIBLE
            (videoPage as? View)?.visibility = View.INVISIBLE
        } else {
            getVideoPage.setPageData(pageData, pos)
            (photoPage as? View)?.visibility = View.INVISIBLE
            (videoPage as? View)?.visibility = View.VISIBLE
        }
    }

    override fun resume() {
        if (!videoMode) {
            photoPage?.resume()
        } else {
            videoPage?.resume()
        }
    }

    override fun pause() {
        if (!videoMode) {
            photoPage?.pause()
        } else {
            videoPage?.pause()
        }
    }

    /**
     * The card-show report runs before the child's onVisible, and its boolean tells video (true)
     * from photo.
     */
    override fun onVisible() {
        if (!videoMode) {
            pageData?.let {
                CommunityPostReporter.reportPostCardShow(it, false, position)
            }
            photoPage?.onVisible()
        } else {
            pageData?.let {
                CommunityPostReporter.reportPostCardShow(it, true, position)
            }
            videoPage?.onVisible()
        }
    }

    override fun release() {
        // pause runs first so the active child is paused before release; videoMode is not reset,
        // so later calls still go to the last mode's child.
        pause()
        photoPage?.release()
        videoPage?.release()
        pageData = null
        (photoPage as? View)?.visibility = View.INVISIBLE
        (videoPage as? View)?.visibility = View.INVISIBLE
    }

    override fun stop() {
        if (!videoMode) {
            photoPage?.stop()
        } else {
            videoPage?.stop()
        }
    }

    /**
     * Ignored in video mode.
     */
    override fun setImageIndex(index: Int) {
        if (!videoMode) {
            photoPage?.setImageIndex(index)
        }
    }

    /**
     * Ignored in photo mode.
     */
    override fun setPlayerVisibility(visible: Boolean) {
        if (videoMode) {
            videoPage?.setPlayerVisibility(visible)
        }
    }
}
