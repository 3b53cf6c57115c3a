/*
 * Pages through voice rank banners in a ViewPager and can advance them automatically by posting
 * itself as a Runnable every AUTO_PLAY_INTERVAL ms. autoPlay holds the requested mode, and
 * scheduled records whether an advance is pending. Touches pause and resume playback, detaching
 * stops it and clears the adapter's click listener, and reattaching restores both. showBanners
 * picks a starting page near the middle of the adapter's range so the user can swipe either way.
 * onMeasure ties the height to the width, with bannerHeight as the minimum.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimorank.VoiceRankDetailInfo

class VoiceRankBannerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs), Runnable {
    private val adapterLazy = lazy { createAdapter(context) }
    private val bannerAdapter: BannerAdapter
        get() = adapterLazy.value
    private val loopEnabled = CommonUtil.isRtlLocale()

    @Volatile
    private var autoPlay = false
    @Volatile
    private var scheduled = false

    private val bannerHeight  = DisplayUtil.a(context, 70f)

    private var bannerClickListener: OnItemViewClickListener? = null

    init {
        adapter = bannerAdapter
    }

    /**
     * This runs from both onInterceptTouchEvent and onTouchEvent, so it may see one event twice.
     * That is harmless, because stopping is repeatable and restarting is guarded by scheduled.
     */
    private fun handleTouch(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) {
            stopAutoPlay()
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (autoPlay && !scheduled) {
                startAutoPlay()
            }
        }
    }

    private fun createAdapter(context: Context): BannerAdapter {
        return BannerAdapter(context)
    }

    fun showBanners(bannerData: List<VoiceRankDetailInfo>, curItemPosition: Int) {
        bannerAdapter.setBannerData(bannerData)
        val listSize = bannerData.size
        // 使用ViewPager的好处就是可以左右滑动，给位置好就可以实现伪无限循环
        // 设置viewpager的初始项目位置，保证后续可以左右滑动
        val pageSize = bannerAdapter.count

        // Example: with 3000 pages, 3 items and curItemPosition 1, progress is 1500 - 3 + 1 =
        // 1498. If the adapter reports no more pages than items, paging starts at 0.
        var progress = pageSize / 2
        if (pageSize > listSize) {
            progress -= listSize
            progress += curItemPosition
        } else {
            progress = 0
        }

        val currentItem: Int = progress

        val position = bannerAdapter.getRealPosition(currentItem)
        // Callers must pass a non-empty list, because the first element is read for this log line.
        LogUtil.debugFormat(TAG, bannerData[0].toString() + ",size=%s,realPosition=%s,currentItem=%s", listSize, position, currentItem)
        setCurrentItem(currentItem, false)
    }

    fun startAutoPlay() {
        // The guard stops repeated calls from posting the same Runnable twice. stopAutoPlay clears
        // any leftover callback before the new one is posted.
        if (!scheduled && autoPlay) {
            stopAutoPlay()
            postDelayed(this, AUTO_PLAY_INTERVAL)
            scheduled = true
        }
    }

    fun stopAutoPlay() {
        removeCallbacks(this)
        scheduled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bannerAdapter.onItemViewClickListener = bannerClickListener
        // Resumes playback that onDetachedFromWindow stopped, but only if auto play is still
        // wanted.
        if (autoPlay && !scheduled) {
            startAutoPlay()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (scheduled) {
            stopAutoPlay()
        }
        // Detaching drops the adapter's click listener. Auto play and the listener are restored on
        // reattach.
        bannerAdapter.onItemViewClickListener = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Example: a width of 1080 gives 214.16, which becomes 214. If bannerHeight is larger,
        // bannerHeight is used instead, and the height is always EXACTLY.
        val measuredHeight = (mWidth * 0.19830029f).let {
            if (it > bannerHeight) {
                it.toInt()
            } else {
                bannerHeight
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With no pages laid out, the touch is not consumed and playback is not paused.
        if (childCount == 0) {
            return false
        }
        handleTouch(ev)
        return super.onTouchEvent(ev)
    }

    override fun run() {
        // Wraps past the last page. For example, with 5 pages the page after index 4 is 0. The
        // move is animated.
        var next = this.currentItem + 1
        if (next > bannerAdapter.count - 1) {
            next = 0
        }
        this.setCurrentItem(next)
        // Reposts itself, so scheduled stays true for as long as the loop runs.
        postDelayed(this, AUTO_PLAY_INTERVAL)
    }

    fun setAutoPlay(isAutoPlay: Boolean) {
        // Auto play applies only with more than one page. Otherwise the pending advance is
        // cancelled, and autoPlay keeps its previous value.
        if (bannerAdapter.count > 1) {
            this.autoPlay = isAutoPlay
            if (autoPlay) {
                startAutoPlay()
            } else {
                stopAutoPlay()
            }
        } else {
            stopAutoPlay()
        }
    }

    fun setBannerData(bannerData: List<VoiceRankDetailInfo>) {
        showBanners(bannerData, 0)
    }

    fun setOnBannerClickListener(clickListener: OnItemViewClickListener?) {
        // Kept in its own field as well, so onAttachedToWindow can give it back to the adapter
        // after a detach has cleared it.
        bannerClickListener = clickListener
        bannerAdapter.onItemViewClickListener = clickListener
    }

    interface OnItemViewClickListener {
        fun onBannerClick(which: Int, banner: VoiceRankDetailInfo)
    }

    companion object {
        private const val TAG = "VoiceRankBannerContainer"
        private const val AUTO_PLAY_INTERVAL = 4000L
    }
}
