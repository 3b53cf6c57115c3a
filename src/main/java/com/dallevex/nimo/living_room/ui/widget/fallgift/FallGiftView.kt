/*
 * A layout that spawns falling gift items once it has a config and hands finished items back into
 * a small reuse pool. Setting a config posts a spawn run that draws a count from the config's
 * limits, positions each item against this view's measured size and the gift box location, shows
 * it, and reports the count. Each item calls back here when it reaches the gift box or disappears.
 * Arrivals report a collection with the config's gift id, and either way the item is posted back
 * to the pool. The pool keeps at most three idle children and removes any extra from the layout.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo

class FallGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FallGiftItemView.OnFallListener {

    interface OnFallViewGiftListener : OnFallGiftListener {
        fun onFallStarted(fallNum: Int)
    }

    private val tag: String = "FallGiftView"

    private val maxPoolSize = 3
    private val itemPool = ArrayList<FallGiftItemView>()

    private val randomGenerator = RandomGenerator()

    var onFallGiftViewListener: OnFallViewGiftListener? = null

    /**
     * Runs on the view's handler, so measuredWidth and measuredHeight are read after the post; if
     * the config was cleared meanwhile, nothing spawns.
     */
    private val fallRunnable = Runnable {
        configInfo?.let {
            val giftNum = randomGenerator.nextIntInRange(it.iMinLimitNum, it.iMaxLimitNum)
            LogUtil.info(tag, "startFall giftNum : $giftNum")
            for (i in 0 until giftNum) {
                val itemView = getItemView()
                itemView.prepare(measuredWidth, measuredHeight, giftBoxLocation)
                itemView.show()
            }
            // Reported only after every item of the round is shown.
            onFallGiftViewListener?.onFallStarted(giftNum)
        }
    }

    private var giftBoxLocation: IntArray? = null

    private var configInfo: FallGiftConfigInfo? = null

    init {
        disableClipping()
    }

    private fun createItemView(): FallGiftItemView {
        val itemView = FallGiftItemView(context)
        // Added once and kept as a child while pooled, hidden until the item's own show call.
        addView(itemView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        itemView.visibility = View.INVISIBLE
        return itemView
    }

    private fun disableClipping() {
        CommonUtil.setClipEnabled(this, false)
    }

    /********************************************************************************************************************
     * Pool
     */

    @MainThread
    private fun getItemView(): FallGiftItemView =
        if (itemPool.size > 0) {
            // Oldest idle item first; it is already a child of this view, so it is not re-added.
            itemPool.removeAt(0)
        } else {
            createItemView().apply {
                // The listener is set only at creation, and pooled items keep it across reuse.
                setOnFallListener(this@FallGiftView)
            }
        }

    private fun recycleItemView(fallItemView: FallGiftItemView) {
        // When the view is detached the handler is null, so the item is neither pooled nor
        // removed.
        handler?.post {
            addToPool(this@FallGiftView, fallItemView)
        }
    }

    override fun onGiftBoxArrived(fallItemView: FallGiftItemView) {
        configInfo?.let { onFallGiftViewListener?.onGiftCollected(it.iFallGiftId) }
        recycleItemView(fallItemView)
    }

    override fun onFallDisappeared(fallItemView: FallGiftItemView) {
        recycleItemView(fallItemView)
    }

    /********************************************************************************************************************
     * Generate Fall Gift
     */

    fun setFallConfig(configInfo: FallGiftConfigInfo?) {
        this.configInfo = configInfo

        // Cancels a spawn not yet run, so repeated calls start at most one pending round; a null
        // config only cancels.
        handler?.removeCallbacks(fallRunnable)

        if(configInfo != null) {
            handler?.post(fallRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(fallRunnable)
    }

    fun setGiftBoxLocation(giftBoxLocation: IntArray?) {
        this.giftBoxLocation = giftBoxLocation
        // Updates pooled children too, so reused items fall toward the new location.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FallGiftItemView) {
                child.setGiftBoxLocation(this.giftBoxLocation)
            }
        }
    }

    companion object {
        // Keeps the finished item for reuse while the pool has room, otherwise drops it from the layout
        private fun addToPool(view: FallGiftView, fallItemView: FallGiftItemView) {
            // For example, if five items finish while the pool is empty, the first three are
            // pooled and the last two removed.
            if (view.itemPool.size < view.maxPoolSize) {
                view.itemPool.add(fallItemView)
            } else {
                view.removeView(fallItemView)
            }
        }
    }
}
