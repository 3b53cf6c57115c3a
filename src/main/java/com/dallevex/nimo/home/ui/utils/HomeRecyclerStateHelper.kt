/*
 * Watches a HomeRecyclerView's scrolling and decides when to tell a listener which items are
 * visible, so that living content can be loaded. The scroll listener is added on construction.
 * When scrolling settles after the finger is lifted, it records cover-load metrics and then checks
 * living is enabled, no floating window is shown, the list type is expected and pull-living is on.
 * Only then does it compute the visible range through HomeLivingRecyclerViewHelper and pass it on
 * with the adapter's wrapped start position. Other state changes report a slide, and every scroll
 * step is forwarded as is.
 */
package com.dallevex.nimo.home.ui.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter
import com.dallevex.nimo.home.ui.widget.HomeRecyclerView
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.LogUtil

import huya.com.libmonitor.cover.HomeCoverLoadUtil

internal class HomeRecyclerStateHelper(
    private val recyclerView: HomeRecyclerView,
    livingEnable: Boolean,
    private var homeLivingViewHelper: HomeLivingViewHelper,
    private val listener: IRecyclerViewStateListener?
) {

    companion object {
        private const val TAG = "HomeRecyclerStateHelper"
    }

    private var snapPlayPosition: Int = 0
    /**
     * Starts false, so no visibility range is sent until setPullLivingRoom(true) is called.
     */
    private var pullLivingRoom: Boolean = false
    private var adapter: SnapPlayAdapter? = null
    /**
     * Fixed at construction; no method shown changes it.
     */
    private var livingEnabled = livingEnable

    init {
        // The view must already have a SnapPlayAdapter attached, otherwise this cast throws during
        // construction.
        adapter = recyclerView.adapter as SnapPlayAdapter
        addScrollListener()
    }

    private fun addScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private fun notifyVisibilityChanged(
                firstToLastCompleteArray: IntArray,
                snapPlayerStartPosition: Int
            ) {
                // Only a successful getVisibleRange result has two elements; a single element is
                // an error code and is just logged.
                if (firstToLastCompleteArray.size == 2) {
                    this@HomeRecyclerStateHelper.listener?.onVisibilityRangeChanged(
                        firstToLastCompleteArray,
                        snapPlayerStartPosition
                    )
                } else {
                    LogUtil.info(
                        TAG,
                        "${TAG} : onScrollStateChanged error: ${firstToLastCompleteArray[0]}"
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Refreshed on every state change; invokeWithVisibleRange reads it again before
                // calling the listener.
                snapPlayPosition = adapter?.getWrappedStartPosition() ?: 0
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when scrolling has fully stopped and the view's last recorded touch
                // was ACTION_UP, not on an idle state reached another way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    this@HomeRecyclerStateHelper.recyclerView.motionEventState == MotionEvent.ACTION_UP) {
                    HomeCoverLoadUtil.recordResDownloading(GiftResourceDownloader.instance.hasPendingDownloads())
                    HomeCoverLoadUtil.reportLoadMemoryCover()
                    LogUtil.info(
                        TAG,
                        "${TAG} : onScrollStateChanged float: ${LivingFloatingWindowManager.isFloatingShown()}, isLivingEnable: $livingEnabled, isPullLivingRoom\uff1a $pullLivingRoom, type: ${homeLivingViewHelper.returnExpectType()}"
                    )
                    //notify to load living
                    if (!livingEnabled || LivingFloatingWindowManager.isFloatingShown()) {
                        return
                    }
                    // The three early returns all come after the metrics and log above, so those
                    // are recorded even when no range is sent.
                    if (homeLivingViewHelper.returnExpectType() != HomeLivingViewHelper.Type.TYPE_LIST) return
                    if (!pullLivingRoom) return
                    invokeWithVisibleRange(recyclerView) { firstToLastCompleteArray, snapPlayerStartPosition ->
                        notifyVisibilityChanged(firstToLastCompleteArray, snapPlayerStartPosition)
                    }
                } else {
                    // Runs for every non-idle state, and for idle without ACTION_UP, so a single
                    // gesture can report more than one slide.
                    HomeDataReport.reportHomeScreenSlide()
                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listener?.onRecyclerViewScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * The range is taken with start offset 0, so it holds raw adapter positions; the wrapped start
     * position is passed separately for the callback to apply.
     */
    fun invokeWithVisibleRange(
        recyclerView: RecyclerView,
        runnable: (firstToLastCompleteArray: IntArray, snapPlayerStartPosition: Int) -> Unit,
    ) {
        val firstToLastCompleteArray =
            HomeLivingRecyclerViewHelper.getVisibleRange(recyclerView, 0)
        snapPlayPosition = adapter?.getWrappedStartPosition() ?: 0
        runnable.invoke(firstToLastCompleteArray, snapPlayPosition)
    }

    fun setPullLivingRoom(isPullLivingRoom: Boolean) {
        pullLivingRoom = isPullLivingRoom
    }

    interface IRecyclerViewStateListener {
        fun onVisibilityRangeChanged(
            firstToLastCompleteVisibilityArray: IntArray,
            snapPlayerStartPosition: Int
        )

        fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
