/*
 * Binds recommended live-room cards into a RecyclerView grid, with an optional trailing footer
 * row. Each card shows the first live-room entry's cover, title, viewer count and one tag. The
 * adapter keeps a set of anchor ids and a current anchor id, which callers supply. Bind uses these
 * to dim titles and pick highlight backgrounds. The current card gets a selected frame and a
 * playing live animation. Calls that change this state either call notifyDataSetChanged themselves
 * (showFooter, selectAnchorAndRefresh) or leave the refresh to the caller (addAnchorId,
 * addAnchorIds, clearAnchorIds, setCurrentAnchorId).
 */
package com.dallevex.nimo.livingroom.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ListCoverImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.tagview.ContentTag
import com.dallevex.nimo.common.widget.tagview.PkTagLayout
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.livingroom.utils.GameRoomUtils
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.Card

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.utils.SystemUI

/**
 * When mIsForLiveEnd is true, the adapter inflates a different footer layout and makes item cells
 * square. Their holders also get smaller text and a smaller corner icon.
 */
class ShowLiveRecommendAdapter(mContext: Context, mIsForLiveEnd: Boolean) : BaseRcvAdapter<Card, RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type for the footer row; every card row uses type 0.
         */
        private const val FOOTER = 1
    }

    private var itemClickListener3: OnLiveRecommendItemClickListener? = null
    private val context: Context = mContext
    private val forLiveEnd: Boolean = mIsForLiveEnd
    /**
     * When true, getItemCount reports one extra row after the data; it is only ever switched on,
     * by showFooter().
     */
    private var showFooter: Boolean = false

    /**
     * 直播间
     */
    private val anchorIds = mutableSetOf<Long>()

    /**
     * 当前观看的直播间
     */
    private var currentAnchorId: Long = 0
    /**
     * One dp from the shared resource dimension, truncated to whole pixels, used as the tag margin
     * on the current card.
     */
    private val itemMargin = CommonApplication.getContext().resources.getDimension(huya.com.libcommon.R.dimen.dp1).toInt()
    private val displayWidth = SystemUI.getDisplayWidth()

    override fun getItemCount(): Int {
        // A null data list counts as zero cards, so with the footer on, the count is 1 and the
        // only row is the footer.
        return (this.dataList?.size ?: 0) + if (this.showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, and only while showFooter is set.
        return if (showFooter && position == itemCount - 1) FOOTER else 0
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer row sits at index dataList.size and has nothing to bind.
        if (this.showFooter && position == dataList.size){
            return
        }
        // The `!= false` test returns early when the list, the card, or its liveRoomView is null,
        // as well as when liveRoomView is empty; only its first entry is shown.
        if (dataList?.get(position)?.liveRoomView?.isEmpty() != false) {
            return
        }
        val holder = baseViewHolder as ShowLiveRecommendViewHolder
        val liveRoomViewEntity = dataList[position].liveRoomView[0] ?: return
        val anchorId = liveRoomViewEntity.anchorId
        holder.viewerCountView.text = liveRoomViewEntity.viewerNum.toString()
        holder.titleView.text = liveRoomViewEntity.roomTheme
        //粗体
        holder.titleView.paint.isFakeBoldText = true
        // A card whose anchor is in the stored set but is not the one being watched gets a 40%
        // white title; every other card gets 95% white.
        if (currentAnchorId != anchorId && anchorIds.contains(anchorId)) {
            holder.titleView.setTextColor(context.resources.getColor(huya.com.libcommon.R.color.white_transparency_40_percent))
        } else {
            holder.titleView.setTextColor(context.resources.getColor(huya.com.libcommon.R.color.white_transparency_95_percent))
        }
        // Falls back to the anchor avatar when no cover URL is derived; if both are empty, the
        // placeholder drawable is set directly.
        var coverUrl: String? = GameRoomUtils.getCoverUrl(liveRoomViewEntity)
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = liveRoomViewEntity.anchorAvatarUrl
        }

        if (!TextUtils.isEmpty(coverUrl)) {
                ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ListCoverImageRequestUrlReplaceImpl.getListCoverInstance())
                        .url(coverUrl).placeHolder(huya.com.libcommon.R.drawable.place_holder_list).into(holder.coverImage)
        } else {
            holder.coverImage.setImageResource(huya.com.libcommon.R.drawable.place_holder_list)
        }

        ImageLoadManager.getInstance().with(context).res(R.drawable.bg_region_live_badge).into(holder.liveBadge)
        val superscriptText = liveRoomViewEntity.superscriptText
        // A superscript of "PK", in any letter case, does not count as an extra tag.
        val hasExtraTag = !TextUtils.isEmpty(superscriptText) && !"PK".equals(superscriptText, true)
        // Elvis binds tighter than `>`, so a missing PK summary scores 0. A null team pkId is not
        // in the range, so a team PK counts only with a positive id. Example: score 0 and pkId 5
        // gives true.
        val isPkTag = liveRoomViewEntity.pkSummaryView?.score?:0 > 0 || liveRoomViewEntity.teamPKSummaryView?.pkId in 1..Long.MAX_VALUE

        // The PK tag outranks the superscript tag, and the superscript container is hidden in all
        // three branches.
        if (isPkTag)
        {
            holder.pkTagLayout.visibility = View.VISIBLE
            holder.tagView.visibility = View.GONE
            holder.superscriptContainer.visibility = View.GONE
            holder.pkTagLayout.bind(liveRoomViewEntity.anchorCountryCode,liveRoomViewEntity.pkSummaryView,liveRoomViewEntity.teamPKSummaryView, !forLiveEnd)
        }
        else if (hasExtraTag) {
            holder.pkTagLayout.visibility = View.GONE
            holder.tagView.visibility = View.VISIBLE
            holder.superscriptContainer.visibility = View.GONE
            holder.tagView.setContentText(superscriptText)
            holder.tagView.setCornerRadii(0f, 0f, 0f, 0f)
        }
        else
        {
            holder.tagView.text = ""
            holder.tagView.visibility = View.GONE
            holder.pkTagLayout.visibility = View.GONE
            holder.superscriptContainer.visibility = View.GONE
        }

        // This cast requires the tag view's parent to be a RelativeLayout. Margins are only set
        // when the extra tag shows: 1px-rounded dp on the current card, zero elsewhere.
        val layoutParams = holder.tagView.layoutParams as RelativeLayout.LayoutParams
        // With the default current id of 0, no card is treated as current.
        if (currentAnchorId == anchorId && currentAnchorId > 0) {
            holder.highlightBackground.visibility = View.VISIBLE
            holder.highlightBackground.setBackgroundResource(R.drawable.bg_live_room_live_recommend_item_selected_background)
            holder.liveAnimation.visibility = View.VISIBLE
            holder.liveAnimation.playAnimation()
            holder.overlayView.visibility = View.VISIBLE

            if (hasExtraTag) {
                layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            }
        } else {
            // Anchors in the stored set that are not current get the unselected frame; the rest
            // get no frame.
            if (anchorIds.contains(liveRoomViewEntity.anchorId)) {
                holder.highlightBackground.visibility = View.VISIBLE
                holder.highlightBackground.setBackgroundResource(R.drawable.bg_live_room_live_recommend_item_unselected_background)
            } else {
                holder.highlightBackground.visibility = View.GONE
            }
            // Stopping the animation here keeps a recycled holder from playing it on a non-current
            // card.
            holder.liveAnimation.cancelAnimation()
            holder.liveAnimation.visibility = View.GONE
            holder.overlayView.visibility = View.GONE

            if (hasExtraTag) {
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }

        holder.contentLayout.setOnClickListener {
            // The listener receives the cover view, the position captured at bind time, and this
            // adapter.
            itemClickListener3?.onItemClick(holder.coverImage,position,this@ShowLiveRecommendAdapter)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val context = viewGroup.context
        if (viewType == FOOTER) {
            val view: View
            if (this.forLiveEnd) {
                view = LayoutInflater.from(context).inflate(R.layout.view_show_live_recommend_footer_for_live_end, viewGroup, false)
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.view_show_live_recommend_footer, viewGroup, false)
            }
            viewHolder = FooterViewHolder(view, this.forLiveEnd)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_show_live_recommend, viewGroup, false)
            if (forLiveEnd) {
                val layoutParams = view.layoutParams
                // Square side is half of the display width minus 27dp, in integer pixels. For
                // example, 1080px width at density 3 gives (1080 - 81) / 2 = 499.
                val itemSize = (displayWidth - DensityUtil.dp2px(context, 27F)) / 2
                layoutParams.height = itemSize
                layoutParams.width = itemSize
            }
            viewHolder = ShowLiveRecommendViewHolder(view, this.forLiveEnd)
        }

        return viewHolder
    }

    class FooterViewHolder(itemView: View, _forLiveEnd: Boolean) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Adds one anchor to the set used for dimming and frames; rows redraw only after the caller
     * refreshes.
     */
    fun addAnchorId(anchorId: Long) {
        anchorIds.add(anchorId)
    }

    /**
     * 清空历史记录
     */
    fun clearAnchorIds(){
        // Empties the stored anchor set used for dimmed titles and frames. Bound rows keep their
        // look until the next notify.
        this.anchorIds.clear()
    }

    /**
     * Adds the footer row and rebinds all rows so the count change takes effect.
     */
    fun showFooter() {
        showFooter = true
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listenerLiveRecommend: OnLiveRecommendItemClickListener?) {
        this.itemClickListener3 = listenerLiveRecommend
    }

    /**
     * Stores the watched anchor without a refresh; selectAnchorAndRefresh does the same and also
     * rebinds.
     */
    fun setCurrentAnchorId(anchorId: Long) {
        this.currentAnchorId = anchorId
    }

    /**
     * A null set is ignored. Ids already present stay once, since the target is a set.
     */
    fun addAnchorIds(anchorIds: MutableSet<Long>?){
        if (anchorIds != null) {
            this.anchorIds.addAll(anchorIds)
        }
    }

    class ShowLiveRecommendViewHolder(itemView: View, isForLiveEnd: Boolean) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: RelativeLayout = itemView.findViewById(R.id.contentLayout)
        val titleView: TextView = itemView.findViewById(R.id.titleView)
        val viewerCountView: TextView = itemView.findViewById(R.id.viewerCountView)
        val coverImage: ImageView = itemView.findViewById(R.id.coverImage)
        val liveAnimation: NiMoAnimationView = itemView.findViewById(R.id.liveAnimation)
        val liveBadge: View = itemView.findViewById(R.id.liveBadge)
        val highlightBackground: View = itemView.findViewById(R.id.HighlightBackground)
        val overlayView: View = itemView.findViewById(R.id.overlayView)
        val tagView: ContentTag = itemView.findViewById(R.id.region_tag_view)
        val superscriptContainer: ViewGroup = itemView.findViewById(R.id.superscript_container)
        private val extraLabel: TextView = itemView.findViewById(R.id.extra_label)
        val pkTagLayout: PkTagLayout = itemView.findViewById(R.id.pk_tag_layout)
        private val cornerIcon = itemView.findViewById<ImageView>(R.id.corner_icon)

        init {
            // Live-end cells use 12sp title and viewer text and a 10sp tag. The corner icon
            // becomes 9dp square with a 1dp top margin. Its parent must be a LinearLayout for the
            // cast.
            if (isForLiveEnd) {
                titleView.textSize = 12F
                viewerCountView.textSize = 12F
                tagView.textSize=10f
                val width = DensityUtil.dp2px(itemView.context, 9f)
                val height = DensityUtil.dp2px(itemView.context, 9f)
                with(cornerIcon.layoutParams as LinearLayout.LayoutParams) {
                    this.width = width
                    this.height = height
                    this.topMargin = DensityUtil.dp2px(itemView.context, 1F)
                }
                // Editing the layout params in place needs requestLayout for the new size to
                // apply.
                cornerIcon.requestLayout()
            }
        }
    }

    interface OnLiveRecommendItemClickListener {
        fun onItemClick(view: View, position: Int, adapter: RecyclerView.Adapter<*>)
    }

    fun selectAnchorAndRefresh(anchorId: Long) {
        this.currentAnchorId = anchorId
        // Every row must rebind, because both the old and the new current card change frame,
        // animation and title colour.
        notifyDataSetChanged()
    }
}
