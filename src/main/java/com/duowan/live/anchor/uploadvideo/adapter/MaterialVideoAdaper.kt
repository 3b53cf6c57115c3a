/*
 * Feeds a RecyclerView with three kinds of rows, described by MaterialModel and keyed by its type:
 * section titles, video thumbnails with durations, and a "more" button. Each holder's setData
 * stores the row position as a tag on its clickable view. getViewHolder registers the adapter
 * itself as that view's click listener, and onClick reads the tag back, looks up the model and
 * reports to the VideoClickListener. Pressing "more" first switches that row into a disabled
 * loading state and then tells the listener.
 */
package com.duowan.live.anchor.uploadvideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.live.anchor.uploadvideo.info.MateralVideo
import com.duowan.live.anchor.uploadvideo.util.TimeUtils
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.live.utils.image.ImageBind
import com.dallevex.live.videoedit.core.R

class MaterialVideoAdaper : BaseRecyclerAdapter<MaterialVideoAdaper.MaterialModel>() {
    /**
     * Receives thumbnail and "more" clicks; when it is null, a "more" tap still switches the row
     * to loading but nothing is reported.
     */
    private var listener: VideoClickListener? = null

    fun setVideoClickListener(l: VideoClickListener?) {
        listener = l
    }

    /**
     * Returns null instead of throwing when the list is null or the index is at or past its end,
     * so a tag pointing beyond the list is ignored.
     */
    private fun getModelAt(index: Int): MaterialModel? {
        return if ((mDataSource?.size ?: 0) > index) mDataSource[index] else null
    }

    /**
     * Reads the position tag written in setData. A missing or non-Int tag, an unknown position or
     * a row without video returns early, and each early return also skips super.onClick.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_img -> {
                val index = v.getTag(R.id.ve_vd_tab_id)
                if (index !is Int) return
                val model = getModelAt(index) ?: return
                val info = model.video ?: return
                // The adapter position goes in the first argument and the model's subIndex in the
                // second.
                listener?.onVideoClick(index, model.subIndex, info)
            }
            R.id.tv_more -> {
                val index = v.getTag(R.id.ve_vd_tab_id)
                if (index !is Int) return
                val model = getModelAt(index) ?: return
                // Marks the row so that the rebind triggered by notifyItemChanged shows the
                // disabled loading text; the adapter never clears this flag itself, so the row
                // stays in that state until its model is changed or replaced.
                model.isSelected = true
                notifyItemChanged(index)
                listener?.onMoreClick(model.subIndex)
            }
        }
        super.onClick(v)
    }

    /**
     * Only the "more" and video holders get the adapter as a click listener, on tv_more and iv_img
     * respectively, so title rows are not clickable here. Unknown view types fall back to a video
     * holder, mirroring getLayoutResource.
     */
    override fun getViewHolder(itemView: View, viewType: Int): ItemViewHolder<*, *> {
        var holder: ItemViewHolder<*, *>
        when (viewType) {
            MaterialModel.TYPE_TITLE -> holder = TitleHolder(itemView, viewType, this)
            MaterialModel.TYPE_MORE -> {
                holder = MoreHolder(itemView, viewType, this).apply {
                    mTvMore?.setOnClickListener(this@MaterialVideoAdaper)
                }
            }
            MaterialModel.TYPE_VIDEO -> {
                holder = ItemHolder(itemView, viewType, this).apply {
                    mIvImg?.setOnClickListener(this@MaterialVideoAdaper)
                }
            }
            else -> holder = ItemHolder(itemView, viewType, this).apply {
                mIvImg?.setOnClickListener(this@MaterialVideoAdaper)
            }
        }
        return holder
    }

    /**
     * A null list, a position beyond the list or a null entry all default to TYPE_VIDEO, so such
     * rows get the video holder and layout.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        if (mDataSource == null || position >= mDataSource.size) {
            viewType = MaterialModel.TYPE_VIDEO
        } else {
            val id = mDataSource[position]?.type
            viewType = id ?: MaterialModel.TYPE_VIDEO
        }
        return viewType
    }

    /**
     * Must map each type to the same row kind as getViewHolder; otherwise a holder's initView
     * would look for views that are not in the inflated layout.
     */
    override fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            MaterialModel.TYPE_TITLE -> TitleHolder.layoutId
            MaterialModel.TYPE_MORE -> MoreHolder.layoutId
            MaterialModel.TYPE_VIDEO -> ItemHolder.layoutId
            else -> ItemHolder.layoutId
        }
    }

    internal class ItemHolder(itemView: View, viewType: Int, parentAdapter: BaseRecyclerAdapter<*>) :
        ItemViewHolder<MaterialModel, BaseRecyclerAdapter<*>>(itemView, viewType, parentAdapter) {
        var mIvImg: ImageView? = null
        private var mTvDuration: TextView? = null

        override fun initView(item: View) {
            mIvImg = findItemView(item, R.id.iv_img) as ImageView
            mTvDuration = findItemView(item, R.id.tv_duration) as TextView
        }

        /**
         * A model without video passes a null URL to ImageBind and shows a zero duration. The
         * position tag is rewritten on every bind, so a recycled view reports its current row.
         */
        override fun setData(info: MaterialModel, position: Int) {
            ImageBind.displayImage(mIvImg, info.video?.logoUrl, 0)
            mTvDuration?.text = TimeUtils.formatDuration(info.video?.duration ?: 0L, false)
            mIvImg?.setTag(R.id.ve_vd_tab_id, position)
        }

        companion object {
            val layoutId: Int
                get() = R.layout.material_item_video
        }
    }

    internal class MoreHolder(itemView: View, viewType: Int, parentAdapter: BaseRecyclerAdapter<*>) :
        ItemViewHolder<MaterialModel, BaseRecyclerAdapter<*>>(itemView, viewType, parentAdapter) {
        var mTvMore: TextView? = null

        override fun initView(item: View) {
            mTvMore = findItemView(item, R.id.tv_more) as TextView
        }

        /**
         * A null model leaves the view as it was last bound. While isSelected is set, the button
         * is disabled so Android delivers no further clicks; it shows loading text and drops its
         * icon. Otherwise it is re-enabled with the "more" text and trailing icon, which also
         * resets a recycled view.
         */
        override fun setData(info: MaterialModel?, position: Int) {
            info ?: return
            mTvMore?.setTag(R.id.ve_vd_tab_id, position)
            if (info.isSelected) {
                mTvMore?.isEnabled = false
                mTvMore?.setText(R.string.ve_video_material_item_loading)
                mTvMore?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                return
            }
            mTvMore?.isEnabled = true
            mTvMore?.setText(R.string.ve_video_material_item_more)
            mTvMore?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ve_material_more_s_icon, 0)

        }

        companion object {
            val layoutId: Int
                get() = R.layout.material_item_video_more
        }
    }

    internal class TitleHolder(itemView: View, viewType: Int, parentAdapter: BaseRecyclerAdapter<*>) :
        ItemViewHolder<MaterialModel, BaseRecyclerAdapter<*>>(itemView, viewType, parentAdapter) {
        private var mTvTitle: TextView? = null

        override fun initView(item: View) {
            mTvTitle = findItemView(item, R.id.tv_title) as TextView
        }

        override fun setData(info: MaterialModel, position: Int) {
            mTvTitle?.let {
                it.text = info.title
            }
        }

        companion object {
            /** item的布局ID */
            val layoutId: Int
                get() = R.layout.material_item_video_title
        }
    }

    /**
     * subIndex and type are fixed at construction. title is read only for title rows, video only
     * for video rows and isSelected only for "more" rows.
     */
    class MaterialModel(val subIndex: Int, val type: Int) {
        var title: String? = null
        var video: MateralVideo? = null

        var isSelected: Boolean = false

        companion object {
            val TYPE_TITLE = 0
            val TYPE_VIDEO = 1
            val TYPE_MORE = 2
        }
    }

    /**
     * onVideoClick fires only when the tapped row has a video; onMoreClick fires after the row has
     * already been redrawn as loading.
     */
    interface VideoClickListener {
        fun onVideoClick(subIndex: Int, realIndex: Int, info: MateralVideo)
        fun onMoreClick(subIndex: Int)
    }


}
