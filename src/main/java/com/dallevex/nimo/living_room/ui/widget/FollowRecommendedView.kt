/*
 * A closable panel that shows a title and a horizontal list of recommended anchors. The list
 * belongs to an AnchorAdapter, and this view forwards follow callbacks, follow-state changes and
 * the stream context to it. anchorName must be set before setViewData, because the title is
 * formatted only at that moment. setLiveStatus both informs the adapter and sends a tracking
 * event.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.common.bean.FollowDataInfo
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp

class FollowRecommendedView : FrameLayout {

    private var titleView: TextView? = null
    private var adapter: AnchorAdapter? = null
    /**
     * Read only in setViewData; while it is empty the title is formatted with an empty name.
     */
    var anchorName: String = ""
    var followListener: AnchorAdapter.IFollowListener? = null
        set(value) {
            field = value
            adapter?.setFollowListener(value)
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun setFollowed(id: Long) {
        adapter?.markFollowed(id)
    }

    private fun setUnfollowed(anchorId: Long) {
        adapter?.unmarkFollowed(anchorId)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_followed_recommended, this, true)
        val closeView = view.findViewById<ImageView>(R.id.close)
        titleView = view.findViewById(R.id.title)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The list scrolls sideways and is not reversed, so the first anchor sits at the start
        // edge.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = AnchorAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(CommonItemDecoration(12f.dpToPx(), 12f.dpToPx(), 0, 0))
        // Closing only hides the panel; no listener is told about it.
        closeView.setOnClickListener {
            setVisibility(View.GONE)
        }
    }

    /**
     * 数据打点  流状态： 直播or下播
     */
    fun setLiveStatus(isLive: Boolean, streameruid: Long) {
        // For example, isLive=false and streameruid=42 produce type "offlive" and streameruid
        // "42".
        val params = mapOf(
            "type" to if(isLive) "live" else "offlive",
            "streameruid" to streameruid.toString()
        )

        // The adapter receives the stream context before the tracking event is sent.
        adapter?.setStreamContext(isLive, streameruid)

        DataTrackerManager.getInstance().track("sys/show/bigstreamer_related_follow_recommended", params)
    }

    /**
     *  关注变化时 更新 adapter
     */
    fun updateFollowState(info : FollowDataInfo) {
        // Each change is applied to the adapter by anchor id; a follow marks that anchor and
        // anything else unmarks it.
        if (info.isFollow)
            setFollowed(info.anchorId)
        else
            setUnfollowed(info.anchorId)
    }

    fun setViewData(data : AnchorAssociateRecommendRsp) {
        titleView?.text = String.format(ResourceUtils.getString(R.string.bigstreamer_related_recommend), anchorName)
        // The adapter receives the live room list from the response; the title above is formatted
        // from the current anchorName first.
        adapter?.setAnchors(data.liveRoomList.liveRoomViewList)
    }

}
