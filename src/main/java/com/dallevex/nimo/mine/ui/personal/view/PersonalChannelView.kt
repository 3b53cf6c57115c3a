/*
 * Shows a user's channels in a two-column grid backed by UserChannelItemAdapter. updateData copies
 * the caller's list into this view's own list and pushes it, together with the user ID, to the
 * adapter.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.mine.ui.personal.adapter.UserChannelItemAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil

class PersonalChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var view: View? = null

    private var recyclerView: RecyclerView? = null

    private var adapter: UserChannelItemAdapter? = null

    private var detailList: ArrayList<Any?>? = null

    private var udbUserId: Long? = 0

    private var itemSpacing = 0

    init {
        itemSpacing = DensityUtil.dipToPx(context, 8f)
        initView()
    }

    private fun initView() {
        view = inflate(context, R.layout.personal_channel_view, this)
        recyclerView = view?.findViewById(R.id.recyclerview)
        val mContext = context
        adapter = UserChannelItemAdapter(mContext)
        recyclerView?.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView?.adapter = adapter
    }

    private fun refreshAdapter() {
        // The cast is unchecked, so every element of detailList must be a GameEntity for the
        // adapter to use it.
        adapter?.updateChannels(udbUserId, detailList as List<com.dallevex.nimo.homepage.data.response.GameEntity>?)
    }

    fun updateData(udbUserId: Long?, mDetailList: ArrayList<Any?>?) {
        this.udbUserId = udbUserId
        // A null list still updates udbUserId but returns before refreshing, so the adapter keeps
        // showing the previous channels.
        if (mDetailList == null) {
            return
        }
        if (detailList == null) {
            detailList = ArrayList()
        }
        // Clearing and refilling one reused list means later changes to the caller's list do not
        // reach the adapter until updateData is called again.
        detailList?.clear()
        detailList?.addAll(mDetailList)
        refreshAdapter()

    }
}
