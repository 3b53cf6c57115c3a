/*
 * A single page of a ranking pager that lists live rooms vertically in a RecyclerView. The layout
 * and list setup happen once in init. updateData then replaces the held room list, records which
 * page this is, and passes both to HomeRankItemAdapter. It also passes a click listener that
 * forwards each item click, with its page index and position, to the listener supplied by the
 * caller.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.home.ui.adapter.HomeRankItemAdapter
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.libcommon.R

class HomeRankItemPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var recyclerView: RecyclerView? = null // RecyclerView用于显示直播间列表

    var adapter: HomeRankItemAdapter? = null // 适配器

    /**
     * This view's own copy of the rooms; updateData clears and refills it rather than keeping the
     * caller's list.
     */
    var data: ArrayList<LiveRoomView> = ArrayList<LiveRoomView>()

    var pagerIndex: Int = 0

    var listener: HomeFollowRankPager.IOnClickListener? = null // 点击监听器

    init {
        initViews() // 初始化视图
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.list_item_home_rank_viewpager_single, this, true)
        recyclerView = findViewById(R.id.recycler_view)
        adapter = HomeRankItemAdapter(context)
        recyclerView?.adapter = adapter // 设置适配器
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) // 设置布局管理器
        recyclerView?.addItemDecoration(ItemSpacingDecoration(0, 0)) // 添加项间距装饰
        recyclerView?.itemAnimator = null // 设置项动画为空
    }

    fun updateData(data: ArrayList<LiveRoomView>, pagerIndex: Int, listener: HomeFollowRankPager.IOnClickListener?) {
        this.data.clear()
        this.data.addAll(data)
        this.pagerIndex = pagerIndex
        this.listener = listener
        // The wrapper calls the listener given to this call. If that listener is null, item clicks
        // are ignored.
        adapter?.updateData(this.data, pagerIndex, object : HomeFollowRankPager.IOnClickListener {
            override fun onPageItemClick(pageIndex: Int, data: LiveRoomView?, positionInOneIndex: Int) {
                listener?.onPageItemClick(pageIndex, data, positionInOneIndex)
            }
        })
    }

}
