/*
 * Shows recommended live rooms as a RecyclerView list, one row per Card, with an optional footer
 * row after the data. Each card contributes only its first LiveRoomView. LiveShowViewHolder binds
 * that room using the adapter's shared exposure tracker, image URL replacer and click listener,
 * and then the row's title area and tag are recoloured. Calling showFooter sets footerShown, which
 * changes both the item count and the view type of the last position.
 */
package com.dallevex.nimo.livingroom.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder
import com.calnorel.wup.nimo_buss.Card
import com.calnorel.wup.nimo_buss.LiveRoomView

class ShowLiveEndRecommendAdapter(private val mContext: Context) :
    BaseRcvAdapter<Card, ViewHolder>() {
    private var itemClickListener: OnLiveItemClickListener? = null
    private var footerShown = false
    private val exposedIds = mutableSetOf<Long>()

    /**
     * One exposure tracker, built with the show_recommend_off label, is created lazily and shared
     * by every bound row.
     */
    private val homeTabExposure: HomeLiveItemExposure by lazy { HomeLiveItemExposure("show_recommend_off") }
    /**
     * Created once, with replacement switched on, and handed to each row when it binds.
     */
    private val gameUrlReplacer: ImageRequestUrlReplaceImpl by lazy {
        ImageRequestUrlReplaceImpl().apply { this.setEnabled(true) }
    }

    class FooterViewHolder(itemView: View) : ViewHolder(itemView)

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

    override fun getItemCount(): Int {
        // The footer adds one slot: with 5 cards and the footer shown, the count is 6 and position
        // 5 is the footer.
        return (mDataList?.size ?: 0) + if (footerShown) 1 else 0
    }

    // The footer, when shown, occupies the last position.
    override fun getItemViewType(position: Int): Int {
        return if (footerShown && position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM
    }

    fun clearExposedIds() {
        exposedIds.clear()
    }

    fun isFooterShown(): Boolean = footerShown

    fun showFooter() {
        footerShown = true
        // The flag is set first, so itemCount - 1 already points at the footer's own position.
        notifyItemChanged(itemCount - 1)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FooterViewHolder) return
        // Positions past the data, such as the footer slot when it is not a FooterViewHolder, are
        // skipped instead of indexing mDataList.
        if (position !in 0..(mDataList?.lastIndex ?: -1)) return
        val item = mDataList?.safeGet(position) ?: return
        // Only the first room of a card is shown, and cards whose room list is null or empty leave
        // their row unbound.
        val liveRoomView: LiveRoomView? = item.liveRoomView?.safeGet(0)

        liveRoomView ?:return

        val itemViewHolder: LiveShowViewHolder = holder as? LiveShowViewHolder ?: return
        itemViewHolder.bindLiveItem(mContext, position, liveRoomView, gameUrlReplacer, itemClickListener, homeTabExposure)

        // These overrides run after bindLiveItem, so they replace whatever colours the holder set
        // for its default style.
        itemViewHolder.getTitleContainer()?.let { titleContainer ->
            titleContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        itemViewHolder.getTitleView()?.let { titleView ->
            titleView.setTextColor(mContext.resources.getColor(huya.com.libcommon.R.color.color_ff999999))
        }
        itemViewHolder.getTagView()?.let { tagView ->
            tagView.setTextColor(Color.WHITE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_FOOTER) {
            // The footer is inflated with the adapter's context, while item rows use the parent's
            // context.
            return FooterViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.show_livingroom_recommend_footer, parent, false)
            )
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_show_with_two_type_cb, parent, false)
        return LiveShowViewHolder(view)
    }

    fun setItemClickListener(listener: OnLiveItemClickListener?) {
        this.itemClickListener = listener
    }
}
