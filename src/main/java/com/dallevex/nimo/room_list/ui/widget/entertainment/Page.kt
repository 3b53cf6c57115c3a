/*
 * Hosts one card of the entertainment list as either a live-stream page or a video page, both
 * stacked full-size inside this frame. bindPageData picks the first live room or the first video
 * of the card. That choice, held in liveRoomView or liveVideoView, decides which child receives
 * every later lifecycle, refresh and player call. Child pages are created lazily on first need and
 * kept afterwards, so a change of card type only flips visibility. onPageStop clears the choice,
 * which makes isPageVisible false until the next bind.
 */
package com.dallevex.nimo.room_list.ui.widget.entertainment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.nimo.live.IPageView
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.CardType
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.LiveVideoView
import huya.com.libcommon.R

/**
 * @Desc 页面视图，按卡片类型显示直播页或视频页
 */
class Page : FrameLayout, IPageView {

    private var livePage: LivePage? = null
    private var videoPage: VideoPage? = null
    private var liveRoomView: LiveRoomView? = null
    private var liveVideoView: LiveVideoView? = null
    private var position: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Creates the live child on first use, attached full-size but invisible, so it appears only
     * once bindPageData has given it data; later calls return the same instance.
     */
    private fun getLivePage(): LivePage {
        if (livePage == null) {
            livePage = LivePage(context)
            addView(livePage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            livePage?.visibility = View.INVISIBLE
            livePage?.setOverlayLayoutIds(R.layout.page_live_overlay_container, R.id.live_status_view)
        }
        return livePage as LivePage
    }

    private fun getVideoPage(): VideoPage {
        if (videoPage == null) {
            videoPage = VideoPage(context)
            addView(videoPage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            videoPage?.visibility = View.INVISIBLE
            videoPage?.setOverlayLayoutIds(R.layout.page_video_overlay_container, R.id.media_status_view)
        }
        return videoPage as VideoPage
    }

    override fun bindPageData(pageData: Card, pos: Int) {
        //仅第一条推荐为直播流
        var liveRoomViewList = pageData.liveRoomView
        var liveVideoViewList = pageData.liveVideoView
        // A live card needs a non-empty room list, and only its first room is used; any earlier
        // video choice is dropped. If no branch matches, for example a video card with an empty
        // list, the previous choice is kept unchanged.
        if (pageData.cardType == CardType.LIVE_ROOM.code && liveRoomViewList != null && liveRoomViewList.size > 0) {
            liveRoomView = liveRoomViewList[0]
            liveVideoView = null
        } else if (pageData.cardType == CardType.VIDEO.code) {
            if (liveVideoViewList != null && liveVideoViewList.size > 0) {
                liveVideoView = liveVideoViewList[0]
                liveRoomView = null
            }
        }
        position = pos
        // Exactly one child is made visible; the other, if it already exists, is hidden but not
        // destroyed.
        if (liveRoomView != null) {
            getLivePage()?.bindPageData(pageData, pos)
            livePage?.visibility = View.VISIBLE
            videoPage?.visibility = View.INVISIBLE
        } else if (liveVideoView != null) {
            getVideoPage()?.bindPageData(pageData, pos)
            livePage?.visibility = View.INVISIBLE
            videoPage?.visibility = View.VISIBLE
        }
    }

    override fun onPageStart() {
        if (liveRoomView != null) {
            livePage?.onPageStart()
        } else if (liveVideoView != null) {
            videoPage?.onPageStart()
        }
    }

    override fun onPageShow() {
        if (liveRoomView != null) {
            livePage?.onPageShow()
        } else if (liveVideoView != null) {
            videoPage?.onPageShow()
        }
    }

    /**
     * With nothing bound, as after onPageStop, both existing children are resumed rather than
     * neither.
     */
    override fun onPageResume() {
        if (liveRoomView != null) {
            livePage?.onPageResume()
        } else if (liveVideoView != null) {
            videoPage?.onPageResume()
        } else {
            livePage?.onPageResume()
            videoPage?.onPageResume()
        }
    }

    override fun onPageHide() {
        if (liveRoomView != null) {
            livePage?.onPageHide()
        } else if (liveVideoView != null) {
            videoPage?.onPageHide()
        }
    }

    /**
     * onPageDestroy runs first because it routes on liveRoomView and liveVideoView; clearing them
     * before it would make it reach neither child. Both children are then stopped whatever was
     * bound.
     */
    override fun onPageStop() {
        onPageDestroy()
        livePage?.onPageStop()
        videoPage?.onPageStop()
        liveRoomView = null
        liveVideoView = null
        livePage?.visibility = View.INVISIBLE
        videoPage?.visibility = View.INVISIBLE
    }

    override fun onPageDestroy() {
        if (liveRoomView != null) {
            livePage?.onPageDestroy()
        } else if (liveVideoView != null) {
            videoPage?.onPageDestroy()
        }
    }

    override fun refreshPage() {
        if (liveRoomView != null) {
            livePage?.refreshPage()
        } else if (liveVideoView != null) {
            videoPage?.refreshPage()
        }
    }

    override fun setMode(mResizeMode: Int) {
    }

    override fun isPageVisible(): Boolean {
        return (liveRoomView != null || liveVideoView != null)
    }

    /**
     * Returns 0 when the bound card is a video or nothing is bound.
     */
    override fun getLivingAnchorId(): Long {
        return liveRoomView?.anchorId ?: 0L
    }

    override fun getLivingViewStatus(): Int {
        return -1
    }

    /**
     * The child not in use always gets false, so this call shows at most one player.
     */
    override fun setPlayerVisibility(isVisibility: Boolean) {
        if (liveRoomView != null) {
            livePage?.setPlayerVisibility(isVisibility)
            videoPage?.setPlayerVisibility(false)
        } else if (liveVideoView != null) {
            livePage?.setPlayerVisibility(false)
            videoPage?.setPlayerVisibility(isVisibility)
        }
    }

}
