/*
 * Stacks one AnchorWishItemView per tally record in the same frame and rotates through them by
 * cross-fading every 5 seconds. Records arrive either through bindData or through the WishManager
 * listener registered in onFinishInflate; both store the list and call updateItems. updateItems
 * rebuilds the children when the count changes and rebinds them in place otherwise.
 * exchangeRunnable, posted after a rebuild, drives advanceIndex and crossFade, with currentIndex
 * naming the child on screen. release unregisters the listener, cancels rotation and stops the
 * WishManager countdown.
 */
package com.dallevex.nimo.live_view.wishactivity.wish

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.ItemTallyRecord
import java.util.concurrent.atomic.AtomicInteger

class AnchorWishListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Index of the child currently faded in; wraps back to 0 after the last record.
     */
    private val currentIndex = AtomicInteger(0)
    private var records: ArrayList<ItemTallyRecord>? = null
    private var isAnimating = false

    private fun updateItems(records: List<ItemTallyRecord>?) {
        LogUtil.info(
            TAG,
            "onItemTallyRecordTimerChanged : childcount $childCount"
        )
        // Null or empty input cancels rotation and leaves exactly one inactive placeholder item
        // sized 88x40dp.
        if (records.isNullOrEmpty()) {
            removeCallbacks(exchangeRunnable)
            if (childCount > 0) {
                removeAllViews()
            }
            val wishItemView = AnchorWishItemView(context)
            wishItemView.showInactive()
            wishItemView.visibility = View.VISIBLE
            addView(
                wishItemView, ResourceUtils.getDimensionPixelSize2(R.dimen.dp88), ResourceUtils.getDimensionPixelSize2(
                    R.dimen.dp40
                )
            )
            return
        }
        // On a size change, every child is rebuilt hidden and the posted runnable finds none
        // visible, so it shows child 0. On the same size, children are rebound by index so each
        // item diffs against its own previous record.
        if (childCount != records.size) {
            removeCallbacks(exchangeRunnable)
            removeAllViews()
            records.forEach {
                val wishItemView = AnchorWishItemView(context)
                wishItemView.bindData(it)
                wishItemView.visibility = View.GONE
                addView(
                    wishItemView, ResourceUtils.getDimensionPixelSize2(R.dimen.dp88), ResourceUtils.getDimensionPixelSize2(
                        R.dimen.dp40
                    )
                )
            }
            post(exchangeRunnable)
        } else {
            records.forEachIndexed { index, it ->
                val wishItemView = getChildAt(index) as? AnchorWishItemView
                wishItemView?.bindData(it)
            }
        }
    }

    private fun stopTimer() {
        WishManager.stopCountDownTimer()
    }

    private fun startTimer() {
        WishManager.startCountDownTimer()
    }

    /**
     * Both views stay visible during the 500ms fade; the hide animation starts when the show
     * animation starts, and the outgoing view is set GONE when the show animation ends.
     */
    private fun crossFade(showView: View, hideView: View) {
        showView.visibility = View.VISIBLE
        hideView.visibility = View.VISIBLE
        showView.alpha = 0f
        hideView.alpha = 1f
        showView.animate().alpha(1f).setDuration(500)
            .apply {
                val hideAnimator = hideView.animate().alpha(0f).setDuration(500)
                withStartAction {
                    hideAnimator.start()
                }.withEndAction {
                    hideView.visibility = View.GONE
                    isAnimating = false
                }
            }.start()
    }

    /**
     * Wraps the index: with 3 records, index 2 becomes 3, which equals the size, so it resets to 0
     * and child 0 fades in over child 2.
     */
    private fun advanceIndex() {
        val hideView = getChildAt(currentIndex.get())
        val currentRecords = records
        if (currentRecords != null && currentIndex.incrementAndGet() == currentRecords.size) {
                currentIndex.set(0)
        }
        val showView = getChildAt(currentIndex.get())
        if (hideView != null&& showView!=null) {
            crossFade(showView, hideView)
        }
    }

    private val tallyListener = object : WishManager.OnWishTallyRecordTimerListener {
        override fun onTallyRecordsChanged(tallyRecords: List<ItemTallyRecord>?) {
            // The listener stores a copy of the list, whereas bindData stores the caller's list
            // itself.
            records = tallyRecords?.let { ArrayList(it) }
            updateItems(tallyRecords)
        }
    }

    fun bindData(itemTallyRsp: ArrayList<ItemTallyRecord>?) {
        records = itemTallyRsp
        updateItems(itemTallyRsp)
        // The shared countdown runs only while some record has 1 to 300 seconds left, the same
        // range in which items show their countdown.
        if (!itemTallyRsp.isNullOrEmpty() && itemTallyRsp.any { it.iLeftTime in 1..300 }) {
            LogUtil.info(
                "AnchorWishListContainer",
                "AnchorWishListContainer : bindData 1"
            )
            startTimer()
        } else {
            LogUtil.info(
                "AnchorWishListContainer",
                "AnchorWishListContainer : bindData 2"
            )
            stopTimer()
        }
    }


    fun release() {
        WishManager.removeTallyRecordTimerListener(tallyListener)
        removeCallbacks(exchangeRunnable)
        stopTimer()
    }

    private val exchangeRunnable = object : Runnable {
        override fun run() {
            // Returns without rescheduling when the context is not a live FragmentActivity, which
            // ends the rotation loop.
            val activity = context as? FragmentActivity
            if (activity == null || CommonViewUtil.isActivityInvalid(activity))
                return
            if (childCount > 0) {
                // A single child is just shown and the runnable is not reposted, so no rotation
                // happens.
                if (childCount == 1) {
                    currentIndex.set(0)
                    getChildAt(0)?.visibility = View.VISIBLE
                    return
                }
                var hasVisibleChild = false
                // Any visible child triggers one advance, but advanceIndex works from
                // currentIndex, not from the index found here.
                for (index in 0 until childCount) {
                    val childView = getChildAt(index)
                    if (childView.visibility == View.VISIBLE) {
                        advanceIndex()
                        hasVisibleChild = true
                        break
                    }
                }
                if (!hasVisibleChild) {
                    currentIndex.set(0)
                    getChildAt(0)?.visibility = View.VISIBLE
                }
                // Reposts every 5000ms only while children exist; an empty container ends the
                // loop.
                postDelayed(this, 5000)
            }
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered only after XML inflation, so a container created in code does not get
        // listener updates; release removes the registration.
        WishManager.addTallyRecordTimerListener(tallyListener)
    }

    companion object {
        private const val TAG = "AnchorWishContainer"
    }
}
