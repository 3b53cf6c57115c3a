/*
 * Plays the timeline in a preview window and lets a ChangeStickerManager draw stickers over it
 * through a MultipleRectLayout. The fragment acts as the manager's ChangeHeadListener and forwards
 * those events to mChangeHeadListener; it also receives the player context's seek callbacks.
 * mSelectTime and mResetTime link the two: the first requested time is sought again once if the
 * player reports a seek to zero, and a seek landing exactly on mResetTime makes the manager
 * initialise its current rect.
 */
package com.duowan.live.anchor.uploadvideo.changehead

import android.view.ViewTreeObserver
import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.fragment.HyVideoPreviewFragment
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.MultipleRectLayout
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.one.util.UiUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.svkit.edit.SvPlayerContextRenderCallBack

class ChangeHeadPreviewFragment : HyVideoPreviewFragment(), ChangeHeadListener, SvPlayerContextRenderCallBack {
    private val mDrawLayout by lazy {
        findViewById(R.id.draw_layout) as MultipleRectLayout?
    }

    private val mStickerManager = ChangeStickerManager()
    var mChangeHeadListener: ChangeHeadListener? = null
    /**
     * -1 means no time has been requested yet; -2 means the initial time has already been sought
     * again in onSeek.
     */
    private var mSelectTime = -1L
    /**
     * Seek time at which onSeek initialises the manager's rect; -1 disables that step.
     */
    private var mResetTime = -1L

    override fun getLayoutViewId(): Int {
        return R.layout.video_fragment_change_head_preview
    }

    override fun clearLister() {
        super.clearLister()
        mStickerManager.release()
    }

    /**
     * The manager gets the window, timeline and rect layout before super.initData runs; the seek
     * callback is registered only afterwards.
     */
    override fun initData() {
        mStickerManager.playerWindow = mLiveWindow
        mStickerManager.timeline = mTimeline
        mStickerManager.setRectLayout(findViewById(R.id.draw_layout) as MultipleRectLayout?)
        mStickerManager.listener = this

        super.initData()
        mPlayerContext?.setSeekCallBack(this)
    }


    fun setTimeLine(timeMs: Long) {
        if (mSelectTime == -1L) {
            mSelectTime = timeMs
        }
        mResetTime = timeMs
        seekTimeline(timeMs)
    }

    override fun setLiveWindowRatio(ratio: Int, height: Int) {
        val point = UiUtil.getScreenSize()
        val screenWidth = point.x
        val screenHeight = point.y


        // One-shot listener that removes itself on its first call and reports the gap below the
        // player. For example, screen height 2000, top 200 and height 600 give 1200. It is
        // attached before setLiveWindowLayoutParam, so the layout that this call causes is
        // observed.
        mPlayerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mPlayerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val location = IntArray(2)
                mPlayerLayout.getLocationOnScreen(location)
                onLiveWindowSize(screenHeight - location[1] - mPlayerLayout.height)
            }

        })
        setLiveWindowLayoutParam(ratio, height, screenWidth)
    }


    /**
     * Left empty; seek times reach mChangeHeadListener through onSeek instead.
     */
    override fun onSeekTime(timeMs: Long) {
    }

    /**设置贴纸信息*/
    fun setStickerArray(mStickerArray: ArrayList<StickerInfo>, originalArray: ArrayList<StickerInfo>) {
        mStickerManager.stickerAnimList = mStickerArray
        mStickerManager.originalStickers = originalArray

        // Timeline stickers are rebuilt from the animated list; the original list is only stored,
        // for getOriginalArray.
        val array = HyTimelineUtil.rebuildStickers(mTimeline, mStickerArray)
        mStickerManager.timelineStickers = array
    }

    fun getStickerFromTimeline():ArrayList<StickerInfo>{
        return mStickerManager.exportStickers()
    }


    fun getOriginalArray() : ArrayList<StickerInfo>?{
        return mStickerManager.originalStickers
    }


    /**
     * 添加贴纸
     */
    fun addAnimateStickers(imagePath: String, stickerPath: String) {
        mStickerManager.applySticker(imagePath, stickerPath)
        L.info("ChangeHeadPreviewFragment", "addVideoSticker finish!")
    }

    override fun getLiveWindowHeight(): Int {
        return DensityUtil.dip2px(ArkValue.gContext, 375f)
    }


    /**监听seek*/
    override fun onSeek(timeStampMS: Long, spendTime: Long) {
        L.info("hwl", "onSeek,timeMs=$timeStampMS"+"spendTime=$spendTime")
        // Runs later on the draw layout's UI queue and is skipped if that layout is absent.
        // Example: setTimeLine(5000) sets both fields to 5000. A reported seek to 0 then seeks to
        // 5000 again and sets mSelectTime to -2. When that seek reports 5000, it matches
        // mResetTime, so the rect is initialised and listeners get 5000.
        mDrawLayout?.post {
            if (timeStampMS == 0L && mSelectTime >= 0) {
                val time = mSelectTime
                mSelectTime = -2
                seekTimeline(time)
            } else {
                if (timeStampMS == mResetTime) {
                    mStickerManager.initCurrentRect(timeStampMS)
                }
                mChangeHeadListener?.onSeekTime(timeStampMS)
            }
        }
    }

    /**监听渲染*/
    override fun onRender(timeMs: Long, spendTime: Long) {
        L.info("hwl", "onRender,timeMs=$timeMs"+"spendTime=$spendTime")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With reset, the current position becomes mResetTime, so the seek below ends in
     * initCurrentRect; without reset, -1 suppresses that step.
     */
    override fun onRefeshTime(reset: Boolean) {
        mChangeHeadListener?.onRefeshTime(reset)

        val currentTime = mPlayerContext.currentPosition
        mResetTime = if (reset) {
            currentTime
        } else {
            -1L
        }
        seekTimeline(currentTime)
    }

    override fun onShowStickerList(show: Boolean, id: Int) {
        mChangeHeadListener?.onShowStickerList(show, id)
    }

    override fun onLiveWindowSize(bottom: Int) {
        mChangeHeadListener?.onLiveWindowSize(bottom)
    }

}
