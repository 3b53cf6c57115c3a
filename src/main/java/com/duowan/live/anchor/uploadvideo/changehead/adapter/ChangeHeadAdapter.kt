/*
 * Shows video thumbnails in a list with one selected row. Binding a row calls loadFrame, which
 * either returns a cached frame or starts a request and stores that request's task id on the item.
 * onIconReady later finds the row by that id and rebinds it, so the second bind finds the frame in
 * the cache. A click on a row's overlay reads the row position from the view tag and goes through
 * setSelectedPosition, which stores it, reports it to the callback and redraws the list.
 */
package com.duowan.live.anchor.uploadvideo.changehead.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.VideoFrameGenerator
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder

open class ChangeHeadAdapter : BaseRecyclerAdapter<VideoMsgInfo>(), VideoFrameGenerator.IconCallback {
    private  val frameGenerator = VideoFrameGenerator() //获取视频缩略图的工具

    /**
     * Index of the highlighted row. It starts at the first row and is compared with each row's
     * position on bind.
     */
    private var selectedPosition = 0

    private var callback: IChangeHeadAdapterCallback? = null

    init {
        initGenerator()
    }

    private fun initGenerator() {
        // Registering here means frames requested in loadFrame are reported back to onIconReady.
        frameGenerator.setIconCallback(this)
    }

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.video_item_change_head
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        val holder = ItemHolder(itemView, viewType, this)
        // The overlay's clicks go to this adapter's onClick, which relies on the position that
        // setData stores in the view tag.
        holder.mVwForce?.setOnClickListener(this)
        return holder
    }

    class ItemHolder(itemView: View?, viewType: Int, adapter: ChangeHeadAdapter) : ItemViewHolder<VideoMsgInfo, ChangeHeadAdapter>(itemView, viewType, adapter) {
        private var mIvIcon: ImageView? = null
        var mVwForce: View? = null
        override fun initView(item: View) {
            mIvIcon = findItemView(item, R.id.iv_icon) as ImageView?
            mVwForce = findItemView(item, R.id.vw_force)
        }

        override fun setData(info: VideoMsgInfo, position: Int) {
            val callback = getCallback()
            if (callback != null) {
                val bitmap = callback.loadFrame(info)
                if (mIvIcon != null) {
                    mIvIcon!!.setImageBitmap(bitmap)
                }
                if (mVwForce != null) {
                    mVwForce!!.isSelected = position == callback!!.getSelectedPosition()
                }

                if (mVwForce != null) {
                    mVwForce!!.tag = position
                }
            }
        }
    }

    /**
     * The delivered bitmap is not used directly. The first row whose item holds this task id is
     * rebound, and its setData reads the frame back through loadFrame. If no row matches, nothing
     * happens.
     */
    override fun onIconReady(icon: Bitmap?, filePath: String?, timestamp: Long, taskId: Long) {
        val size = mDataSource.size
        for (i in 0 until size) {
            if (mDataSource[i].taskId == taskId) {
                notifyItemChanged(i)
                return
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition;
    }

    fun loadFrame(info: VideoMsgInfo): Bitmap? {
        // The timestamp is multiplied by 1000 for both the cache lookup and the request, so a
        // timestamp of 2 is passed as 2000.
        var bitmap = frameGenerator.getIconFromCache(info.videoPath, info.timestamp * 1000, true)
        if (bitmap == null) {
            // -1 means no request has been made yet, and 0 means the frame was served from the
            // cache and may since have been evicted. A row that rebinds while its frame is pending
            // does not request the frame again.
            if (info.taskId == -1L || info.taskId == 0L) {
                info.taskId = frameGenerator.requestIcon(info.videoPath, info.timestamp * 1000, true, false)
            }
        } else {
            info.taskId = 0
        }
        return bitmap
    }

    override fun onClick(v: View) {
        super.onClick(v)

        if (v.id == R.id.vw_force) {
            setSelectedPosition(v.tag as Int, true)
        }
    }

    /**
     * Positions at or past the end of the data are ignored. needBack chooses whether the callback
     * hears about the change. The whole list is redrawn so that both the old and the new row
     * update their highlight.
     */
    open fun setSelectedPosition(position: Int, needBack: Boolean) {
        if (mDataSource.size <= position) {
            return
        }
        selectedPosition = position
        if (needBack) {
            val info: VideoMsgInfo = mDataSource[position]
            callback?.onItemSelected(position, info)
        }
        notifyDataSetChanged()
    }

    fun setCallback(callback: IChangeHeadAdapterCallback?) {
        this.callback = callback
    }

    interface IChangeHeadAdapterCallback {
        fun onItemSelected(index: Int, info: VideoMsgInfo)
    }
}
