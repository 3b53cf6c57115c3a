/*
 * Shows videos as a horizontally scrolling row of small cards inside a frame. Every constructor
 * builds a RecyclerView with a horizontal linear layout and a private inner adapter that reads the
 * shared videos list. setData replaces that list and rebinds everything, and each bind forwards
 * show, tap and author-tap events with the item to the optional OnVideoCardItemListener.
 */
package com.dallevex.nimo.common.widget.videocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.R

class VideoCardSmallListView : FrameLayout {
    lateinit var recyclerView: RecyclerView
    private val videos = mutableListOf<LiveVideoView>()
    private lateinit var videoAdapter: VideoAdapter
    var onVideoCardItemListener: OnVideoCardItemListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        recyclerView = RecyclerView(context)
        val manager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager
        videoAdapter = VideoAdapter()
        recyclerView.adapter = videoAdapter
        addView(
            recyclerView, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Copies the given items into the view's own list, so later changes to the caller's list are
     * not shown until setData is called again; an empty list clears the row.
     */
    fun setData(data: List<LiveVideoView>) {
        videos.clear()
        videos.addAll(data)
        videoAdapter.notifyDataSetChanged()
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return videos.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as VideoCardViewHolder
            // Each card gets only an end margin of dp5, which spaces it from the next card;
            // setItemMargins mirrors this for right-to-left locales.
            val margin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp5)
            val data = videos[position]
            vh.setItemMargins(0, 0, margin, 0)
            vh.bind(data)
            // A fresh listener on every bind captures this item's data and bind-time position, so
            // a recycled holder reports the item it now shows.
            vh.setItemClickListener(object : VideoCardViewHolder.ItemClickListener {
                override fun onAuthorClick() {
                    onVideoCardItemListener?.onAuthorClick(data)
                }

                override fun onItemClick() {
                    onVideoCardItemListener?.onItemClick(vh.itemView, position, data)
                }
            })
            // Fires on every bind, so the same item can be reported again when it scrolls back
            // into view or after setData.
            onVideoCardItemListener?.onItemShow(vh.itemView, position, data)
        }

        /**
         * Inflating against the parent without attaching gives the item RecyclerView layout
         * params, which setItemMargins casts to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(
                VideoCardViewHolder.getSmallItemLayout(),
                parent,
                false
            )
            return VideoCardViewHolder(itemView)
        }
    }
}
