/*
 * Floating panel that shows the ranking list and starts hidden. show() passes the data to a
 * RealTimeTop5Adapter and shows the empty-text view when the list is null or empty. When the panel
 * was opened automatically, show() also schedules a hide after 15 seconds. That hide goes through
 * the bound RealTimeRankHelper, so bindHelper must be called first. Without it, the timed hide
 * does nothing, and the adapter has no listener for its taps.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.livingroom.bean.SimpleAnchorRankBean
import com.dallevex.nimo.utils.LogUtil

class RealTimeTop5Panel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    private var rootView: View? = null

    private var recyclerView: RecyclerView? = null

    private var emptyText: TextView? = null

    private var adapter: RealTimeTop5Adapter? = null

    private var clickListener: RealTimeRankHelper.IClickListener? = null

    private var helper: RealTimeRankHelper? = null

    /**
     * Posted on this view by show(), and removed by cancelHide. It asks the helper to hide the
     * panel rather than calling hide() directly.
     */
    private var hideRunnable: Runnable? = null

    init {
        initView()
    }

    private fun initView() {
        rootView = View.inflate(context, R.layout.real_time_top5_panel, this)

        rootView?.run {
            recyclerView = findViewById(R.id.recyler_view)
            emptyText = findViewById(R.id.text)
        }

        adapter = RealTimeTop5Adapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        recyclerView?.adapter = adapter

        // Starts hidden until show() is called.
        visibility = View.GONE

        hideRunnable = Runnable {
            LogUtil.info("RealTimeTop5Panel", "RealTimeTop5Panel : runnable hide")
            helper?.setPanelVisible(RealTimeRankHelper.Type.RealTimeTop5Panel, false, false)
        }

    }

    fun hide() {
        visibility = View.GONE
    }

    fun cancelHideSafely() {
        runCatching { cancelHide() }
    }

    /**
     * Removes every pending post of hideRunnable from this view. It does nothing when no post is
     * pending.
     */
    fun cancelHide() {
        hideRunnable?.run {
            runCatching {
                removeCallbacks(this)
                LogUtil.info("RealTimeTop5Panel", "RealTimeTop5Panel : removeRunnable ")
            }
        }
    }

    fun show(newList: ArrayList<SimpleAnchorRankBean>?, giftRankBean: GiftRankBean?, isAutoShow : Boolean) {
        runCatching {
            visibility = View.VISIBLE
            adapter?.setData(newList, giftRankBean)
            if (newList != null && newList.size > 0) {
                emptyText?.visibility = View.GONE
            } else {
                emptyText?.visibility = View.VISIBLE
            }
            // Cancelling before posting restarts the timer instead of stacking posts. For example,
            // automatic shows at 0 s and 10 s hide the panel at 25 s, not at 15 s.
            if (isAutoShow) {
                cancelHide()
                postDelayed(hideRunnable, 15_000L)
            } else {
                //用户手动点击显示（非自动显示） 则不自动隐藏
                cancelHide()
            }
        }
    }

    fun bindHelper(
        realTimeHelper: RealTimeRankHelper?,
        iClickListener: RealTimeRankHelper.IClickListener?
    ) {
        helper = realTimeHelper
        clickListener = iClickListener
        adapter?.setClickListener(iClickListener)
    }

    /**
     * On every intercept pass, this asks the ancestors not to intercept the gesture, so scrolls
     * inside the panel are not taken by a scrolling parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

}
