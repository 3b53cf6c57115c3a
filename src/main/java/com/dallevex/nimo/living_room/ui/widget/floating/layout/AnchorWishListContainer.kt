/*
 * Shows a list of wish items one at a time and cross-fades to the next one every five seconds.
 * bindData pushes the records into the activity-scoped view model's records LiveData. The observer
 * registered in onFinishInflate then either rebinds the existing children in place or rebuilds
 * them all hidden and restarts the rotation runnable. counter holds the index of the visible child
 * and is shared by the runnable and showNextItem. The observer exists only when the context is a
 * FragmentActivity, and clearData detaches it.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorWishViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.ItemTallyRecord
import huya.com.libcommon.R
import java.util.concurrent.atomic.AtomicInteger

class AnchorWishListContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Index of the child currently on screen; it wraps at records.size, so with 3 records it goes
     * 0, 1, 2, 0.
     */
    private val counter = AtomicInteger(0)
    private var isAnimating = false
    /**
     * Last list given to bindData; showNextItem uses its size to wrap counter, so it has to match
     * the number of children.
     */
    private var records: ArrayList<ItemTallyRecord>? = null
    private var viewModel: AnchorWishViewModel? = null

    init {
        if (context is FragmentActivity) {
            viewModel = ViewModelProviders.of(context).get(AnchorWishViewModel::class.java)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (context is FragmentActivity) {
            viewModel?.records?.observe(context as FragmentActivity, Observer{
                // When the size is unchanged the children are reused, so the running rotation
                // continues and only their content is refreshed.
                if (it != null && childCount == it.size) {
                    it.forEachIndexed { index, record ->
                        val itemView = getChildAt(index)
                        if (itemView is AnchorWishItemView) {
                            itemView.bindData(record)
                        }
                    }
                } else {
                    // Cancels the pending rotation before the rebuild, so the post below does not
                    // leave two loops running.
                    removeCallbacks(exchangeWishTypeRunnable)
                    removeAllViews()
                    it?.forEach { record ->
                        val itemView = AnchorWishItemView(context)
                        itemView.bindData(record)
                        // Every new child starts hidden; the runnable later makes the first one
                        // visible.
                        itemView.visibility = View.GONE
                        addView(itemView, ResourceUtils.getDimensionPixelSize(R.dimen.dp88), ResourceUtils.getDimensionPixelSize(R.dimen.dp40))
                    }
                    post(exchangeWishTypeRunnable)
                }
            })
        }

    }

    fun bindData(records: ArrayList<ItemTallyRecord>?) {
        this.records = records
        viewModel?.records?.value = records
        // The countdown runs only while some record has iLeftTime from 1 to 300 inclusive; a null
        // list, or one with all values outside that range, stops it.
        if (records?.any { it.iLeftTime in 1..300 } == true) {
            LogUtil.log("AnchorWishListContainer", "AnchorWishListContainer : bindData 1")
            startCountDown()
        } else {
            LogUtil.log("AnchorWishListContainer", "AnchorWishListContainer : bindData 2")
            stopCountDown()
        }
    }

    /**
     * With the observers removed, setting the value to null afterwards no longer rebuilds or
     * clears the children.
     */
    fun clearData() {
        stopCountDown()
        if (context is FragmentActivity) {
            viewModel?.records?.removeObservers(context as FragmentActivity)
        }
        viewModel?.records?.value = null
    }

    private fun stopCountDown() {
        viewModel?.stopCountDownTimer()
    }

    private fun startCountDown() {
        viewModel?.startCountDownTimer()
    }

    /**
     * Both fades start together and last 500 ms, so the two views overlap during the swap; at the
     * end hideView becomes GONE and no longer takes part in layout.
     */
    private fun animateSwap(showView: View, hideView: View) {
        showView.visibility = View.VISIBLE
        hideView.visibility = View.VISIBLE
        showView.alpha = 0f
        hideView.alpha = 1f
        val showAnimator = showView.animate().alpha(1f).setDuration(500)
        val hideAnimator = hideView.animate().alpha(0f).setDuration(500)
        showAnimator.withStartAction {
            hideAnimator.start()
        }.withEndAction {
            hideView.visibility = View.GONE
            isAnimating = false
        }.start()
    }

    private fun showNextItem() {
        val currentView = getChildAt(counter.get())

        // Wraps when the incremented index reaches the record count, e.g. size 3: counter 2
        // becomes 3 and is reset to 0.
        if (records != null && counter.incrementAndGet() == records!!.size) {
            counter.set(0)
        }

        val nextView = getChildAt(counter.get())

        // If either index falls outside the children, no swap happens.
        if (currentView != null && nextView != null) {
            animateSwap(nextView, currentView)
        }
    }

    // Cycles through the wish items, switching to the next one every 5 seconds
    private val exchangeWishTypeRunnable = object : Runnable {
        override fun run() {
            val activity = context as? FragmentActivity ?: return
            // Returning here does not repost, so the rotation stays stopped until the observer
            // posts it again.
            if (CommonViewUtil.isActivityInvalid(activity) || childCount <= 0) {
                return
            }
            val childCount = childCount
            // A single item needs no rotation, so the loop ends here without rescheduling.
            if (childCount == 1) {
                counter.set(0)
                getChildAt(0)?.visibility = View.VISIBLE
                return
            } else if (children.none { view ->
                    view.visibility == View.VISIBLE
                }) {
                // No child is visible right after a rebuild, so the first one is shown at once
                // without animation.
                counter.set(0)
                getChildAt(0)?.visibility = View.VISIBLE
            } else {
                showNextItem()
            }
            // Reposts itself, which keeps the 5000 ms cycle going.
            postDelayed(this, 5000)
        }
    }

}
